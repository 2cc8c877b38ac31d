/*
 * Turns each device option tap into a background task. Each execute method shows the progress
 * dialog on the attached activity, then starts one task built with this mediator's id, handler and
 * runnable. When a task finishes, handleResult forwards to whatever screen the task named, using
 * an empty Intent.
 */
package com.cybemex.hss.myverizonged.mydevice.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.myplan.task.EquipmentEligibilityLaunchTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataAlertsLaunchTask;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageDataAllowanceLaunchTask;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdLaunchTask;

/**
 * Starts the tasks behind the device options and forwards to the screen each result names.
 */
public class MyDeviceMediator extends AbstractMediator {

	@Override
	public ActionForward handleResult(BaseTask baseTask) {
		// There are no per-task checks here. The screen comes only from getForwardScreen, and the
		// Intent carries no extras.
		return new ActionForward(baseTask.getForwardScreen(), new Intent());
	}

	/**
	 * The mdn goes straight to the task. MyDeviceOptionsScreen passes null.
	 */
	public void executeEquipmentEligibilityLaunchAction(String mdn) {
		((BaseActivity)activity).showProgressDialog();
		new EquipmentEligibilityLaunchTask(getId(), handler, runnable, mdn).execute();
	}

	public void executeVmailPwdLaunchAction() {
		((BaseActivity)activity).showProgressDialog();
		new VoiceMailPwdLaunchTask(getId(), handler, runnable).execute();
	}

	public void executeDataAlertsLaunchAction() {
		((BaseActivity)activity).showProgressDialog();
		new UsageDataAlertsLaunchTask(getId(), handler, runnable).execute();
	}

	public void executeDataAllowanceLaunchAction() {
		((BaseActivity)activity).showProgressDialog();
		new UsageDataAllowanceLaunchTask(getId(), handler, runnable).execute();
	}

	/**
	 * Each task started above receives this class as its mediator id.
	 */
	@Override
	public Class<MyDeviceMediator> getId() {
		return MyDeviceMediator.class;
	}
}
