package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentEnterNewAccountTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentGiftCardSubmitTask;
import com.cybemex.hss.myverizonged.payment.vo.GiftCardVO;

/**
 * Walks the gift card payment: amount, agreement, submit and confirmation.
 */
public class GiftCardMediator extends AbstractMediator {

	protected final static String TAG = "GiftCardMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<GiftCardMediator> getId() {
		return GiftCardMediator.class;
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
	 * Gets the gift card form again to enter another card.
	 */
	public void executeGiftCardBackAction(GiftCardVO giftCardVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentEnterNewAccountTask(getId(), handler, runnable, "setNewGC").execute();
	}

	/**
	 * Opens the agreement for the amount set on the answer (payAmt).
	 */
	public void executeGiftCardAgreementAction(GiftCardVO giftCardVO) {
		cacheData("PaymentGiftCardAgreementScreen", giftCardVO);
		appController.processNavigation(activity, "PaymentGiftCardAgreementScreen", new Intent());
	}

	/**
	 * Opens the different amount screen with the gift card answer.
	 */
	public void executeGiftCardDifferentAmountAction(GiftCardVO giftCardVO) {
		cacheData("PaymentGiftCardDifferentAmountScreen", giftCardVO);
		appController.processNavigation(activity, "PaymentGiftCardDifferentAmountScreen", new Intent());
	}

	/**
	 * Submits the payment of payAmt from the gift card.
	 */
	public void executeGiftCardIAgreeAction(GiftCardVO giftCardVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentGiftCardSubmitTask(getId(), handler, runnable, giftCardVO).execute();
	}

	/**
	 * Shows the thank-you text and balances that came with the payment's answer.
	 */
	public void executeGiftCardConfirmAction(GiftCardVO giftCardVO) {
		cacheData("PaymentGiftCardConfirmScreen", giftCardVO);
		appController.processNavigation(activity, "PaymentGiftCardConfirmScreen", new Intent());
	}
}
