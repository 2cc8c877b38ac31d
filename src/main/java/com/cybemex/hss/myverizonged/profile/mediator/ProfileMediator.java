/*
 * Starts the profile-related background tasks and turns their results into navigation. Each
 * execute method shows the attached activity's progress dialog, then builds a task from this
 * mediator's id, handler and runnable, plus any user input, and runs it. handleResult branches on
 * the current task id. The three save tasks (user ID, secret question, e-mail) go to
 * handleSaveSuccessActionResult, which closes the current screen on a success page type and
 * returns null. Every other task is forwarded to the screen named by the task, whatever its
 * result. The activity field is the one attached through the base class's resume and clear calls.
 */
package com.cybemex.hss.myverizonged.profile.mediator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.profile.task.AddressChangeLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.EditEmailLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.EditEmailSaveTask;
import com.cybemex.hss.myverizonged.profile.task.EditPasswordLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.ProfileLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.SecretQuestionLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.SecretQuestionSaveTask;
import com.cybemex.hss.myverizonged.profile.task.SubmitAddressChangeTask;
import com.cybemex.hss.myverizonged.profile.task.UserIdLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.UserIdSaveTask;
import com.cybemex.hss.myverizonged.setupwizard.manage.task.LaunchSetupWizardTask;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdLaunchTask;

public class ProfileMediator extends AbstractMediator
{

	@Override
	public ActionForward handleResult(BaseTask baseTask)
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleResult called, =" + getCurrentTaskId());
		// The destination comes from the finished task itself. Only the non-save branch uses it;
		// the save branch ignores it.
		String forwardScreen = baseTask.getForwardScreen();
		ActionForward actionFd = null;

		// Task ids are compared ignoring case against each save task's static id.
		if(UserIdSaveTask.id.equalsIgnoreCase(getCurrentTaskId()) || SecretQuestionSaveTask.id.equalsIgnoreCase(getCurrentTaskId())
				|| EditEmailSaveTask.id.equalsIgnoreCase(getCurrentTaskId()))
			actionFd = handleSaveSuccessActionResult(baseTask.getTaskResultVO(), forwardScreen);
		else
			actionFd = handleActionResult(baseTask.getTaskResultVO(), forwardScreen);

		return actionFd;
	}

	/**
	 * Starts the task that saves the user ID.
	 */
	public void executeSaveUserIdAction(String userid)
	{
		((BaseActivity) activity).showProgressDialog();
		// The cast assumes the attached activity is a BaseActivity. The progress dialog is shown
		// before the task starts, so it is already visible when the task runs.
		UserIdSaveTask userIdSaveTask = new UserIdSaveTask(getId(), handler, runnable, userid);
		userIdSaveTask.execute();
	}

	/**
	 * Starts the profile launch task.
	 */
	public void executeProfileLaunchAction()
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeProfileLaunchAction called");
		((BaseActivity) activity).showProgressDialog();
		// This task loads the data for the profile screen itself, unlike the launch actions below,
		// which open the individual edit screens.
		ProfileLaunchTask profileLaunchTask = new ProfileLaunchTask(getId(), handler, runnable);
		profileLaunchTask.execute();
	}

	public void executeSetupWizardAction() {
		((BaseActivity) activity).showProgressDialog();
		// This task comes from the setup wizard package but reports back through this mediator.
		LaunchSetupWizardTask launchSetupWizardTask = new LaunchSetupWizardTask(getId(), handler, runnable);
		launchSetupWizardTask.execute();
	}
	
	/**
	 * Starts the task that saves the e-mail address.
	 */
	public void executeSaveEmailAction(String emailaddr)
	{
		((BaseActivity) activity).showProgressDialog();
		EditEmailSaveTask editEmailSaveTask = new EditEmailSaveTask(getId(), handler, runnable, emailaddr);
		editEmailSaveTask.execute();
	}

	/**
	 * Starts the edit password launch task.
	 */
	public void executeEditPasswordLaunchAction()
	{
		((BaseActivity) activity).showProgressDialog();
		EditPasswordLaunchTask myEditPasswordLaunchTask = new EditPasswordLaunchTask(getId(), handler, runnable);
		myEditPasswordLaunchTask.execute();
	}

	/**
	 * Starts the task that saves the secret question and answer.
	 */
	public void executeSecretQuestionSaveAction(String id, String answer, String reEnterAnswer)
	{
		((BaseActivity) activity).showProgressDialog();
		// The question id and both answer entries are passed as given.
		SecretQuestionSaveTask secretQuestionSaveTask = new SecretQuestionSaveTask(getId(), handler, runnable, id, answer, reEnterAnswer);
		secretQuestionSaveTask.execute();
	}

	/**
	 * Starts the voice mail password launch task.
	 */
	public void executeVmailPwdLaunchAction()
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeMyFeaturesLaunchAction called");
		((BaseActivity) activity).showProgressDialog();
		// This opens the voice mail password flow from the "VMpassword" profile row.
		VoiceMailPwdLaunchTask voiceMailPwdLaunchTask = new VoiceMailPwdLaunchTask(getId(), handler, runnable);
		voiceMailPwdLaunchTask.execute();
	}

	/**
	 * Starts the secret question launch task.
	 */
	public void executeSecretQuestionLaunchAction()
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeSecretQuestionLaunchAction called");
		((BaseActivity) activity).showProgressDialog();
		SecretQuestionLaunchTask mySecretQuestionLaunchTask = new SecretQuestionLaunchTask(getId(), handler, runnable);
		mySecretQuestionLaunchTask.execute();
	}

	/**
	 * Starts the user ID launch task.
	 */
	public void executeUserIdLaunchAction()
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeUserIdLaunchAction called");
		((BaseActivity) activity).showProgressDialog();
		UserIdLaunchTask myUserIdLaunchTask = new UserIdLaunchTask(getId(), handler, runnable);
		myUserIdLaunchTask.execute();
	}

	/**
	 * Starts the e-mail address launch task.
	 */
	public void executeEmailAddressLaunchAction()
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeEmailAddressLaunchAction called");
		((BaseActivity) activity).showProgressDialog();
		EditEmailLaunchTask myEmailAddressLaunchTask = new EditEmailLaunchTask(getId(), handler, runnable);
		myEmailAddressLaunchTask.execute();
	}

	/**
	 * Starts the address change launch task.
	 */
	public void executeAddressChangeLaunchAction()
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeAddressChangeLaunchAction called");
		((BaseActivity) activity).showProgressDialog();
		AddressChangeLaunchTask myAddressChangeLaunchTask = new AddressChangeLaunchTask(getId(), handler, runnable);
		myAddressChangeLaunchTask.execute();
	}

	public void executeSubmitAddressChangeAction(String strEditLine1, String strEditLine2, String strEditCity, String strEditState, String strEditZipCode)
	{
		((BaseActivity) activity).showProgressDialog();
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeSubmitAddressChangeAction called");
		// The five address fields are passed in the same order as this method's parameters.
		SubmitAddressChangeTask submitAddressChangeTask = new SubmitAddressChangeTask(getId(), handler, runnable, strEditLine1, strEditLine2, strEditCity, strEditState,
				strEditZipCode);
		submitAddressChangeTask.execute();
	}

	/**
	 * Forwards to the destination screen.
	 */
	private ActionForward handleActionResult(TaskResultVO resultVO, String destination)
	{
		// The error flag is not checked here, so the forward goes to the task's screen even when
		// the task failed.
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleActionResult called");
		return new ActionForward(destination, new Intent());
	}

	/**
	 * Handles the result of a save task.
	 * 
	 * Closes the current screen on a success page type.
	 */
	private ActionForward handleSaveSuccessActionResult(TaskResultVO resultVO, String destination)
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleSaveSuccessActionResult called");
		try
		{
			// A null response skips the page-type check and leaves the screen open.
			ResponseVO responseVO = resultVO.getResponseVO();
			if(responseVO != null)
			{
				// This assumes the page info is present; a null there throws and ends up in the
				// catch below.
				String pageType = responseVO.getPageInfo().getPageType();
				LogUtil.d(getId().getName(), pageType);

				// These page-type strings match the ones ProfileScreen.onResume checks before
				// showing the matching success message.
				if("profileEditUserIDSuccess".equalsIgnoreCase(pageType) || "profileChangeSecretQSuccess".equalsIgnoreCase(pageType)
						|| "profileEditEmailSuccess".equalsIgnoreCase(pageType))
				{
					// The activity can be null while the screen is paused and detached, in which
					// case nothing is closed.
					if(activity != null)
					{
						LogUtil.d(getId().getName(), "activity not null");
						((Activity)activity).finish();
					}
					else
					{
						LogUtil.d(getId().getName(), "activity is null");
					}
				}
			}
		} catch(Exception e)
		{
			LogUtil.pst(e);
			// The error dialog needs the attached activity as its Context.
			DialogUtil.showErrorDialog((Context)activity, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}

		// The method returns null on every path, including success, so a save result never
		// forwards.
		return null;
	}

	@Override
	public Class<ProfileMediator> getId()
	{
		// This class is the id each task receives, and its name is the tag in this class's logs.
		return ProfileMediator.class;
	}
}
