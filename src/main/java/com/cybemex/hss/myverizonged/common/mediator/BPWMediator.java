/*
 * Starts billing-password validation tasks for a named launch flow and turns their results into
 * navigation. executeValidateBPWAction shows the progress dialog on the registered activity, then
 * runs the one validate task matching the name, passing it this mediator's id, handler and
 * runnable. When AbstractMediator later processes a finished task with a normal result code,
 * handleResult hands its forward screen to handleActionResult, which shows an error dialog or
 * returns a forward to that screen.
 */
package com.cybemex.hss.myverizonged.common.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.task.FNFValidateBPWTask;
import com.cybemex.hss.myverizonged.mybill.task.BillReprintValidateBPWTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesValidateBPWTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsValidateBPWTask;
import com.cybemex.hss.myverizonged.profile.task.AddressChangeValidateBPWTask;
import com.cybemex.hss.myverizonged.profile.task.ProfileValidateBPWTask;

public class BPWMediator extends AbstractMediator {

	@Override
	public ActionForward handleResult(BaseTask task) {
		String forwardScreen = task.getForwardScreen();

		final TaskResultVO taskResultVO = task.getTaskResultVO();
		return handleActionResult(taskResultVO, forwardScreen);

	}
	
	/**
	 * registerCallback must have set a BaseActivity first, or the cast or showProgressDialog call
	 * throws; a name that matches no branch starts no task, and the dialog stays shown.
	 */
	public void executeValidateBPWAction(String taskName, String billingPassword) {
		
		 BaseActivity baseActivity = (BaseActivity)this.activity;
		 baseActivity.showProgressDialog();
		 
		// Names compare case-insensitively, so "paymentslaunchtask" also matches; a null taskName
		// throws here.
		if (taskName.equalsIgnoreCase("PaymentsLaunchTask")) {
			PaymentsValidateBPWTask paymentValBPWTask = new PaymentsValidateBPWTask(
					getId(), handler, runnable, billingPassword);
			paymentValBPWTask.execute();

		} else if (taskName.equalsIgnoreCase("FNFLaunchTask")) {
			FNFValidateBPWTask fnfValBPWTask = new FNFValidateBPWTask(getId(),
					handler, runnable, billingPassword);
			fnfValBPWTask.execute();
		}  else if (taskName.equalsIgnoreCase("MyFeaturesLaunchTask")) {
			MyFeaturesValidateBPWTask myFeaturesValBPWTask = new MyFeaturesValidateBPWTask(getId(),
					handler, runnable, billingPassword);
			myFeaturesValBPWTask.execute();
		}  else if (taskName.equalsIgnoreCase("BillReprintLaunchTask")) {
			BillReprintValidateBPWTask billReprintValBPWTask = new BillReprintValidateBPWTask(getId(),
					handler, runnable, billingPassword);
			billReprintValBPWTask.execute();
		} else if (taskName.equalsIgnoreCase("AddressChangeLaunchTask")) {
			AddressChangeValidateBPWTask addressChangeValBPWTask = new AddressChangeValidateBPWTask(getId(),
					handler, runnable, billingPassword);
			addressChangeValBPWTask.execute();
		} else if (taskName.equalsIgnoreCase("ProfileLaunchTask")) {
			ProfileValidateBPWTask profileValBPWTask = new ProfileValidateBPWTask(getId(),
					handler, runnable, billingPassword);
			profileValBPWTask.execute();
		} 

	}	
	

	/**
	 * "InvalidAuthDialog" in any case shows the mismatch message and returns null, so
	 * processResults dismisses the progress dialog and no navigation happens; any other screen,
	 * even null, gets a forward carrying an empty Intent.
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO,
			String forwardScreen) {

		ActionForward actionForward = null;

		if ("InvalidAuthDialog"
				.equalsIgnoreCase(forwardScreen)) {
			DialogUtil
					.showErrorDialog(
							(Context) activity,
							"The password you have entered does not match our records. Please enter your billing password. Thank you.");
		}
		else {
			Intent intent = new Intent();
			actionForward = new ActionForward(forwardScreen, intent);
		}

		return actionForward;
	}

	@Override
	public Class<BPWMediator> getId() {
		return BPWMediator.class;
	}
}
