package com.cybemex.hss.myverizonged.autopay.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.autopay.task.AutoPayDeactivateTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPayManageTask;
import com.cybemex.hss.myverizonged.autopay.vo.APDALaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

/**
 * Deactivates AutoPay, keeping or deleting the stored payment accounts.
 */
public class AutoPayDeactivateMediator extends AbstractMediator {

	protected final static String TAG = "AutoPayDeactivateMediator";

	@SuppressWarnings("unchecked")
	public Class<AutoPayDeactivateMediator> getId() {
		return AutoPayDeactivateMediator.class;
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
	 * Shows the summary of the first way (its page came with the options).
	 */
	public void executeDeactivateSummaryAction(APDALaunchVO apDALaunchVO) {
		cacheData("AutoPayDeactivateScreen", apDALaunchVO);
		Intent intent = new Intent();
		appController.processNavigation(activity, "AutoPayDeactivateScreen", intent);
	}

	/**
	 * Deactivates AutoPay: deleteautopayacct, deleteallacct or keep.
	 */
	public void executeDeactivateAction(String option) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayDeactivateTask(getId(), handler, runnable, option).execute();
	}

	/**
	 * Goes back to the current AutoPay setting.
	 */
	public void executeManageAutoPayAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayManageTask(getId(), handler, runnable).execute();
	}
}
