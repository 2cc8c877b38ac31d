package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.AboutPaymentsAndCreditsTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentEditAccountTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentNewAccountTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentSelectAmountTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentTermsAndConditionsTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsLaunchTask;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;

/**
 * Makes the payment services calls of the payment account overview and of the screens that go on from it (terms, select amount, new account).
 */
public class PaymentAccountOverviewMediator extends AbstractMediator {

	protected final static String TAG = "PaymentAccountOverviewMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<PaymentAccountOverviewMediator> getId() {
		return PaymentAccountOverviewMediator.class;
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
	 * Gets the amounts to pay from a stored account (or, for an empty account, from the new account just entered).
	 */
	public void executePaymentSelectAmountAction(PmtAcctInfoVO pmtAcctInfoVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentSelectAmountTask(getId(), handler, runnable, pmtAcctInfoVO).execute();
	}

	/**
	 * Gets the terms and conditions; nextScreen and the account go on with the answer to the terms screen.
	 */
	public void executeTermsAndConditionsAction(String nextScreen, PmtAcctInfoVO pmtAcctInfoVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentTermsAndConditionsTask(getId(), handler, runnable, nextScreen, pmtAcctInfoVO).execute();
	}

	/**
	 * Gets the kinds of new account to pay with.
	 */
	public void executePaymentNewAccountAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentNewAccountTask(getId(), handler, runnable).execute();
	}

	/**
	 * Opens AutoPay from the overview's AutoPay row.
	 */
	public void executeLaunchAutoPayAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentsLaunchTask(getId(), handler, runnable, "autoPay").execute();
	}

	/**
	 * Opens AutoPay from the More Actions menu.
	 */
	public void executeManageAutoPayAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentsLaunchTask(getId(), handler, runnable, "autoPay").execute();
	}

	/**
	 * Gets the payment history.
	 */
	public void executePaymentHistoryAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentsLaunchTask(getId(), handler, runnable, "showPaymentHistory").execute();
	}

	/**
	 * Gets the stored accounts to edit.
	 */
	public void executeEditPaymentAccountsAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentEditAccountTask(getId(), handler, runnable, "edit").execute();
	}

	/**
	 * Gets the stored accounts to delete.
	 */
	public void executeDeletePaymentAccountsAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentEditAccountTask(getId(), handler, runnable, "delete").execute();
	}

	/**
	 * Gets the about payments and credits text.
	 */
	public void executeAboutPaymentsAndCreditsAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AboutPaymentsAndCreditsTask(getId(), handler, runnable).execute();
	}

	/**
	 * Gets the account overview again, after a stored account changed.
	 */
	public void executePaymentAccountOverviewRefreshAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentsLaunchTask(getId(), handler, runnable).execute();
	}
}
