/*
 * Checks the usage-control password with a "validateLogin" request in the background. The password
 * travels in the request parameters, and the answer is parsed into a new login answer that is
 * stored in the controller before sending. A "validate" page type opens the allowance screen; a
 * "login" page type, meaning the password was not accepted, shows the error dialog instead of
 * returning to the login screen.
 */
package com.cybemex.hss.myverizonged.usagecontrol.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlValidateLoginRespVO;

import java.util.HashMap;
import java.util.Map;

public class UsageDataAllowanceValidateLoginTask extends BaseTask
{

	private static final long serialVersionUID = 1L;
	public static final String id = "UsageDataAllowanceValidateLoginTask";
	private static String[][] pgTypeForwardMapping =
	{
	{ "validate", "DataUsageAllowanceScreen" },
	{ "login", "ErrorDialog" }, };

	private ApplicationController appController = ApplicationController.getInstance();
	/**
	 * Despite its name, this holds the password passed to the constructor.
	 */
	private String login;

	public UsageDataAllowanceValidateLoginTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, String password)
	{
		super(mediatorId, handler, runnable);
		login = password;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing()
	{
		try
		{
			Map<String, String> headerparams = new HashMap<String, String>();
			Map<String, String> reqParams = getReqParams(true);
			reqParams.put("drname", "usagecontrol");
			reqParams.put("draction", "validateLogin");
			// Put into the map even when it is null.
			reqParams.put("password", login);
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsgCtrlValidateLoginRespVO());
			// Replaces the launch task's object in the controller, so a line-clicked flag set on
			// that object no longer applies.
			appController.setUsgCtrlAuthRespVO((UsgCtrlValidateLoginRespVO) taskResultVO.getResponseVO());
			processRequest(headerparams, reqParams);
		}
		catch (Exception e)
		{
			// Exceptions are only logged; the task result is returned either way.
			LogUtil.pst(e);
		}
		return taskResultVO;
	}

}
