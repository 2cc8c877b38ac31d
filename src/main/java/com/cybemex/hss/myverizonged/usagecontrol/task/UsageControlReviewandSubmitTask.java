/*
 * Builds the "reviewUsageControl" request from the chosen allowance, the stop-data choice, an
 * optional line and the text and email alert lists, then parses the answer into a review response.
 * A "Review" page type forwards to the review-and-submit screen. Any exception while building or
 * sending the request is logged, and the task result is still returned. The four-argument
 * constructor sets only the line, so allowance, stopData and both lists stay null for that path.
 */
package com.cybemex.hss.myverizonged.usagecontrol.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlRevRespVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UsageControlReviewandSubmitTask extends BaseTask
{

	public static final String id = "UsageControlReviewandSubmitTask";
	private static final long serialVersionUID = 1L;
	private static String[][] pgTypeForwardMapping =
	{
	{ "Review", "UsageControlReviewandSubmitScreen" }, };
	private ArrayList<String> txtAlrt;
	private ArrayList<String> emailAlrt;
	private String line;
	private String allowance;
	private String stopData;

	/**
	 * Keeps references to the caller's lists, not copies; a change to them before the task runs
	 * shows up in the request.
	 */
	public UsageControlReviewandSubmitTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			ArrayList<String> txtAlrts, ArrayList<String> emailAlrts, String allowance, String stopData, String usageMdn)
	{
		super(mediatorId, handler, runnable);
		this.txtAlrt = txtAlrts;
		this.emailAlrt = emailAlrts;
		this.line = usageMdn;
		this.allowance = allowance;
		this.stopData = stopData;
	}

	public UsageControlReviewandSubmitTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, String line)
	{
		super(mediatorId, handler, runnable);
		this.line = line;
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
			reqParams.put("draction", "reviewUsageControl");
			if (line != null)
				reqParams.put("usageMdn", line);
			// Unlike usageMdn, allowance and stopData are put into the map even when they are
			// null.
			reqParams.put("allowance", allowance);
			reqParams.put("stopData", stopData);
			int i;
			// Each recipient becomes an indexed key. For example, two text alerts give txtAlrt[0]
			// and txtAlrt[1], and an empty list adds no keys. A null list also adds no
			// keys.
			if (txtAlrt != null && txtAlrt.size() > 0)
			{
				// Text and email alerts use separate key prefixes, so both lists can start at
				// index 0 without colliding.
				for (i = 0; i < txtAlrt.size(); i++)
				{
					reqParams.put("txtAlrt[" + i + "]", txtAlrt.get(i));
				}
			}
			if (emailAlrt != null && emailAlrt.size() > 0)
			{
				for (i = 0; i < emailAlrt.size(); i++)
				{
					reqParams.put("emailAlrt[" + i + "]", emailAlrt.get(i));
				}
			}
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsgCtrlRevRespVO());
			processRequest(headerparams, reqParams);
		}
		catch (Exception e)
		{
			// Swallowing the exception means callers get taskResultVO in whatever state it
			// reached, for example without a response object if setup failed early.
			LogUtil.pst(e);
		}
		return taskResultVO;
	}

}
