/*
 * Turns a ThresholdSaveVO into one saveThreshold request. The common parameters, drname, draction
 * and the optional usageMdn come first. Then each name entry, followed by each value entry,
 * becomes one map key taken from its paramName, holding its paramValue. A PageTypeProcessor with
 * the alerts forward and an empty UsageDataAlertsVO are set up before processRequest is called,
 * and taskResultVO is returned in every case.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.ThresholdSaveNameVO;
import com.cybemex.hss.myverizonged.usage.vo.ThresholdSaveVO;
import com.cybemex.hss.myverizonged.usage.vo.ThresholdSaveValueVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the data usage alert thresholds of a line (drname alert, draction saveThreshold). Every
 * name and value entry of the ThresholdSaveVO is sent as its own request parameter.
 */
public class UsageDataSaveThresholdTask extends BaseTask {
	public static final String id = "UsageDataSaveThresholdTask";

	private static final long serialVersionUID = 1L;
	/**
	 * Read only in performBackgroundProcessing; the constructor stores it as given.
	 */
	private ThresholdSaveVO thresholdSaveVO;
	private String mdn = null;

	private static String[][] pgTypeForwardMapping = { { "alerts",
			"UsageDataAlertsScreen" } };

	public UsageDataSaveThresholdTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion, ThresholdSaveVO thresholdSaveVO, String mdn) {
		super(mediatorId, viewHandler, revertTransistion);
		this.thresholdSaveVO = thresholdSaveVO;
		this.mdn = mdn;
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
			requestParam.put("drname", "alert");
			requestParam.put("draction", "saveThreshold");
			if (mdn != null) {
				requestParam.put("usageMdn", mdn);
			}
			// Names are put before values, and keys come straight from paramName. So when a name
			// entry and a value entry share a key, the value entry's paramValue is the one sent.
			// Example: name entry (t1, a) then value entry (t1, b) leaves t1=b.
			for (ThresholdSaveNameVO thresholdSaveNameVO : thresholdSaveVO.getThresholdSaveName()) {
				requestParam.put(thresholdSaveNameVO.getParamName(), thresholdSaveNameVO.getParamValue());
			}
			for (ThresholdSaveValueVO thresholdSaveValueVO : thresholdSaveVO.getThresholdSaveValue()) {
				requestParam.put(thresholdSaveValueVO.getParamName(), thresholdSaveValueVO.getParamValue());
			}
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsageDataAlertsVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			// A null thresholdSaveVO throws inside the try and is logged here, and no request is
			// sent.
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
