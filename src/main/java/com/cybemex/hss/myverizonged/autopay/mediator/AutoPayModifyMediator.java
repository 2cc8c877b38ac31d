package com.cybemex.hss.myverizonged.autopay.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.autopay.task.AutoPayModifyTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPayModifyTermsTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPayModifyValidateTask;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayModifyVO;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

/**
 * Changes the account AutoPay pays from: the account chosen, a new card or checking account, the review and the terms.
 */
public class AutoPayModifyMediator extends AbstractMediator {

	protected final static String TAG = "AutoPayModifyMediator";

	@SuppressWarnings("unchecked")
	public Class<AutoPayModifyMediator> getId() {
		return AutoPayModifyMediator.class;
	}

	/**
	 * Routes a finished task to the screen that the task named as its forward screen.
	 *
	 * @param task : is an instance of BaseTask
	 * @return ActionForward : An instance of ActionForward
	 */
	public ActionForward handleResult(final BaseTask task) {
		return handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
	}

	/**
	 * Caches the response under the forward screen's name, where the opened screen looks it up.
	 *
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
	 * Asks for the review of the stored account set as acctNum (existing, new), or a new card (newCC) or checking account (newACH).
	 */
	public void executeModifyAutoPayAction(AutoPayModifyVO autoPayModifyVO, String kind, String option) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayModifyTask(getId(), handler, runnable, autoPayModifyVO, kind, option).execute();
	}

	/**
	 * Submits the new card ("newCC") or checking account ("newACH") for review.
	 */
	public void executeModifyValidateAction(AutoPayModifyVO autoPayModifyVO, String type) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayModifyValidateTask(getId(), handler, runnable, autoPayModifyVO, type).execute();
	}

	/**
	 * Shows the terms that came with the review, for the account and day chosen.
	 */
	public void executeTermsConditionsAction(AutoPayModifyVO autoPayModifyVO) {
		cacheData("AutoPayModifyTermsAndConditionsScreen", autoPayModifyVO);
		Intent intent = new Intent();
		appController.processNavigation(activity, "AutoPayModifyTermsAndConditionsScreen", intent);
	}

	/**
	 * Accepts the terms with the SSN and ZIP code entered: AutoPay pays from the new account.
	 */
	public void executeValidateTermsConditionsAction(AutoPayModifyVO autoPayModifyVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayModifyTermsTask(getId(), handler, runnable, autoPayModifyVO).execute();
	}
}
