/*
 * Asks the server to confirm pending feature changes, using drname "myfeatures" and draction
 * "myFeaturesConfirm". The target line comes from the featuremdn that MyFeaturesLaunchTask caches,
 * so a launch must run first for another line to be used. The reply is parsed into a
 * ConfirmMyFeaturesResponseVO, and page type "featConfirmSuccess" maps to
 * "MyFeaturesSuccessDialog", which the mediator shows as a dialog rather than a screen.
 */
package com.cybemex.hss.myverizonged.myfeatures.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.ConfirmMyFeaturesResponseVO;

import java.util.HashMap;
import java.util.Map;

public class ConfirmMyFeaturesTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "ConfirmMyFeaturesTask";

	public static final String RESULT_SHOW_FEATURE_CONFIRMATION = "myFeaturesConf";

	public static final String RESULT_SHOW_FEATURE_CONFIRMATION_SUCCESS = "featConfirmSuccess";

	/**
	 * Each row pairs a server page type with the forward screen name the mediator receives.
	 */
	private static String[][] pgTypeForwardMapping = {
		{RESULT_SHOW_FEATURE_CONFIRMATION_SUCCESS, "MyFeaturesSuccessDialog"}
	};

	public ConfirmMyFeaturesTask(Class<? extends AbstractMediator> id, Handler mediatorHandler, Runnable screenUpdater) {
		super(id, mediatorHandler, screenUpdater);
	}

	/**
	 * @return A unique ID for this Task
	 */
	@Override
	public String getId() {
		return ConfirmMyFeaturesTask.id;
	}


	@Override
	protected TaskResultVO performBackgroundProcessing() {
		LogUtil.d("ConfirmMyFeaturesTask", "performBackgroundProcessing()");

		//A HashMap to keep the HTTP header params
		Map<String, String> httpHeaderParams = new HashMap<String, String>();

		//A HashMap to keep the HTTP request params
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");

		//Put in HttpReqParams: drname, draction and featuremdn
		httpReqParams.put("draction", "myFeaturesConfirm");
		final String deviceMdn = HttpConnectionManager.getInstance().getMdn();
		final String featureMdn = (String) AppCacheManager.getSessionData("featuremdn");
		LogUtil.d("---------", "deviceMdn=" + deviceMdn + " featureMdn=" + featureMdn);
		// A null or "" value, or one equal to the device MDN, is left out. The request then
		// applies to the device's own line.
		if ( featureMdn != null && !"".equals(featureMdn) && !featureMdn.equals(deviceMdn) ) {
			httpReqParams.put("featuremdn", featureMdn);
		}

		//Set the property pgTypeForwardMapping to the base class PageTypeProcessor
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

		//Set the returned ResponseVO
		taskResultVO.setResponseVO(new ConfirmMyFeaturesResponseVO());

		processRequest(httpHeaderParams, httpReqParams);

		return taskResultVO;
	}

}
