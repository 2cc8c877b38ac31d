/*
 * Builds the request for the accessManager forgotPassword action and runs it through BaseTask's
 * processRequest, returning the shared taskResultVO. Before the call it installs this class's
 * page-type mapping and an empty ForgotPwdResponseVO as the response holder.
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

public class ForgotPasswordTask extends BaseTask
{
	private static final long serialVersionUID = 1L;
	public static String id = "ForgotPasswordTask";
	/**
	 * Each row pairs a page type with a screen name: forgotPassword goes to FpValidationScreen,
	 * and forgotPswdSecretQuetion, spelled exactly as in FpValidateTask, goes to
	 * FpSecretQuestionScreen.
	 */
	private static String[][] pgTypeForwardMapping = new String[][] 
			{
				{"forgotPassword", "FpValidationScreen"},
				{"forgotPswdSecretQuetion", "FpSecretQuestionScreen"}
			};

	
	public ForgotPasswordTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable
	)
	{
		 super(mediatorId, handler, runnable);
	}

	public String getId() {
		return id;
	}
		
	@Override
	protected TaskResultVO  performBackgroundProcessing() 
	{
		HashMap<String, String> headers = new HashMap<String, String>();
		// getReqParams(true) supplies the base parameters; the two puts then set drname and
		// draction, replacing any entries already under those keys.
		Map<String, String> paraMap = getReqParams(true);
		paraMap.put("drname", "accessManager");
		paraMap.put("draction", "forgotPassword");
		
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ForgotPwdResponseVO());
		
		// make the service call at the end using helper method of the BaseTask 
		processRequest(headers, paraMap);
		return taskResultVO;
	}
}
