package com.cybemex.hss.myverizonged.myfeatures.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureProcessListResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user's choices on the conflicts of a feature change (a JSON list of name and selected
 * "Y"/"N"). The answer is the review, or further conflicts.
 */
public class ProcessMyFeaturesConflictTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "ProcessMyFeaturesConflictTask";

	private static final String PARAM_FEATURE_CONFLICTS = "featureConflicts";

	private static String[][] pgTypeForwardMapping = {
			{ProcessMyFeaturesTask.RESULT_SHOW_FEATURE_REVIEW, "MyFeatureReviewScreen"},
			{ProcessMyFeaturesTask.RESULT_SHOW_FEATURE_CONFLICT, "MyFeatureConflictScreen"}
	};

	private String conflictJson;

	public ProcessMyFeaturesConflictTask(Class<? extends AbstractMediator> id, Handler handler, Runnable runnable,
			String conflictJson) {
		super(id, handler, runnable);
		this.conflictJson = conflictJson;
	}

	/**
	 * @return A unique ID for this Task
	 */
	@Override
	public String getId() {
		return ProcessMyFeaturesConflictTask.id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		//A HashMap to keep the HTTP header params
		Map<String, String> httpHeaderParams = new HashMap<String, String>();

		//A HashMap to keep the HTTP request params
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");

		//Put in HttpReqParams: draction, the choices and featuremdn
		httpReqParams.put("draction", "myfeaturesprocessList");
		httpReqParams.put(PARAM_FEATURE_CONFLICTS, conflictJson);
		final String deviceMdn = HttpConnectionManager.getInstance().getMdn();
		final String featureMdn = (String) AppCacheManager.getSessionData("featuremdn");
		if ( featureMdn != null && !"".equals(featureMdn) && !featureMdn.equals(deviceMdn) ) {
			httpReqParams.put("featuremdn", featureMdn);
		}

		//Set the property pgTypeForwardMapping to the base class PageTypeProcessor
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

		//Set the returned ResponseVO
		taskResultVO.setResponseVO(new FeatureProcessListResponseVO());

		processRequest(httpHeaderParams, httpReqParams);

		return taskResultVO;
	}

}
