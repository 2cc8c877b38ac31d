package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentDeleteAccountTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentEditAccountModifyTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentEditAccountTask;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtInfoVO;

/**
 * Edits and deletes stored cards and checking accounts.
 */
public class EditAccountMediator extends AbstractMediator {

	protected final static String TAG = "EditAccountMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<EditAccountMediator> getId() {
		return EditAccountMediator.class;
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
	 * Opens the details of account index of the group for editing.
	 */
	public void executeEditAccountAction(PmtInfoVO pmtInfoVO, int index) {
		cacheData("EditAccountDetailsScreen", pmtInfoVO);
		Intent intent = new Intent();
		intent.putExtra("com.cybemex.hss.myverizonged.payment.editAccountIndex", index);
		appController.processNavigation(activity, "EditAccountDetailsScreen", intent);
	}

	/**
	 * Opens the delete confirmation of account index of the group.
	 */
	public void executeDeleteAccountAction(PmtInfoVO pmtInfoVO, int index) {
		cacheData("EditAccountDeleteScreen", pmtInfoVO);
		Intent intent = new Intent();
		intent.putExtra("com.cybemex.hss.myverizonged.payment.deleteAccountIndex", index);
		appController.processNavigation(activity, "EditAccountDeleteScreen", intent);
	}

	/**
	 * Saves the edited account ("card" or "check").
	 */
	public void executeEditModifyAction(PmtAcctInfoVO pmtAcctInfoVO, String checkOrCard) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentEditAccountModifyTask(getId(), handler, runnable, pmtAcctInfoVO, checkOrCard).execute();
	}

	/**
	 * Deletes the account ("card" or "check").
	 */
	public void executeDeleteAction(PmtAcctInfoVO pmtAcctInfoVO, String checkOrCard) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentDeleteAccountTask(getId(), handler, runnable, pmtAcctInfoVO, checkOrCard).execute();
	}

	/**
	 * Gets the stored accounts to edit again.
	 */
	public void executeEditPaymentAccountsAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentEditAccountTask(getId(), handler, runnable, "edit").execute();
	}

	/**
	 * Goes back to the stored accounts to edit.
	 */
	public void executeBackToEditAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentEditAccountTask(getId(), handler, runnable, "edit").execute();
	}
}
