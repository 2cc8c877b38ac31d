package com.cybemex.hss.myverizonged.help.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * This class takes care of initiating request to server side and receiving
 * response from domain layer. The Help API requests an actionName to be passed
 * as a request param. Here draction is named as actionName. Also sets the
 * required request params.
 * 
 */
public class HelpTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	/**
	 * This maps page types to screens for the PageTypeProcessor, and every page type listed here
	 * forwards to HelpScreen.
	 */
	private static String[][] pgTypeForwardMapping = {
			{ "help", "HelpScreen" },
			{ "planhelp", "HelpScreen" },
			{ "findStoreHelp", "HelpScreen" },
			{ "paymentLocatorHelp", "HelpScreen" },
			{ "success_get_help_successful",
					"HelpScreen" },
			{ "featuresHelp", "HelpScreen" } };

	public static String id = "HelpTask";

	private String actionName = "";
	private Map<String, String> requestParamMap = new HashMap<String, String>();

	public HelpTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable currentRunnable) {
		super(mediatorId, handler, currentRunnable);
	}

	public String getActionName() {
		return actionName;
	}

	/**
	 * Set this before execute(), because performBackgroundProcessing reads it when the request is
	 * built.
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	protected void onProgressUpdate(String... progress) {

	}

	/**
	 * @param drName
	 *            the key to add to the request param map
	 * @param actionName
	 *            the value to add to the request param map
	 */
	public void addRequestParamMap(String drName, String actionName) {
		// A repeated key replaces the earlier value.
		this.requestParamMap.put(drName, actionName);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		LogUtil.d("HelpTask", "performBackgroundProcessing()");

		Map<String, String> reqHeaders = new HashMap<String, String>();
		// The field keeps the name as set, and only the copy sent as draction is remapped.
		String drAction = actionName;

		// The four usage help actions are matched ignoring case and all sent as "usage-help", so
		// "Usage-Data-Help" becomes "usage-help". Any other name is sent unchanged.
		if ("usage-main-help".equalsIgnoreCase(actionName)
				|| "usage-data-help".equalsIgnoreCase(actionName)
				|| "usage-minutes-help".equalsIgnoreCase(actionName)
				|| "usage-messaging-help".equalsIgnoreCase(actionName)) {
			drAction = "usage-help";
		}
		Map<String, String> reqParams = getReqParams(true);
		reqParams.putAll(requestParamMap);
		// drname is always "help", and draction carries the requested help action.
		reqParams.put("drname", "help");
		reqParams.put("draction", drAction);

		// A fresh processor, with its mapping, and an empty ResponseVO are set up on each run
		// before processRequest.
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());

		processRequest(reqHeaders, reqParams);
		return taskResultVO;
	}
}
