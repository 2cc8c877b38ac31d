/*
 * Starts one of four ZIP code validation tasks chosen by a task id, and maps a finished task's
 * forward screen to a navigation result. executeValidateZIPAction shows the progress dialog, then
 * builds and executes the matching task with this mediator's id, the inherited handler and
 * runnable, and the ZIP. handleResult passes the task's forward screen to handleActionResult. That
 * method shows a ZIP mismatch dialog and returns null for the invalid-auth screen, and returns an
 * ActionForward for any other screen.
 */
package com.cybemex.hss.myverizonged.common.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.task.FNFValidateZIPTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesValidateZIPTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsValidateZIPTask;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdValidateZIPTask;

public class ZIPMediator extends AbstractMediator {
	

	
	@Override
	public ActionForward handleResult(final BaseTask pBaseTask) {
		
		final String forwardScreen = pBaseTask.getForwardScreen();
		
		return handleActionResult(pBaseTask.getTaskResultVO(),forwardScreen);
	}

	/**
	 * This method executes the task PaymentsValidateZIPTask or FNFValidateZIPTask or MyFeaturesValidateZIPTask or
	 * VoiceMailPwdValidateZIPTask depending upon the specified pTaskId
	 * @param pTaskId
	 *           represents the specified taskId. Takes values PaymentsLaunchTask or FNFLaunchTask or MyFeaturesLaunchTask or VoiceMailPwdLaunchTask
	 * @param pZIP
	 * 			  represents the users zip code
	 */
	public void executeValidateZIPAction(final String pTaskId, final String pZIP) {
		
		// Throws ClassCastException if the inherited activity is not a BaseActivity.
		final BaseActivity baseActivity = (BaseActivity) activity;
		baseActivity.showProgressDialog();
		
		// Matching ignores case; an unmatched id starts no task, and a null id throws
		// NullPointerException.
		if(pTaskId.equalsIgnoreCase("PaymentsLaunchTask")) {
			// The ZIP string is passed to the task unchanged, tagged with ZIPMediator.class
			// through getId().
			final PaymentsValidateZIPTask paymentsValidateZIPTask = new PaymentsValidateZIPTask(getId(), handler, runnable, pZIP);
			paymentsValidateZIPTask.execute();
		} else if(pTaskId.equalsIgnoreCase("FNFLaunchTask")) {
			final FNFValidateZIPTask fnfValidateZIPTask = new FNFValidateZIPTask(getId(), handler, runnable, pZIP);
			fnfValidateZIPTask.execute();
		} else if(pTaskId.equalsIgnoreCase("MyFeaturesLaunchTask")) {
			final MyFeaturesValidateZIPTask myFeaturesValidateZIPTask = new MyFeaturesValidateZIPTask(getId(), handler, runnable, pZIP);
			myFeaturesValidateZIPTask.execute();
		} else if(pTaskId.equalsIgnoreCase("VoiceMailPwdLaunchTask")) {
			final VoiceMailPwdValidateZIPTask voiceMailPwdValidateZIPTask = new VoiceMailPwdValidateZIPTask(getId(), handler, runnable, pZIP);
			voiceMailPwdValidateZIPTask.execute();
		} 
	}

	/**
	 * 
	 * @param pTaskResultVO
	 * @param forwardScreen
	 * @return returns the ActionForward
	 */
	private ActionForward handleActionResult(final TaskResultVO pTaskResultVO, final String forwardScreen) {
		// Null return means stay on the current screen with the error dialog shown.
		ActionForward target = null;
		final String errorMessage = "The zip code you have entered does not match our records. Please enter your zip code. Thank you.";
		// A null forwardScreen does not match here and produces an ActionForward with a null
		// screen.
		if("InvalidAuthDialog".equalsIgnoreCase(forwardScreen)) {
			DialogUtil.showErrorDialog((Context) activity, errorMessage);
		}else{
			// The empty Intent carries no data from the task result.
			target = new ActionForward(forwardScreen, new Intent());
		}
		return target;
	}
	
	/**
	 * Used to uniquely identify a mediator.
	 * @return ZIPMediator.class
	 */
	@Override
	public Class<ZIPMediator> getId() {
		// Tags each task started by executeValidateZIPAction with this mediator.
		return ZIPMediator.class;
	}


}
