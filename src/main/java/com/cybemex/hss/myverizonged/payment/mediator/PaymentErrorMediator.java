package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentSecurityInfoTask;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

/**
 * Starts paying again from the payment error screen.
 */
public class PaymentErrorMediator extends AbstractMediator {

	protected final static String TAG = "PaymentErrorMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<PaymentErrorMediator> getId() {
		return PaymentErrorMediator.class;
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
	 * Shows the payment security notice and then the account overview to pay again.
	 */
	public void executePayAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentSecurityInfoTask(getId(), handler, runnable).execute();
	}

	/**
	 * Goes back to the different amount screen with the answer it cached; without one, starts as executePayAction.
	 */
	public void executePayDuplicateAction() {
		PaymentSelectAmountResponseVO paymentSelectAmountResponseVO = (PaymentSelectAmountResponseVO) getSessionData("goBackToDifferentAmount");
		if (paymentSelectAmountResponseVO == null) {
			executePayAction();
			return;
		}
		cacheData("PaymentDifferentAmountScreen", paymentSelectAmountResponseVO);
		appController.processNavigation(activity, "PaymentDifferentAmountScreen", new Intent());
	}
}
