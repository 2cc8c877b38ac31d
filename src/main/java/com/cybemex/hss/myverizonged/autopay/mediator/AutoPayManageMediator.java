package com.cybemex.hss.myverizonged.autopay.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.autopay.task.AutoPayDeactivateLaunchTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPayModifyLaunchTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPayPaperlessLaunchTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPaySuspendLaunchTask;
import com.cybemex.hss.myverizonged.autopay.task.AutoPaySuspendTask;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

/**
 * The current AutoPay setting: change its account, paperless billing, suspend it or deactivate it.
 */
public class AutoPayManageMediator extends AbstractMediator {

	protected final static String TAG = "AutoPayManageMediator";

	@SuppressWarnings("unchecked")
	public Class<AutoPayManageMediator> getId() {
		return AutoPayManageMediator.class;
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
	 * Opens the change of the AutoPay account.
	 */
	public void executeAutoPayModifyAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayModifyLaunchTask(getId(), handler, runnable).execute();
	}

	/**
	 * Opens the paperless billing options.
	 */
	public void executeLaunchPaperlessBillingAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayPaperlessLaunchTask(getId(), handler, runnable).execute();
	}

	/**
	 * Opens the offer to suspend AutoPay.
	 */
	public void executeSuspendAutoPayAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPaySuspendLaunchTask(getId(), handler, runnable).execute();
	}

	/**
	 * Suspends AutoPay (the suspend screen's Suspend).
	 */
	public void executeSuspendAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPaySuspendTask(getId(), handler, runnable).execute();
	}

	/**
	 * Opens the ways to deactivate AutoPay.
	 */
	public void executeLaunchDeactivateAction() {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new AutoPayDeactivateLaunchTask(getId(), handler, runnable).execute();
	}
}
