package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentSubmitTask;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

/**
 * Submits the agreed payment, or opens the co-branded card screen.
 */
public class PaymentAgreementMediator extends AbstractMediator {

	protected final static String TAG = "PaymentAgreementMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<PaymentAgreementMediator> getId() {
		return PaymentAgreementMediator.class;
	}

	/**
	 * This method will handle the action result and will return the action
	 * forward.
	 *
	 * @param task : is an instance of BaseTask
	 * @return ActionForward : An instance of ActionForward
	 */
	public ActionForward handleResult(final BaseTask task) {
		// Routes a finished task to the screen that the task named as its forward screen.
		return handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
	}

	/**
	 * Caches the response under the forward screen's name, where the opened screen looks it up.
	 *
	 * @param vo
	 * @param forwardScreen
	 * @return ActionForward, null when the task reported an error
	 */
	private ActionForward handleActionResult(final TaskResultVO vo, String forwardScreen) {
		ActionForward actionForward = null;
		if (!vo.isError()) {
			ApplicationController.getInstance().cacheData(forwardScreen, vo.getResponseVO());
			actionForward = new ActionForward(forwardScreen, new Intent());
		}
		return actionForward;
	}

	/**
	 * Opens the co-branded card screen of the agreement.
	 */
	public void executeCobrandedAction(PaymentSelectAmountResponseVO paymentSelectAmountResponseVO) {
		cacheData("PaymentCobrandedCardScreen", paymentSelectAmountResponseVO);
		appController.processNavigation(activity, "PaymentCobrandedCardScreen", new Intent());
	}

	/**
	 * Submits the payment of payAmt from the selected account.
	 */
	public void executeIAgreeAction(PaymentSelectAmountResponseVO paymentSelectAmountResponseVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentSubmitTask(getId(), handler, runnable, paymentSelectAmountResponseVO).execute();
	}
}
