package com.cybemex.hss.myverizonged.usage.task;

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
 * Opens the data usage alerts (drname alert, draction auth), optionally for one line. "alerts"
 * leads to the alerts screen and "login" to the login screen.
 */
public class UsageDataAlertsLaunchTask extends BaseTask
{

	private static final long serialVersionUID = 1L;
	public static final String id = "UsageDataAlertsLaunchTask";
	private static String[][] pgTypeForwardMapping = { { "login", "LoginScreen" },
			{ "alerts", "UsageDataAlertsScreen" }, };
	private String line;

	public UsageDataAlertsLaunchTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable)
	{
		super(mediatorId, handler, runnable);
		line = null;
	}

	public UsageDataAlertsLaunchTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String mdn)
	{
		super(mediatorId, handler, runnable);
		line = mdn;
	}

	@Override
	public String getId()
	{
		// Caches the id under "task", so the login, new password and secret question screens
		// continue this flow.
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
			reqParams.put("drname", "alert");
			reqParams.put("draction", "auth");
			if (line != null)
			{
				reqParams.put("usageMdn", line);
			}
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
