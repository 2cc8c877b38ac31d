/*
 * Builds the POST parameters for the data meter's data details request and runs it in the
 * background. It gives the request an empty UpgradeCheckDataDetailsRespVO to fill and a page type
 * mapping that forwards to the landing page.
 */
package com.cybemex.hss.myverizonged.datameter.task;

import android.os.Handler;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.datameter.vo.UpgradeCheckDataDetailsRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the data details for the data meter landing page (drname upgradecheck, draction
 * getDataDetails, as DataMeterService does). "datameter_datadetails" leads to DataMeterLandingPage.
 */
public class DataMeterLandingTask extends BaseTask {

	private static final String TAG = "DataMeterLandingTask";

	public static final String id = "DataMeterLandingTask";

	private static final long serialVersionUID = 1L;

	/**
	 * Pairs of page type and screen name, handed to a new PageTypeProcessor on each run.
	 */
	private static String[][] pgTypeForwardMapping = { { "datameter_datadetails", "DataMeterLandingPage" } };

	/**
	 * Sent as retryNo.
	 */
	public int syncErrorAttempts = 0;

	public DataMeterLandingTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
		super(mediatorId, handler, runnable);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> headerParams = new HashMap<String, String>();
			Map<String, String> postparams = getReqParams(true);
			postparams.put("drname", "upgradecheck");
			postparams.put("draction", "getDataDetails");
			postparams.put("retryNo", String.valueOf(syncErrorAttempts));
			postparams.put("upgrade_check_flag", "localDB");
			postparams.put("fingerprint", android.os.Build.FINGERPRINT);
			// "deviceMode" is sent as "4G" only when the LTE check passes; otherwise the key is
			// left out entirely rather than sent with another value.
			if (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext)) {
				postparams.put("deviceMode", "4G");
			}
			postparams.put("doLogin", "true");
			LogUtil.d(TAG, "performBackgroundProcessing() retryNo=" + syncErrorAttempts);

			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			// The response object is set before processRequest runs; DataMeterLandingPage later
			// casts its cached answer to this same type.
			taskResultVO.setResponseVO(new UpgradeCheckDataDetailsRespVO());
			processRequest(headerParams, postparams);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
