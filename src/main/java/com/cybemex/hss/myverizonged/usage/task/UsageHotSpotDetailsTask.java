/*
 * Loads hotspot usage details. Parameters from getReqParams(true) get drname "myusage" and
 * draction "mbcHotspot", plus selectedLine when a line was supplied. A one-row page-type table and
 * a fresh GetHotSpotDtlVO are installed before processRequest. Exceptions are logged, and
 * taskResultVO is still returned.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.GetHotSpotDtlVO;

import java.util.HashMap;
import java.util.Map;

public class UsageHotSpotDetailsTask extends BaseTask {
	public static final String id = "UsageHotSpotDetailsTask";

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null unless the four-argument constructor supplied a value. While it is null, no
	 * selectedLine parameter is sent.
	 */
	private String line = null;

	private static String[][] pgTypeForwardMapping = { { "HotSpot Details",
			"UsageHotSpotDetailsScreen" } };

	public UsageHotSpotDetailsTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion) {
		super(mediatorId, viewHandler, revertTransistion);
	}

	/**
	 * Stores the argument as given, so passing null behaves like the three-argument constructor.
	 */
	public UsageHotSpotDetailsTask(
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
			requestParam.put("draction", "mbcHotspot");
			// Only a non-null value is put, so the request leaves selectedLine out entirely
			// instead of sending a null entry.
			if (line != null) {
				requestParam.put("selectedLine", line);
			}
			// The processor and the response object are replaced on every run, before
			// processRequest is called.
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new GetHotSpotDtlVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
