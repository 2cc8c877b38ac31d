/*
 * Builds one deleteNotify request in this order: the common parameters from getReqParams(true),
 * the fixed drname and draction, the optional usageMdn, then notifyType and notifyValue. It sets
 * up a PageTypeProcessor with the single alerts forward and puts an empty UsageDataAlertsVO on
 * taskResultVO before it calls processRequest. It returns taskResultVO even after a caught
 * exception.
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
 * Removes one alert recipient of a line (drname alert, draction deleteNotify): notifyType is the
 * kind of entry ("contactNbr" or "email") and notifyValue the number or address.
 */
public class UsageDataDeleteNotifyTask extends BaseTask {
	public static final String id = "UsageDataDeleteNotifyTask";

	private static final long serialVersionUID = 1L;
	private String type;
	private String value;
	private String mdn = null;

	private static String[][] pgTypeForwardMapping = { { "alerts",
			"UsageDataAlertsScreen" } };

	public UsageDataDeleteNotifyTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion, String type, String value, String mdn) {
		super(mediatorId, viewHandler, revertTransistion);
		this.type = type;
		this.value = value;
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
			requestParam.put("draction", "deleteNotify");
			// A null mdn drops usageMdn from the request; type and value below are put with no
			// such check.
			if (mdn != null) {
				requestParam.put("usageMdn", mdn);
			}
			// Example: deleting a contact number puts notifyType=contactNbr and notifyValue set to
			// that number; an email entry puts email and the address.
			requestParam.put("notifyType", type);
			requestParam.put("notifyValue", value);
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsageDataAlertsVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			// An exception thrown before processRequest means no request is made; either way the
			// method returns taskResultVO.
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
