/*
 * Sends the "deleteusagecontrols" request in the background and parses the answer into the same
 * save response type that the confirm task uses. The line number is added as usageMdn only when it
 * is not null. A "usageControlSuccess" page type maps to the success dialog, so the mediator
 * treats a delete and a save the same way.
 */
package com.cybemex.hss.myverizonged.usagecontrol.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlSaveRespVO;

import java.util.HashMap;
import java.util.Map;

public class UsageControlDeleteTask extends BaseTask
{
	public static final String id = "UsageControlDeleteTask";
	private static final long serialVersionUID = 1L;
	private static String[][] pgTypeForwardMapping =
	{
	{ "usageControlSuccess", "UsageControlSuccessDialog" }, };
	/**
	 * Null unless the four-argument constructor is used; a null line leaves usageMdn out of the
	 * request.
	 */
	String lineMdn;

	public UsageControlDeleteTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable)
	{
		super(mediatorId, handler, runnable);
	}

	public UsageControlDeleteTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, String line)
	{
		super(mediatorId, handler, runnable);
		lineMdn = line;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing()
	{
		Map<String, String> headerparams = new HashMap<String, String>();
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "usagecontrol");
		if (lineMdn != null)
			reqParams.put("usageMdn", lineMdn);
		reqParams.put("draction", "deleteusagecontrols");

		// Set up before processRequest so that the page-type mapping and response object belong to
		// this run rather than an earlier one.
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new UsgCtrlSaveRespVO());
		processRequest(headerparams, reqParams);
		return taskResultVO;
	}

}
