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
 * Checks the billing password within the myfeatures flow. A valid password returns the features
 * list.
 */
public class MyFeaturesValidateBPWTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static String id = MyFeaturesValidateBPWTask.class.getSimpleName();

	private String bpw;

	private static final String PARAM_BILLING_PASSWORD = "billing-password";

	private static final String RESULT_SHOW_MY_FEATURES_LIST = "myFeaturesList";

	/**
	 * The server asks for the billing password again after a zip code or SSN check. This page type
	 * is mapped to the invalid auth dialog.
	 */
	private static final String RESULT_ZIPCODE_SSN_VALID_PROVIDE_BILLING_PASSWORD = "bpw_auth";

	private static String[][] pgTypeForwardMapping = {
			{RESULT_SHOW_MY_FEATURES_LIST, "MyFeaturesListScreen"},
			{RESULT_ZIPCODE_SSN_VALID_PROVIDE_BILLING_PASSWORD, "InvalidAuthDialog"}
	};

	/**
	 * @return A unique ID for this Task
	 */
	@Override
	public String getId() {
		return id;
	}

	public MyFeaturesValidateBPWTask(Class<? extends AbstractMediator> id,
			Handler handler, Runnable runnable, String _bpw) {
		super(id, handler, runnable);

		bpw = _bpw;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		//A HashMap to keep the HTTP header params
		Map<String, String> httpHeaderParams = new HashMap<String, String>();

		//A HashMap to keep the HTTP request params
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");

		//Put in HttpReqParams: draction and billing password
		httpReqParams.put("draction", "validate-billing-password");
		// Sent under "billing-password" exactly as given to the constructor.
		httpReqParams.put(PARAM_BILLING_PASSWORD, bpw);

		//Set the property pgTypeForwardMapping to the base class PageTypeProcessor
		this.pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

		//Set the returned ResponseVO
		taskResultVO.setResponseVO(new FeatureListResponseVO());
		this.processRequest(httpHeaderParams, httpReqParams);

		return this.taskResultVO;
	}

}
