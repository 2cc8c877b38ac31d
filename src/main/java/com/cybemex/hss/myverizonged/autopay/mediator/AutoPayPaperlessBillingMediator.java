package com.cybemex.hss.myverizonged.autopay.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.autopay.task.AutoPayPaperlessTask;
import com.cybemex.hss.myverizonged.autopay.vo.APPBLaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

/**
 * Paperless billing: enrol, switch back to paper bills, view the preferences.
 */
public class AutoPayPaperlessBillingMediator extends AbstractMediator {

	protected final static String TAG = "AutoPayPaperlessBillingMediator";

	@SuppressWarnings("unchecked")
	public Class<AutoPayPaperlessBillingMediator> getId() {
		return AutoPayPaperlessBillingMediator.class;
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
	 * Enrols in paperless billing (subAction enroll) or goes back to paper bills (deEnroll).
	 */
	public void executeEnrollPaperlessBillingAction(String option, String subAction) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayPaperlessTask(getId(), handler, runnable, option, subAction).execute();
	}

	/**
	 * Shows what switching back to paper bills means (the first option's page came with the options).
	 */
	public void executeSwithPaperBillingAction(APPBLaunchVO apPBLaunchVO) {
		cacheData("AutoPayPaperlessBillingDeactivateScreen", apPBLaunchVO);
		Intent intent = new Intent();
		appController.processNavigation(activity, "AutoPayPaperlessBillingDeactivateScreen", intent);
	}

	/**
	 * Shows the paperless billing preferences (the second option's page came with the options).
	 */
	public void executeEditPreferencesAction(APPBLaunchVO apPBLaunchVO) {
		cacheData("AutoPayPaperlessBillingEditPreferencesScreen", apPBLaunchVO);
		Intent intent = new Intent();
		appController.processNavigation(activity, "AutoPayPaperlessBillingEditPreferencesScreen", intent);
	}
}
