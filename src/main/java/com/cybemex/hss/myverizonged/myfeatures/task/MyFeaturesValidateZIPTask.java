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
 * Checks the billing zip code within the myfeatures flow. A valid zip code returns the features
 * list.
 */
public class MyFeaturesValidateZIPTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static String id = MyFeaturesValidateZIPTask.class.getSimpleName();

	private String zip;

	private static final String PARAM_ZIP = "zip";

	private static final String RESULT_SHOW_MY_FEATURES_LIST = "myFeaturesList";

	private static final String RESULT_PROVIDE_ZIPCODE = "auth";

	private static String[][] pgTypeForwardMapping = {
			{RESULT_SHOW_MY_FEATURES_LIST, "MyFeaturesListScreen"},
			{RESULT_PROVIDE_ZIPCODE, "InvalidAuthDialog"}
	};

	/**
	 * @return A unique ID for this Task
	 */
	@Override
	public String getId() {
		return id;
	}

	public MyFeaturesValidateZIPTask(Class<? extends AbstractMediator> id,
			Handler handler, Runnable runnable, String _zip) {
		super(id, handler, runnable);

		zip = _zip;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		//A HashMap to keep the HTTP header params
		Map<String, String> httpHeaderParams = new HashMap<String, String>();

		//A HashMap to keep the HTTP request params
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");

		//Put in HttpReqParams: draction and zip code
		httpReqParams.put("draction", "validate-billing-zipcode");
		httpReqParams.put(PARAM_ZIP, zip);

		//Set the property pgTypeForwardMapping to the base class PageTypeProcessor
		this.pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

		//Set the returned ResponseVO
		taskResultVO.setResponseVO(new FeatureListResponseVO());
		this.processRequest(httpHeaderParams, httpReqParams);

		return this.taskResultVO;
	}

}
