/*
 * Sends the user's secret-question answer to the accessManager
 * validateForgotPasswordSecretQuestion action through BaseTask's processRequest and returns the
 * shared taskResultVO. Its page-type mapping sends the forgotPasswordResetPassword page type to
 * FpNewPasswordScreen.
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

public class ValidateSecretQuestionTask extends BaseTask
{
	private static final long serialVersionUID = 1L;
	public static String id = "ValidateSecretQuestionTask";
	private static String[][] pgTypeForwardMapping = new String[][] 
			{
				{"forgotPasswordResetPassword", "FpNewPasswordScreen"}
			};
	
	private String secretAnswer;
	
	public ValidateSecretQuestionTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String secretAnswer
	)
	{
		 super(mediatorId, handler, runnable);
		 this.secretAnswer = secretAnswer;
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
		paraMap.put("draction", "validateForgotPasswordSecretQuestion");
		// The answer is sent as given under the key answer, with no trimming or case change
		// applied here.
		paraMap.put("answer", secretAnswer);
		
		// A fresh PageTypeProcessor is created on each run and given this class's single-row
		// mapping before the call, so the mapping is in place when processRequest runs.
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ForgotPwdResponseVO());
		
		// make the service call at the end using helper method of the BaseTask 
		processRequest(headers, paraMap);
		return taskResultVO;
	}
}
