package com.cybemex.hss.myverizonged.myfeatures.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Validates the login within the myfeatures flow. Success returns the features list.
 */
public class MyFeaturesValidateLoginTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static String id = MyFeaturesValidateLoginTask.class.getSimpleName();

	private String login = "";

    private static final String RESULT_SHOW_MY_FEATURES_LIST = "myFeaturesList";

	/**
	 * A "login" page type shows the error dialog, and "myFeaturesList" shows the list screen.
	 */
	private static String[][] pgTypeForwardMapping = {
            {"login", "ErrorDialog"},
			{RESULT_SHOW_MY_FEATURES_LIST, "MyFeaturesListScreen"}
	};

	/**
	 * @return A unique ID for this Task
	 */
	@Override
	public String getId() {
		return id;
	}

	public MyFeaturesValidateLoginTask(Class<? extends AbstractMediator> id, Handler handler, Runnable runnable, String _login) {
		super(id, handler, runnable);
		this.login = _login;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		//A HashMap to keep the HTTP header params
		Map<String, String> httpHeaderParams = new HashMap<String, String>();

		//A HashMap to keep the HTTP request params
		Map<String, String> httpReqParams = getReqParams(true);
		httpReqParams.put("drname", "myfeatures");

		//Put in HttpReqParams: draction and password
		httpReqParams.put("draction", "validateLogin");
		// The login value is sent under the "password" parameter.
		httpReqParams.put("password", this.login);
		// Cached before the request, so it is already set when the response is handled.
		AppCacheManager.cacheData("drName", "myfeatures");

		//Set the property pgTypeForwardMapping to the base class PageTypeProcessor
		this.pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

		//Set the returned ResponseVO
		taskResultVO.setResponseVO(new FeatureListResponseVO());
		this.processRequest(httpHeaderParams, httpReqParams);

		return this.taskResultVO;
	}

}
