/*
 * Fetches the feature list for a line using drname "myfeatures" and draction "FeatureAuth",
 * mapping page type "myFeaturesList" to "MyFeaturesListScreen". The reply is parsed into a
 * FeatureListResponseVO. Each run caches the requested MDN under "featuremdn", which
 * ConfirmMyFeaturesTask reads later, and each getId call caches the id under "task".
 */
package com.cybemex.hss.myverizonged.myfeatures.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;

import java.util.HashMap;
import java.util.Map;

public class MyFeaturesLaunchTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	/**
	 * Equals "MyFeaturesLaunchTask"; the mediator compares it against the current task id ignoring
	 * case.
	 */
	public static String id = MyFeaturesLaunchTask.class.getSimpleName();


	private static String[][] pgTypeForwardMapping = {
			{"myFeaturesList", "MyFeaturesListScreen"}
	};

	private String featureMdn;

	public MyFeaturesLaunchTask(final Class<? extends AbstractMediator> id, final Handler handler, final Runnable runnable, final String featureMdn) {
		super(id, handler, runnable);
		this.featureMdn = featureMdn;
	}

	@Override
	public String getId() {
		// A side effect on every call: the id is cached under "task" before it is returned.
		AppCacheManager.cacheData("task", id);
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		final String deviceMdn = HttpConnectionManager.getInstance().getMdn();


		//A HashMap to keep the HTTP header params
		Map<String, String> httpHeaderParams = new HashMap<String, String>();

		//A HashMap to keep the HTTP request params
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");

		//Put in HttpReqParams: drname, draction and featuremdn
		httpReqParams.put("draction", "FeatureAuth");
		// For example, with a device MDN equal to featureMdn, or with featureMdn "", the parameter
		// is left out.
		if ( featureMdn != null && !"".equals(featureMdn) && !featureMdn.equals(deviceMdn) ) {
			httpReqParams.put("featuremdn", featureMdn);
		}
		// This is cached even when it is empty or equal to the device MDN, replacing whatever an
		// earlier launch stored.
		AppCacheManager.cacheData("featuremdn", featureMdn);

		//Set the property pgTypeForwardMapping to the base class PageTypeProcessor
		this.pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

		// Set the returned ResponseVO
		taskResultVO.setResponseVO(new FeatureListResponseVO());

		//Finally, start the HTTP connection with the server
		this.processRequest(httpHeaderParams, httpReqParams);

		return this.taskResultVO;
	}


	/**
	 * The mediator reads this when building the launch forward's "featuremdn" extra.
	 */
	public String getFeatureMdn() {
		return featureMdn;
	}

	public void setFeatureMdn(String featureMdn) {
		this.featureMdn = featureMdn;
	}


}
