package com.cybemex.hss.myverizonged.autopay.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.autopay.task.AutoPayEnrollTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPayEnrollTermsTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPayEnrollValidateTask;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayEnrollVO;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

/**
 * Enrols in AutoPay: the account chosen, a new card or checking account, the review, the terms, and the checking account tool tips.
 */
public class AutoPayEnrollMediator extends AbstractMediator {

	protected final static String TAG = "AutoPayEnrollMediator";

	@SuppressWarnings("unchecked")
	public Class<AutoPayEnrollMediator> getId() {
		return AutoPayEnrollMediator.class;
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
	 * Asks for a new card or checking account (option new), or the review of the stored one ending in last4 (existing).
	 */
	public void executeAutoPayAction(String kind, String option, String last4) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayEnrollTask(getId(), handler, runnable, kind, option, last4).execute();
	}

	/**
	 * Submits the new card ("card") or checking account ("check") for review.
	 */
	public void executeValidateAction(AutoPayEnrollVO autoPayEnrollVO, String type) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayEnrollValidateTask(getId(), handler, runnable, autoPayEnrollVO, type).execute();
	}

	/**
	 * Shows the tool tip of field index of the checking account form (checkOrCard "check": its checkInfo rows).
	 */
	public void executeToolTipAction(AutoPayEnrollVO autoPayEnrollVO, int index, String checkOrCard) {
		cacheData("AutoPayToolTipScreen", autoPayEnrollVO);
		Intent intent = new Intent();
		intent.putExtra("com.cybemex.hss.myverizonged.autopay.tooltipIndex", index);
		appController.processNavigation(activity, "AutoPayToolTipScreen", intent);
	}

	/**
	 * Shows the terms that came with the review, for the account and day chosen.
	 */
	public void executeTermsConditionsAction(AutoPayEnrollVO autoPayEnrollVO) {
		cacheData("AutoPayEnrollTermsAndConditionsScreen", autoPayEnrollVO);
		Intent intent = new Intent();
		appController.processNavigation(activity, "AutoPayEnrollTermsAndConditionsScreen", intent);
	}

	/**
	 * Accepts the terms with the SSN and ZIP code entered: the enrolment is made.
	 */
	public void executeValidateTermsConditionsAction(AutoPayEnrollVO autoPayEnrollVO) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayEnrollTermsTask(getId(), handler, runnable, autoPayEnrollVO).execute();
	}
}
