/*
 * Runs the password update as a background task and turns its result into navigation.
 * executeModifyPasswordAction shows the progress dialog and starts EditPasswordUpdateTask with the
 * current, new and confirmed passwords. handleResult reads the forward screen from the mediator's
 * current task. If the result has no error, it caches the response under that screen name and
 * returns a forward to it; otherwise it returns null.
 */
package com.cybemex.hss.myverizonged.profile.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.task.EditPasswordUpdateTask;

public class EditPasswordMediator extends AbstractMediator {

	@Override
	public ActionForward handleResult(BaseTask baseTask)
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleResult called");
		// The task is looked up by the current task id rather than taken from the baseTask
		// argument. The cast assumes the current task is an EditPasswordUpdateTask.
		EditPasswordUpdateTask myEditPasswordUpdateTask = (EditPasswordUpdateTask)getTask(getCurrentTaskId());
		String forwardScreen = myEditPasswordUpdateTask.getForwardScreen();
		LogUtil.d(getId().getName(), "handleResult() - forwardScreen=" + forwardScreen);
		return handleActionResult(baseTask.getTaskResultVO(), forwardScreen);
	}
	
	/**
	 * Starts the task that updates the password.
	 */
	public void executeModifyPasswordAction(String strCurrentPassword, String strNewPassword, String strConfirmPassword) {
		((BaseActivity)activity).showProgressDialog();
		// The mediator's id, handler and runnable are passed so the finished task can report back
		// to handleResult.
		EditPasswordUpdateTask myEditPasswordUpdateTask = new EditPasswordUpdateTask(getId(), handler, runnable, strCurrentPassword, strNewPassword, strConfirmPassword);
		myEditPasswordUpdateTask.execute();
	}
	
	/**
	 * Caches the response and forwards to the destination screen, or returns null on error.
	 */
	private ActionForward handleActionResult(TaskResultVO resultVO, String destination)
	{
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleActionResult called");
		ActionForward actionForward = null;
		if (!resultVO.isError())
		{
			ApplicationController.getInstance().cacheData(destination, resultVO.getResponseVO());
			actionForward = new ActionForward(destination, new Intent());
		}
		return actionForward;
	}

	@Override
	public Class<EditPasswordMediator> getId()
	{
		// This class is the id passed to each task started here.
		return EditPasswordMediator.class;
	}

}
