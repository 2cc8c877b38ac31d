/*
 * Sends the user's new password and its confirmation to the accessManager
 * validateForgotPasswordResetPassword action through BaseTask's processRequest. The steps run in
 * the same order as in the other forgot-password tasks: base parameters, fixed action keys,
 * page-type mapping, an empty ForgotPwdResponseVO, and the call last.
 */
package com.cybemex.hss.myverizonged.forgotpwd.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.forgotpwd.vo.ForgotPwdResponseVO;

import java.util.HashMap;
import java.util.Map;

public class FpCreateNewPwdTask extends BaseTask
{
	private static final long serialVersionUID = 1L;
	public static String id = "FpCreateNewPwdTask";
	/**
	 * Empty table, so this task maps no page type to a screen, unlike the other forgot-password
	 * tasks.
	 */
	private static String[][] pgTypeForwardMapping = new String[][] 
			{

			};
	
	private String newPassword;
	private String confirmPassword;
	
	public FpCreateNewPwdTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String newPassword, String confirmPassword
	)
	{
		 super(mediatorId, handler, runnable);
		 this.newPassword = newPassword;
		 this.confirmPassword = confirmPassword;
	}

	public String getId() {
		return id;
	}
		
	@Override
	protected TaskResultVO  performBackgroundProcessing() 
	{
		HashMap<String, String> headers = new HashMap<String, String>();
		Map<String, String> paraMap = getReqParams(true);
		paraMap.put("drname", "accessManager");
		paraMap.put("draction", "validateForgotPasswordResetPassword");
		// Both values are sent exactly as given; nothing in this task compares them, so any
		// mismatch check happens outside it.
		paraMap.put("newPassword", newPassword);
		paraMap.put("confirmPassword", confirmPassword);
		
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ForgotPwdResponseVO());
		
		// make the service call at the end using helper method of the BaseTask 
		processRequest(headers, paraMap);
		return taskResultVO;
	}
}
