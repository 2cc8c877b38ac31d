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

/**
 * Sends the same auth request as the launch task, but never with a line. The reply is a
 * usage-control login response, stored in the controller like the launch task's.
 */
public class UsageDataAllowanceTask extends BaseTask
{
	public static final String id = "UsageDataAllowanceTask";
	private static final long serialVersionUID = 1L;
	private static String[][] pgTypeForwardMapping =
	{
	{ "login", "LoginScreen" },
	{ "validate", "DataUsageAllowanceScreen" }, };
	private ApplicationController appController = ApplicationController.getInstance();

	public UsageDataAllowanceTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable)
	{
		super(mediatorId, handler, runnable);
	}

	@Override
	public String getId()
	{
		// As a side effect, this caches under "task" on every call the launch task's id, which the
		// login, new-password and secret-question screens continue with.
		AppCacheManager.cacheData("task", UsageDataAllowanceLaunchTask.id);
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
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsgCtrlValidateLoginRespVO());
			// The allowance screen reads this answer; the screens that edit it read the controller's.
			appController.setUsgCtrlAuthRespVO((UsgCtrlValidateLoginRespVO) taskResultVO.getResponseVO());
			processRequest(headerparams, reqParams);
		}
		catch (Exception e)
		{
			LogUtil.pst(e);
		}
		return taskResultVO;
	}

}
