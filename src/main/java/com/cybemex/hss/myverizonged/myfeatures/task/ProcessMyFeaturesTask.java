package com.cybemex.hss.myverizonged.myfeatures.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the features to add and to remove (names separated by ';').
 */
public class ProcessMyFeaturesTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "ProcessMyFeaturesTask";

	private static String[][] pgTypeForwardMapping = {
		{"myFeaturesConf", "MyFeatureReviewScreen"}
	};

	private String addFeatureList;
	private String removeFeatureList;

	public ProcessMyFeaturesTask(Class<? extends AbstractMediator> id, Handler mediatorHandler, Runnable screenUpdater,
			String addFeatureList, String removeFeatureList) {
		super(id, mediatorHandler, screenUpdater);
		this.addFeatureList = addFeatureList;
		this.removeFeatureList = removeFeatureList;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> httpHeaderParams = new HashMap<String, String>();
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");
		httpReqParams.put("draction", "myFeaturesProcess");
		httpReqParams.put("addFeatures", addFeatureList);
		httpReqParams.put("removeFeatures", removeFeatureList);
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new FeatureListResponseVO());
		processRequest(httpHeaderParams, httpReqParams);
		return taskResultVO;
	}
}
