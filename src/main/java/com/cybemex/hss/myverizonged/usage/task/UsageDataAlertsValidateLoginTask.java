/*
 * Builds one validateLogin request from the common parameters plus the password. It sets up a
 * PageTypeProcessor with this task's forward table and puts an empty UsageDataAlertsVO on
 * taskResultVO, then calls processRequest. Exceptions are caught and logged, and taskResultVO is
 * returned either way.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the entered password with validateLogin for the data usage alerts. "alerts" opens the
 * alerts screen and "login" an error dialog.
 */
public class UsageDataAlertsValidateLoginTask extends BaseTask
{

	private static final long serialVersionUID = 1L;
	public static final String id = "UsageDataAlertsValidateLoginTask";
	private static String[][] pgTypeForwardMapping =
	{
	{ "alerts", "UsageDataAlertsScreen" },
	{ "login", "ErrorDialog" }, };

	private String login;

	public UsageDataAlertsValidateLoginTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, String password)
	{
		super(mediatorId, handler, runnable);
		// The password is kept as given; nothing here checks it for null or empty before it is
		// sent.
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
			// getReqParams(true) supplies the base map; the puts below add drname, draction and
			// password to it.
			Map<String, String> reqParams = getReqParams(true);
			reqParams.put("drname", "alert");
			reqParams.put("draction", "validateLogin");
			reqParams.put("password", login);
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsageDataAlertsVO());
			processRequest(headerparams, reqParams);
		}
		catch (Exception e)
		{
			// A failure is only logged, so the caller receives taskResultVO as far as it was
			// filled.
			LogUtil.pst(e);
		}
		return taskResultVO;
	}

}
