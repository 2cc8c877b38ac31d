package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentCardInfoTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentEnterNewAccountTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentSaveCardTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentSaveCheckTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentSelectAmountTask;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;

/**
 * Goes on from a confirmed new card or checking account: save it, or pay with it.
 */
public class EnterNewPaymentConfirmMediator extends AbstractMediator {

	protected final static String TAG = "EnterNewPaymentConfirmMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<EnterNewPaymentConfirmMediator> getId() {
		return EnterNewPaymentConfirmMediator.class;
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
	 * Saves the new checking account.
	 */
	public void executeSaveCheckingAccountAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentSaveCheckTask(getId(), handler, runnable, enterNewPaymentVO).execute();
	}

	/**
	 * Gets the amounts to pay from the new checking account (no stored account is named).
	 */
	public void executeCheckingAccountContinueAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentSelectAmountTask(getId(), handler, runnable, new PmtAcctInfoVO()).execute();
	}

	/**
	 * Gets the card information form for the confirmed card number; saveCardInd is "Y" or "N".
	 */
	public void executeNewCardConfirmContinueAction(EnterNewPaymentVO enterNewPaymentVO, String saveCardInd) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentCardInfoTask(getId(), handler, runnable, enterNewPaymentVO, saveCardInd).execute();
	}

	/**
	 * Saves the validated new card.
	 */
	public void executeSaveCardAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentSaveCardTask(getId(), handler, runnable, false).execute();
	}

	/**
	 * Gets the amounts to pay from the new card (no stored account is named).
	 */
	public void executeNewCardInfoConfirmContinueAction(EnterNewPaymentVO enterNewPaymentVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentSelectAmountTask(getId(), handler, runnable, new PmtAcctInfoVO()).execute();
	}

	/**
	 * Gets the new card form again.
	 */
	public void executeCreditCardAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentEnterNewAccountTask(getId(), handler, runnable, "setNewCard").execute();
	}
}
