/*
 * The two constructors differ only in line: the first leaves it null, and the second stores the
 * given line number. performBackgroundProcessing builds the parameters and sets up a
 * PageTypeProcessor with the one forward. It puts a new GetDataDtlVO on taskResultVO and calls
 * processRequest. It returns taskResultVO even when an exception was caught and logged.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.GetDataDtlVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests data details (drname myusage, draction dataDetails) and parses the reply into a
 * GetDataDtlVO.
 */
public class UsageDataDetailsTask extends BaseTask {
	public static final String id = "UsageDataDetailsTask";

	private static final long serialVersionUID = 1L;
	private String line = null;

	/**
	 * The page type key is the text Data Details, space included, unlike the single-word keys of
	 * the alert tasks.
	 */
	private static String[][] pgTypeForwardMapping = { { "Data Details",
			"UsageDataDetailsScreen" } };

	public UsageDataDetailsTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion) {
		super(mediatorId, viewHandler, revertTransistion);
	}

	public UsageDataDetailsTask(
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
			requestParam.put("draction", "dataDetails");
			// Here the line is sent as selectedLine, not usageMdn; a null line sends neither.
			if (line != null) {
				requestParam.put("selectedLine", line);
			}
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new GetDataDtlVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
