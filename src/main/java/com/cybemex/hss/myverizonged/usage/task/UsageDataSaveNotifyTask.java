/*
 * Turns a NotifySaveVO into one saveNotify request. The common parameters, drname, draction and
 * the optional usageMdn come first. Then each contact entry, followed by each email entry, becomes
 * one map key taken from its paramName, holding its paramValue. A PageTypeProcessor with the
 * alerts forward and an empty UsageDataAlertsVO are set up before processRequest is called, and
 * taskResultVO is returned in every case.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.NotifySaveContactVO;
import com.cybemex.hss.myverizonged.usage.vo.NotifySaveEmailVO;
import com.cybemex.hss.myverizonged.usage.vo.NotifySaveVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves who is notified of the data usage alerts of a line (drname alert, draction saveNotify).
 * Every contact number and email entry of the NotifySaveVO is sent as its own request parameter.
 */
public class UsageDataSaveNotifyTask extends BaseTask {
	public static final String id = "UsageDataSaveNotifyTask";

	private static final long serialVersionUID = 1L;
	/**
	 * Read only in performBackgroundProcessing; the constructor stores it as given.
	 */
	private NotifySaveVO notifySaveVO;
	private String mdn = null;

	private static String[][] pgTypeForwardMapping = { { "alerts",
			"UsageDataAlertsScreen" } };

	public UsageDataSaveNotifyTask(
			Class<? extends AbstractMediator> mediatorId, Handler viewHandler,
			Runnable revertTransistion, NotifySaveVO notifySaveVO, String mdn) {
		super(mediatorId, viewHandler, revertTransistion);
		this.notifySaveVO = notifySaveVO;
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
			requestParam.put("draction", "saveNotify");
			if (mdn != null) {
				requestParam.put("usageMdn", mdn);
			}
			// Keys come straight from the entries, so a later put with the same name replaces an
			// earlier one. Because email entries run after contact entries, an email entry wins
			// any clash. Example: contact (n1, v1) then email (n1, v2) leaves n1=v2.
			for (NotifySaveContactVO notifySaveContactVO : notifySaveVO.getNotifySaveContact()) {
				requestParam.put(notifySaveContactVO.getParamName(), notifySaveContactVO.getParamValue());
			}
			for (NotifySaveEmailVO notifySaveEmailVO : notifySaveVO.getNotifySaveEmail()) {
				requestParam.put(notifySaveEmailVO.getParamName(), notifySaveEmailVO.getParamValue());
			}
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new UsageDataAlertsVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			// A null notifySaveVO throws inside the try and is logged here, and no request is
			// sent.
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
