/*
 * Starts login validation or a forgot-password request and maps the finished task's result to a
 * screen or an error dialog. executeValidateLoginAction picks one of eleven validate-login tasks
 * by case-insensitive name. executeForgotPasswordAction always starts a ForgotPasswordTask. Both
 * show a progress dialog first and record the name in taskName. handleResult passes the finished
 * task's forward-screen name and result to handleActionResult. For ErrorDialog that method shows a
 * dialog and returns null; otherwise it caches response data under the screen name and returns a
 * forward to it.
 */
package com.cybemex.hss.myverizonged.common.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.fnf.task.FNFValidateLoginTask;
import com.cybemex.hss.myverizonged.forgotpwd.task.ForgotPasswordTask;
import com.cybemex.hss.myverizonged.mybill.task.BillReprintValidateLoginTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesValidateLoginTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsValidateLoginTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeValidateLoginTask;
import com.cybemex.hss.myverizonged.profile.task.AddressChangeValidateLoginTask;
import com.cybemex.hss.myverizonged.profile.task.EditPasswordValidateLoginTask;
import com.cybemex.hss.myverizonged.profile.task.ProfileValidateLoginTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataAlertsValidateLoginTask;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageDataAllowanceValidateLoginTask;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdValidateLoginTask;

/** This class is responsible for handling the
 * 1. Validate Login authentication
 * 2. Forgot the user password
 */
public class LoginMediator extends AbstractMediator {

	/**
	 * Holds the flow name from the most recent execute call, or "ForgotPasswordTask" after a
	 * forgot-password request.
	 */
	private String taskName;
	

	/**
	 * Returns null when an error dialog is shown, otherwise the forward built by
	 * handleActionResult.
	 */
	@Override
	public ActionForward handleResult(BaseTask task) {
		ActionForward af = null;
		String forwardScreen = task.getForwardScreen();		
		af = handleActionResult(task.getTaskResultVO(), forwardScreen);
		return af;	
	}
/**This method is called to check the authentication for the given login */
	public void executeValidateLoginAction(String taskNameMediator, String login)
	{
		// The inherited activity must be a BaseActivity for this cast, and the progress dialog
		// goes up before the name is checked.
		BaseActivity currentActivity = (BaseActivity) activity;
		currentActivity.showProgressDialog();
		// The name is stored before dispatch, so it is kept even when no branch below matches and
		// no task starts.
		taskName = taskNameMediator;
		// Case-insensitive matching; taskNameMediator must not be null because it becomes the
		// receiver of each comparison.
		if(taskName.equalsIgnoreCase("PaymentsLaunchTask"))
        {
			new PaymentsValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("FNFLaunchTask"))
        {
			new FNFValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("MyFeaturesLaunchTask"))
        {
			new MyFeaturesValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("BillReprintLaunchTask"))
        {
			new BillReprintValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("AddressChangeLaunchTask"))
        {
			new AddressChangeValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("VoiceMailPwdLaunchTask"))
        {
			new VoiceMailPwdValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("EditPasswordLaunchTask"))
        {
			new EditPasswordValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("PlanChangeLaunchTask"))
        {
			// This branch alone passes a fifth argument, null, to its task constructor.
			new PlanChangeValidateLoginTask(
					getId(),
					handler,
					runnable,
					login,
					null
				).execute();
        }
        else if(taskName.equalsIgnoreCase("ProfileLaunchTask"))
        {
			new ProfileValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("UsageDataAlertsLaunchTask"))
        {
			new UsageDataAlertsValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
        else if(taskName.equalsIgnoreCase("UsageDataAllowanceLaunchTask"))
        {
			new UsageDataAllowanceValidateLoginTask(
					getId(),
					handler,
					runnable,
					login
				).execute();
        }
	}
	
	/**This method is called to start the forgot password request*/
	public void executeForgotPasswordAction()
	{
		// Shows the progress dialog the same way as login validation.
		BaseActivity currentActivity = (BaseActivity) activity;
		currentActivity.showProgressDialog();
		// The fixed name replaces any flow name left by an earlier validate-login call.
		taskName = "ForgotPasswordTask";
		new ForgotPasswordTask(getId(),handler,runnable).execute();
	}
	
	private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen) {

		ActionForward af = null;

		//if the user is being forwarded to an error screen
		if ("ErrorDialog".equalsIgnoreCase(forwardScreen) ) 
		{
			// The error info must be present in the response, since this chain has no null checks.
			String errMsg = taskResultVO.getResponseVO().getErrInfo().getErrUsrMsg();
			// "Sorry!" is used unless the server sends a non-empty heading; a heading of null or
			// "" both give "Sorry!".
			String errHdg = "Sorry!";
			if((taskResultVO.getResponseVO().getErrInfo().getErrHdg() != null) 
					&& (!"".equals(taskResultVO.getResponseVO().getErrInfo().getErrHdg())))
					errHdg = taskResultVO.getResponseVO().getErrInfo().getErrHdg();
			
			DialogUtil.showErrorRedxDialog((Context) activity, errMsg, errHdg,true);
		} 		
		else {
			// forwardScreen must not be null here, because it is the receiver of this comparison.
			if(forwardScreen.equalsIgnoreCase("RegistrationProfileSetupScreen"))
			{
				// Only four parts of the response are copied into a new ResponseVO: page info,
				// error info, profile list and terms list. The profile-setup screen is given that
				// subset, while every other screen gets the full response.
				ResponseVO respVO = new ResponseVO();
				respVO.setPageInfo(taskResultVO.getResponseVO().getPageInfo());
				respVO.setErrInfo(taskResultVO.getResponseVO().getErrInfo());
				respVO.setProfileList(taskResultVO.getResponseVO().getProfileList());
				respVO.setTermsListInfo(taskResultVO.getResponseVO().getTermsListInfo());
				ApplicationController.getInstance().cacheData(forwardScreen,respVO);
			}
			else
				ApplicationController.getInstance().cacheData(forwardScreen,taskResultVO.getResponseVO());
			
			// The data is cached under the same name as the forward target before the forward is
			// returned.
			af = new ActionForward(forwardScreen,new Intent());
		}
		return af;
	}
	
	/**
	 * Each task is built with this class object as its first argument.
	 */
	@Override
	public Class<LoginMediator> getId() {
		return LoginMediator.class;
	}			

}
