/*
 * Starts the edit-password flow by sending an accessManager editPassword request with subFunction
 * showEditPassword, then maps the editPassword page type to EditPasswordScreen. It takes no user
 * input. performBackgroundProcessing builds the parameters, sets up the page-type processor and an
 * empty ResponseVO, then calls processRequest and returns the shared taskResultVO.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

public class EditPasswordLaunchTask extends BaseTask {
	
	private static final long serialVersionUID = 1L;

	public EditPasswordLaunchTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId,handler, callback);
	}

	public static String id = "EditPasswordLaunchTask";
	
	private static String[][] pgTypeForwardMapping = {
			{"editPassword","EditPasswordScreen"}
		};
		
	/**
	 * Besides returning the id, each call writes it to AppCacheManager under the key task, so
	 * merely asking for the id updates that cache entry.
	 */
	public String getId() {
		AppCacheManager.cacheData("task", id);
		return id;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headers = new HashMap<String, String>();
		// Create and populate the object that will be used to
		// map the result
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "accessManager");
		reqParams.put("draction", "editPassword");
		reqParams.put("subFunction", "showEditPassword");
		
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		// The processor is replaced on every run, so no mapping from an earlier run is carried
		// over.
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
