package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

/**
 * Walks the co-branded card screens: tool tip, CCID confirmation and back to the agreement.
 */
public class PaymentCobrandedCardMediator extends AbstractMediator {

	protected final static String TAG = "PaymentCobrandedCardMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<PaymentCobrandedCardMediator> getId() {
		return PaymentCobrandedCardMediator.class;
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
	 * Shows the co-branded card tool tip held by the agreement.
	 */
	public void executeToolTipAction(PaymentSelectAmountResponseVO paymentSelectAmountResponseVO, String checkOrCard) {
		cacheData("PaymentToolTipScreen", paymentSelectAmountResponseVO);
		Intent intent = new Intent();
		intent.putExtra("com.cybemex.hss.myverizonged.payment.checkOrCard", checkOrCard);
		appController.processNavigation(activity, "PaymentToolTipScreen", intent);
	}

	/**
	 * Shows the confirmation of the CCID entered (set on the answer).
	 */
	public void executeSubmitAction(PaymentSelectAmountResponseVO paymentSelectAmountResponseVO) {
		cacheData("PaymentCobrandedCardConfirmScreen", paymentSelectAmountResponseVO);
		appController.processNavigation(activity, "PaymentCobrandedCardConfirmScreen", new Intent());
	}

	/**
	 * Returns to the agreement, which leaves out its third message on this flow.
	 */
	public void executeContinueAction(PaymentSelectAmountResponseVO paymentSelectAmountResponseVO) {
		paymentSelectAmountResponseVO.setScreen("PaymentCobrandedCardConfirmScreen");
		cacheData("PaymentAgreementScreen", paymentSelectAmountResponseVO);
		appController.processNavigation(activity, "PaymentAgreementScreen", new Intent());
	}
}
