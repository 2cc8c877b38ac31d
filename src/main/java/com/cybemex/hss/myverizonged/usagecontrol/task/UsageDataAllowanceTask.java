package com.cybemex.hss.myverizonged.usagecontrol.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the same auth request as the launch task, but never with a line. The reply goes into
 * UsageDataAlertsVO and is not stored in the controller.
 */
public class UsageDataAllowanceTask extends BaseTask
{
	public static final String id = "UsageDataAllowanceTask";
	private static final long serialVersionUID = 1L;
	private static String[][] pgTypeForwardMapping =
	{
	{ "login", "LoginScreen" },
	{ "validate", "DataUsageAllowanceScreen" }, };

	public UsageDataAllowanceTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable)
	{
		super(mediatorId, handler, runnable);
	}

	@Override
	public String getId()
	{
		// As a side effect, this caches the id under "task" on every call.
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
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsageDataAlertsVO());
			processRequest(headerparams, reqParams);
		}
		catch (Exception e)
		{
			LogUtil.pst(e);
		}
		return taskResultVO;
	}

}
