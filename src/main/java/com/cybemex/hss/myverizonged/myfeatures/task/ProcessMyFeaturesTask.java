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
 * Sends the features to add and to remove (names ending with ';') for review. The answer is the
 * review, or the conflicts to resolve first.
 */
public class ProcessMyFeaturesTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "ProcessMyFeaturesTask";

	private static final String PARAM_ADD_FEATURES = "addFeatureList";

	private static final String PARAM_REMOVE_FEATURES = "removeFeatureList";

	public static final String RESULT_SHOW_FEATURE_REVIEW = "myFeaturesReview";

	public static final String RESULT_SHOW_FEATURE_CONFLICT = "myFeaturesConflict";

	private static String[][] pgTypeForwardMapping = {
			{RESULT_SHOW_FEATURE_REVIEW, "MyFeatureReviewScreen"},
			{RESULT_SHOW_FEATURE_CONFLICT, "MyFeatureConflictScreen"}
	};

	private String addFeatureList;

	private String removeFeatureList;

	public ProcessMyFeaturesTask(Class<? extends AbstractMediator> id, Handler handler, Runnable runnable,
			String addFeatureList, String removeFeatureList) {
		super(id, handler, runnable);
		this.addFeatureList = addFeatureList;
		this.removeFeatureList = removeFeatureList;
	}

	/**
	 * @return A unique ID for this Task
	 */
	@Override
	public String getId() {
		return ProcessMyFeaturesTask.id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		//A HashMap to keep the HTTP header params
		Map<String, String> httpHeaderParams = new HashMap<String, String>();

		//A HashMap to keep the HTTP request params
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");

		//Put in HttpReqParams: draction, the features to add and to remove, and featuremdn
		httpReqParams.put("draction", "myfeaturesprocessList");
		httpReqParams.put(PARAM_ADD_FEATURES, addFeatureList);
		httpReqParams.put(PARAM_REMOVE_FEATURES, removeFeatureList);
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
