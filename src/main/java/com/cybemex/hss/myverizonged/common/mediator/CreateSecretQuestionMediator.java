/*
 * Saves a new secret question and answer for one of eleven named flows, then turns the finished
 * task's result into a screen change or an error dialog. A caller invokes
 * executeUpdateSecretQuestionAction with a flow name. It shows a progress dialog and starts the
 * matching update task, giving it this mediator's id and the inherited handler and runnable.
 * handleResult receives the finished task and passes its forward-screen name and result to
 * handleActionResult. That method shows a plain error dialog, or shows a dialog whose OK button
 * restarts registration at the terms screen, or caches the response under the screen name and
 * returns an ActionForward to it.
 */
package com.cybemex.hss.myverizonged.common.mediator;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.task.FNFUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.mybill.task.BillReprintUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.profile.task.AddressChangeUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.profile.task.EditPasswordUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.profile.task.ProfileUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.usage.task.UsageAlertUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageAllowanceUpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdUpdateSecretQuestionTask;

/** This class is responsible for handling the
 * 1. handleResult
 */
public class CreateSecretQuestionMediator extends AbstractMediator {
	

	/**
	 * Adds nothing of its own: it reads the forward-screen name from the finished task and lets
	 * handleActionResult decide, so the return value is null whenever a dialog is shown instead of
	 * a forward.
	 */
	@Override
	public ActionForward handleResult(BaseTask task) {
		ActionForward af = null;
		String forwardScreen = task.getForwardScreen();		
		af = handleActionResult(task.getTaskResultVO(), forwardScreen);
		return af;	
	}
	
	/**This method is called to update the secret question and the answer for the given login*/
	public void executeUpdateSecretQuestionAction(String taskName, String secretQuestionId,String secretQuestionAnswer, String secretQuestionConfirmAnswer)
	{
		// The inherited activity must be a BaseActivity, or this cast throws ClassCastException;
		// the progress dialog is shown before any task starts, so it is up even when no branch
		// below matches.
		BaseActivity currentActivity = (BaseActivity) activity;
		currentActivity.showProgressDialog();		
		// Matching is case-insensitive, so "paymentslaunchtask" picks the first branch; taskName
		// must not be null because it is the receiver of each call, and a name matching none of
		// the eleven branches starts no task.
		if(taskName.equalsIgnoreCase("PaymentsLaunchTask"))
        {
			// Every branch passes the same six arguments in the same order: mediator id, handler,
			// runnable, question id, answer and confirmed answer; only the task class differs.
			new PaymentsUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("FNFLaunchTask"))
        {
        	new FNFUpdateSecretQuestionTask(getId(),handler,runnable,
        			secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("MyFeaturesLaunchTask"))
        {
			new MyFeaturesUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("BillReprintLaunchTask"))
        {
			new BillReprintUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("AddressChangeLaunchTask"))
        {
			new AddressChangeUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("VoiceMailPwdLaunchTask"))
        {
			new VoiceMailPwdUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("EditPasswordLaunchTask"))
        {
			new EditPasswordUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("PlanChangeLaunchTask"))
        {
			new PlanChangeUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("ProfileLaunchTask"))
        {
			new ProfileUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("UsageDataAlertsLaunchTask"))
        {
			new UsageAlertUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
        else if(taskName.equalsIgnoreCase("UsageDataAllowanceLaunchTask"))
        {
			new UsageAllowanceUpdateSecretQuestionTask(getId(),handler,runnable,
					secretQuestionId,secretQuestionAnswer,secretQuestionConfirmAnswer).execute();
        }
	}
	
	/**
	 * This method forwards the user to the proper screen
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen) {

		ActionForward af = null;

		//if the user is being forwarded to an error screen
		if ("ErrorDialog".equalsIgnoreCase(forwardScreen) ) 
		{
			// The response's error info must be present here, since the message and heading are
			// read from it without any null check on the chain.
			String errMsg = taskResultVO.getResponseVO().getErrInfo().getErrUsrMsg();
			String errHdg = "Sorry!";
			// Falls back to "Sorry!" when the server heading is null or ""; for example, a heading
			// of "" shows "Sorry!", while "Invalid answer" is shown as is.
			if((taskResultVO.getResponseVO().getErrInfo().getErrHdg() != null) 
					&& (!"".equals(taskResultVO.getResponseVO().getErrInfo().getErrHdg())))
					errHdg = taskResultVO.getResponseVO().getErrInfo().getErrHdg();
			
			DialogUtil.showErrorRedxDialog((Context) activity, errMsg, errHdg,true);
		} 
		else if ("RedirectProfileSetup".equalsIgnoreCase(forwardScreen)) 
		{
			// Unlike the last branch, this one caches nothing and leaves af null, so the caller
			// gets no forward and the dialog drives navigation.
			showRedirectSetupErrorDialog(taskResultVO, forwardScreen);
		}else {
			// The response is cached under the screen name before the forward is built, so the
			// target screen can read it by that same key when it opens.
			ApplicationController.getInstance().cacheData(forwardScreen,taskResultVO.getResponseVO());
			af = new ActionForward(forwardScreen,new Intent());
		}
		return af;
	}
	
	/**
	 * Builds an error dialog from the response's error info whose only action is on the OK button;
	 * the forwardScreen argument is not read.
	 */
	private void showRedirectSetupErrorDialog(TaskResultVO taskResultVO, String forwardScreen) {
		String errMsg = taskResultVO.getResponseVO().getErrInfo().getErrUsrMsg();
		String errHdg = taskResultVO.getResponseVO().getErrInfo().getErrHdg();
		
		// A null or empty heading becomes "Error" here, not the "Sorry!" used for the plain error
		// dialog.
		if (errHdg == null || "".equals(errHdg) ) {
			errHdg = "Error";
		}

		// The anonymous subclass overrides click and key handling so that only OK leads anywhere.
		CustomDialog cd = new CustomDialog((Context) activity, errMsg, errHdg, CustomDialog.ERROR_WITH_REDX) {
			@Override
			public void onClick(View v) {
				// Clicks on any view other than the OK button are ignored and leave the dialog
				// open.
				if (R.id.dialogOkButton == v.getId()) {
					try {
						// The dialog is dismissed before the new screen starts so it does not stay
						// attached to the old activity.
						dismiss();
						Intent iNewScreen = new Intent();
						// FLAG_ACTIVITY_CLEAR_TOP makes Android remove activities above the terms
						// screen if it is already in the task, and the boolean extra set to true
						// tells that screen it was reached through this error.
						iNewScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						iNewScreen.putExtra("com.cybemex.hss.myverizonged.setupwizard.registration.setupError", true);
						iNewScreen.setClass(getContext(), RegistrationTermsAndConditionsScreen.class);
						getContext().startActivity(iNewScreen);
					} catch (Exception e) {
						// Any failure while starting the screen is only logged, with the dialog
						// already dismissed.
						LogUtil.pst(e);
					}
				}
			}
			
			// the back key does not close this dialog
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Every key other than back goes to the default CustomDialog handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) return false;
				return super.onKeyDown(keyCode, event);
			}
			
		};
		cd.show();
	}

	/**
	 * The class object serves as this mediator's id and is the first argument to every task
	 * started here.
	 */
	@Override
	public Class<CreateSecretQuestionMediator> getId() {
		return CreateSecretQuestionMediator.class;
	}
}
