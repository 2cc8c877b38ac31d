package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentNewCardNumberTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentValidateGiftCardTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentValidateNewCardTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentValidateNewCheckTask;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

/**
 * Submits the new card, checking account and gift card forms and shows their tool tips.
 */
public class EnterNewPaymentMediator extends AbstractMediator {

	protected final static String TAG = "EnterNewPaymentMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<EnterNewPaymentMediator> getId() {
		return EnterNewPaymentMediator.class;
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
	 * Shows the tool tip of field index ("card", "check" or "giftcard" rows of the form's answer).
	 */
	public void executeToolTipAction(EnterNewPaymentVO enterNewPaymentVO, int index, String checkOrCard) {
		cacheData("PaymentToolTipScreen", enterNewPaymentVO);
		Intent intent = new Intent();
		intent.putExtra("com.cybemex.hss.myverizonged.payment.checkOrCard", checkOrCard);
		intent.putExtra("com.cybemex.hss.myverizonged.payment.tooltipIndex", index);
		appController.processNavigation(activity, "PaymentToolTipScreen", intent);
	}

	/**
	 * Submits the new card number and nick name.
	 */
	public void executeCardContinueAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentNewCardNumberTask(getId(), handler, runnable, enterNewPaymentVO).execute();
	}

	/**
	 * Validates the new checking account.
	 */
	public void executeCheckingAccountContinueAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentValidateNewCheckTask(getId(), handler, runnable, enterNewPaymentVO).execute();
	}

	/**
	 * Validates the gift card.
	 */
	public void executeGiftCardContinueAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentValidateGiftCardTask(getId(), handler, runnable, enterNewPaymentVO).execute();
	}

	/**
	 * Validates the new card's expiry, CCID and ZIP code.
	 */
	public void executeCardInfoContinueAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentValidateNewCardTask(getId(), handler, runnable, enterNewPaymentVO).execute();
	}
}
