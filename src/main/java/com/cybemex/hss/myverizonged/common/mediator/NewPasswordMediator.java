/*
 * Sends a changed password for one of eleven named flows and turns the finished task's result into
 * a screen change or an error dialog. executeModifyPasswordAction shows a progress dialog and
 * starts the task matching the flow name, passing the current, new and confirmed passwords with
 * this mediator's id and the inherited handler and runnable. handleResult gives the finished
 * task's forward-screen name and result to handleActionResult. That method shows a plain error
 * dialog, or a dialog whose OK button restarts registration at the terms screen, or caches the
 * response and returns a forward.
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
import com.cybemex.hss.myverizonged.fnf.task.FNFModifyPasswordTask;
import com.cybemex.hss.myverizonged.mybill.task.BillReprintModifyPasswordTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesModifyPasswordTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsModifyPasswordTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeModifyPasswordTask;
import com.cybemex.hss.myverizonged.profile.task.AddressChangeModifyPasswordTask;
import com.cybemex.hss.myverizonged.profile.task.EditPasswordModifyPasswordTask;
import com.cybemex.hss.myverizonged.profile.task.ProfileModifyPasswordTask;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.usage.task.UsageAlertModifyPasswordtask;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageAllowanceModifyPasswordtask;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdModifyPasswordTask;

/**
 * This class is responsible for handling the
 *  1. updated user password
 */
public class NewPasswordMediator extends AbstractMediator {
	 
	/**
	 * Returns null for both dialog cases; only a normal screen name yields an ActionForward.
	 */
	@Override
	public ActionForward handleResult(BaseTask task) {
		ActionForward af = null;
		String forwardScreen = task.getForwardScreen();
		af = handleActionResult(task.getTaskResultVO(), forwardScreen);
		return af;
	}
	
	/**This method is used to send the new changed password to the backend */
	public void executeModifyPasswordAction(String taskName, String currentPwd, String newPwd, String confPassWd)
	{
		// The inherited activity must be a BaseActivity for this cast; the progress dialog is
		// shown before any name check.
		BaseActivity currentActivity = (BaseActivity) activity;
		currentActivity.showProgressDialog();
		// Names are compared without regard to case, taskName must not be null, and a name outside
		// the eleven below starts no task.
		if(taskName.equalsIgnoreCase("PaymentsLaunchTask"))
        {
			// All branches pass current, new and confirmed password in that order after the id,
			// handler and runnable.
			new PaymentsModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("FNFLaunchTask"))
        {
        	new FNFModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("MyFeaturesLaunchTask"))
        {
			new MyFeaturesModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("BillReprintLaunchTask"))
        {
			new BillReprintModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("AddressChangeLaunchTask"))
        {
			new AddressChangeModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("VoiceMailPwdLaunchTask"))
        {
			new VoiceMailPwdModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("EditPasswordLaunchTask"))
        {
			new EditPasswordModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("PlanChangeLaunchTask"))
        {
			new PlanChangeModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("ProfileLaunchTask"))
        {
			new ProfileModifyPasswordTask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("UsageDataAlertsLaunchTask"))
        {
			// The two usage flows use task classes whose names end in a lowercase "task", unlike
			// the other nine.
			new UsageAlertModifyPasswordtask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
        else if(taskName.equalsIgnoreCase("UsageDataAllowanceLaunchTask"))
        {
			new UsageAllowanceModifyPasswordtask(getId(),handler,runnable,
					currentPwd,newPwd,confPassWd).execute();
        }
	}	

	/**
	 * It handle the actions to perform depending on the result.
	 * 
	 * @param taskResultVO Task result data
	 * @return ActionForward result
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO,
			String forwardScreen) {

		ActionForward af = null;

		//if the user is being forwarded to an error screen
		if ("ErrorDialog".equalsIgnoreCase(forwardScreen) ) 
		{
			// The response's error info must be present, since the message and heading are read
			// from it without null checks.
			String errMsg = taskResultVO.getResponseVO().getErrInfo().getErrUsrMsg();
			String errHdg = "Sorry!";
			// The server heading replaces "Sorry!" only when it is neither null nor "".
			if((taskResultVO.getResponseVO().getErrInfo().getErrHdg() != null) 
					&& (!"".equals(taskResultVO.getResponseVO().getErrInfo().getErrHdg())))
					errHdg = taskResultVO.getResponseVO().getErrInfo().getErrHdg();
			
			DialogUtil.showErrorRedxDialog((Context) activity, errMsg, errHdg,true);
		} 
		else if ("RedirectProfileSetup".equalsIgnoreCase(forwardScreen)) 
		{
			// No data is cached and af stays null, so the dialog's OK button is the only way
			// forward from here.
			showRedirectSetupErrorDialog(taskResultVO, forwardScreen);
		}else {
			// Caching under forwardScreen before building the forward lets the target screen look
			// up the response by its own name.
			ApplicationController.getInstance().cacheData(forwardScreen,taskResultVO.getResponseVO());
			af = new ActionForward(forwardScreen,new Intent());
		}
		return af;
	}
	

	/**
	 * Its dialog sends the user to the registration terms screen when OK is clicked; forwardScreen
	 * is not read.
	 */
	private void showRedirectSetupErrorDialog(TaskResultVO taskResultVO, String forwardScreen) {

		String errMsg = taskResultVO.getResponseVO().getErrInfo().getErrUsrMsg();
		String errHdg = taskResultVO.getResponseVO().getErrInfo().getErrHdg();
		
		// A missing or empty heading becomes "Error", which differs from the "Sorry!" default in
		// the plain error case.
		if (errHdg == null || "".equals(errHdg) ) {
			errHdg = "Error";
		}
		
		CustomDialog cd = new CustomDialog((Context) activity, errMsg, errHdg, CustomDialog.ERROR_WITH_REDX) {
			@Override
			public void onClick(View v) {
				// Only the OK button acts; other clicks leave the dialog showing.
				if (R.id.dialogOkButton == v.getId()) {
					try {
						// Dismissing first means the dialog is gone before the next activity
						// starts.
						dismiss();						
						Intent iNewScreen = new Intent();
						// With FLAG_ACTIVITY_CLEAR_TOP, Android removes activities above an
						// existing terms screen in the task, and the true extra tells that screen
						// it was reached through a setup error.
						iNewScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						iNewScreen.putExtra("com.cybemex.hss.myverizonged.setupwizard.registration.setupError", true);
						iNewScreen.setClass(getContext(), RegistrationTermsAndConditionsScreen.class);
						getContext().startActivity(iNewScreen);	
					} catch (Exception e) {
						// Errors from building or starting the intent are only logged.
						LogUtil.pst(e);
					}
				}
			}

			// the back key does not close this dialog
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Other keys keep their default CustomDialog behaviour.
				if (keyCode == KeyEvent.KEYCODE_BACK) return false;
				return super.onKeyDown(keyCode, event);
			}
		};
		cd.show();
	}

	/**
	 * Used as the first constructor argument of every task started by this mediator.
	 */
	@Override
	public Class<NewPasswordMediator> getId() {
		return NewPasswordMediator.class;
	}
}
