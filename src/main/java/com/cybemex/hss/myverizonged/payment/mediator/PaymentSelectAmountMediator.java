package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

/**
 * Takes the chosen amount on to the agreement, or to entering a different amount.
 */
public class PaymentSelectAmountMediator extends AbstractMediator {

	protected final static String TAG = "PaymentSelectAmountMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<PaymentSelectAmountMediator> getId() {
		return PaymentSelectAmountMediator.class;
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
	 * Opens the different amount screen with the select amount answer.
	 */
	public void executeDifferentAmountAction(PaymentSelectAmountResponseVO paymentSelectAmountResponseVO) {
		cacheData("PaymentDifferentAmountScreen", paymentSelectAmountResponseVO);
		appController.processNavigation(activity, "PaymentDifferentAmountScreen", new Intent());
	}

	/**
	 * Opens the agreement for the amount set on the answer (payAmt).
	 */
	public void executeAgreementAction(PaymentSelectAmountResponseVO paymentSelectAmountResponseVO) {
		cacheData("PaymentAgreementScreen", paymentSelectAmountResponseVO);
		appController.processNavigation(activity, "PaymentAgreementScreen", new Intent());
	}
}
