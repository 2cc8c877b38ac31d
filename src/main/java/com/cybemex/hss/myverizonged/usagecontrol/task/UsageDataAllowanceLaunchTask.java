/*
 * Starts the usage-control flow with the "auth" request in the background, optionally for one
 * line. It creates the login answer, sets its line-clicked flag when a line is given, and stores
 * the answer in the controller before sending, so the mediator and the editing screens read the
 * same object. A "login" answer forwards to the login screen and a "validate" answer to the
 * allowance screen. getId also records this task's id in the app cache under "task".
 */
package com.cybemex.hss.myverizonged.usagecontrol.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlValidateLoginRespVO;

import java.util.HashMap;
import java.util.Map;

public class UsageDataAllowanceLaunchTask extends BaseTask
{

	private static final long serialVersionUID = 1L;
	public static final String id = "UsageDataAllowanceLaunchTask";
	private static String[][] pgTypeForwardMapping = { { "login", "LoginScreen" },
			{ "validate", "DataUsageAllowanceScreen" }, };
	private ApplicationController appController = ApplicationController.getInstance();
	private String line;

	public UsageDataAllowanceLaunchTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable)
	{
		super(mediatorId, handler, runnable);
		// Explicit null marks the no-line path: no usageMdn is sent and the flag stays unset.
		line = null;
	}

	public UsageDataAllowanceLaunchTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String mdn)
	{
		super(mediatorId, handler, runnable);
		line = mdn;
	}

	@Override
	public String getId()
	{
		// Runs on every getId call, so asking for the id also overwrites the cached "task" entry.
		AppCacheManager.cacheData("task", id);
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
			reqParams.put("draction", "auth");
			if (line != null)
			{
				reqParams.put("usageMdn", line);
			}
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsgCtrlValidateLoginRespVO());
			UsgCtrlValidateLoginRespVO respVO = (UsgCtrlValidateLoginRespVO)taskResultVO.getResponseVO();
			// The mediator reads this flag when forwarding; a true value adds
			// FLAG_ACTIVITY_CLEAR_TOP.
			if(line != null)
				respVO.setLineMdnClicked(true);
			// The answer is stored before processRequest, so the controller already holds it if
			// the request throws; in that case the exception is logged and the task result
			// returned.
			appController.setUsgCtrlAuthRespVO(respVO);
			processRequest(headerparams, reqParams);
		}
		catch (Exception e)
		{
			LogUtil.pst(e);
		}
		return taskResultVO;
	}

}
