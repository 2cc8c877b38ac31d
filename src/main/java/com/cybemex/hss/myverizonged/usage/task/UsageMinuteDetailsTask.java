/*
 * Loads minute usage details. Parameters from getReqParams(true) get drname "myusage" and draction
 * "minuteDetails", plus selectedLine when a line was given at construction. A one-row page-type
 * table and a fresh GetMinDtlVO are installed before processRequest. Exceptions are logged, and
 * the current taskResultVO is still returned.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.GetMinDtlVO;

import java.util.HashMap;
import java.util.Map;

public class UsageMinuteDetailsTask extends BaseTask {
	/**
	 * This is the value getId returns; it reads "Minutes", while the class name reads "Minute".
	 */
	public static final String id = "UsageMinutesDetailsTask";

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null unless the four-argument constructor supplied a value. While it is null,
	 * selectedLine is not sent.
	 */
	private String line = null;

	private static String[][] pgTypeForwardMapping = { { "Minute Details",
			"UsageMinutesDetailsScreen" } };

	public UsageMinuteDetailsTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion) {
		super(mediatorId, viewHandler, revertTransistion);
	}

	/**
	 * Stores the argument unchanged, so passing null matches the three-argument constructor.
	 */
	public UsageMinuteDetailsTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion, String LineNumber) {
		super(mediatorId, viewHandler, revertTransistion);
		line = LineNumber;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		try {
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", "myusage");
			requestParam.put("draction", "minuteDetails");
			// The null check keeps selectedLine out of the request when no line was supplied.
			if (line != null) {
				requestParam.put("selectedLine", line);
			}
			// The processor and response object are replaced on each run, ahead of processRequest.
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new GetMinDtlVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
