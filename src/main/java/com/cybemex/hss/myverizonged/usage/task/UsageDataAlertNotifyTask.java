/*
 * The constructor only stores the line; all the work happens in performBackgroundProcessing. That
 * method builds the parameter map and sets up a PageTypeProcessor with this task's one-row forward
 * table. It also puts a new UsageDataAlertsVO on the inherited taskResultVO before it calls
 * processRequest. It returns taskResultVO in every case, even after an exception has been caught
 * and logged.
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
 * Requests who is notified of the data usage alerts of a line (drname alert, draction setNotify)
 * and parses the reply into a UsageDataAlertsVO.
 */
public class UsageDataAlertNotifyTask extends BaseTask {
	public static final String id = "UsageDataAlertNotifyTask";

	private static final long serialVersionUID = 1L;
	private String mdn = null;

	private static String[][] pgTypeForwardMapping = { { "setAlertsNotify",
			"UsageDataAlertNotifyScreen" } };

	public UsageDataAlertNotifyTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion, String mdn) {
		super(mediatorId, viewHandler, revertTransistion);
		this.mdn = mdn;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		try {
			// The header map stays empty and is passed only because processRequest takes one.
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", "alert");
			requestParam.put("draction", "setNotify");
			// A null mdn leaves usageMdn out of the request altogether rather than sending an
			// empty value.
			if (mdn != null) {
				requestParam.put("usageMdn", mdn);
			}
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsageDataAlertsVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			// A failure at any step is only logged, so the caller gets taskResultVO as far as it
			// had been filled by then.
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
