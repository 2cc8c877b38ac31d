/*
 * Starts the three server steps of forgot-password recovery and turns a finished task into
 * navigation. Each execute method shows the hosting activity's progress dialog, builds a task from
 * this mediator's class, the inherited handler and runnable, and the user's input, then executes
 * it. handleResult hands the task's result and forward screen to handleActionResult, which caches
 * a successful response under that screen name and returns a forward to it.
 */
package com.cybemex.hss.myverizonged.forgotpwd.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.forgotpwd.task.FpCreateNewPwdTask;
import com.cybemex.hss.myverizonged.forgotpwd.task.FpValidateTask;
import com.cybemex.hss.myverizonged.forgotpwd.task.ValidateSecretQuestionTask;

public class ForgotPasswordMediator extends AbstractMediator{

	
	@Override	
	public ActionForward handleResult(BaseTask task){
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleResult called");
		return handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
	}
	
	/**
	 * Returns null when the result is an error, so nothing is cached and no forward is produced;
	 * taskResultVO must be non-null because isError is called on it without a check.
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen){
		LogUtil.d(ForgotPasswordMediator.class.getSimpleName(), "!!!!!!!!!!!!!!!!!!!!!!!handleActionResult called");
		ActionForward actionForward = null;
        if (!taskResultVO.isError()) 
        {
            //save response data in to ApplicationController
        	ApplicationController.getInstance().cacheData(forwardScreen, taskResultVO.getResponseVO());
            // The same forwardScreen string serves as both the cache key and the ActionForward
            // target, paired with an empty Intent that carries no extras.
            actionForward = new ActionForward(forwardScreen, new Intent());
        }
		return actionForward;
	}
	
	
	/**
	 * activity must be a BaseActivity or the cast throws ClassCastException before any task is
	 * built; bpwAvailable tells the task whether the second value is sent as a password or an SSN.
	 */
	public void executeValidateZipBpwSsnAction(String billingzip, String billingPaswordSSN, boolean bpwAvailable) 
	{
		
		// invoke a new task with the information needed
		((BaseActivity)activity).showProgressDialog();

        BaseTask task = new FpValidateTask(getId(), handler, runnable, billingzip, billingPaswordSSN, bpwAvailable);
        task.execute();
	}
	
	
	public void executeValidateSecretQuestionAction(String secretAnswer) 
	{
		
		// invoke a new task with the information needed
		((BaseActivity)activity).showProgressDialog();

        BaseTask task = new ValidateSecretQuestionTask(getId(), handler, runnable, secretAnswer);
        task.execute();
	}
	
	
	public void executeFpCreateNewPwdAction(String newPassword, String confirmPassword) 
	{
		
		// invoke a new task with the information needed
		((BaseActivity)activity).showProgressDialog();

        BaseTask task = new FpCreateNewPwdTask(getId(), handler, runnable, newPassword, confirmPassword);
        task.execute();
	}

	@Override
	public Class<ForgotPasswordMediator> getId() {
		return ForgotPasswordMediator.class;
	}

}
