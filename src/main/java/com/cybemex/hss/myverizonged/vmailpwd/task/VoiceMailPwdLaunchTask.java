package com.cybemex.hss.myverizonged.vmailpwd.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the voice mail password flow with drname changevoicemailpassword.
 */
public class VoiceMailPwdLaunchTask extends BaseTask {
	
	private static final long serialVersionUID = 1L;

	public VoiceMailPwdLaunchTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId, handler, callback);
	}

	public static String id = "VoiceMailPwdLaunchTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"voiceMailPwd","VoiceMailPwdScreen"}
		};

	public String getId() {
		// Every call to getId also stores this id under the "task" cache key, which the challenge
		// mediators read to pick the voice mail validate tasks.
		AppCacheManager.cacheData("task", id);
		return id;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headers = new HashMap<String, String>();
		// Create and populate the object that will be used to
		// map the result
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "changevoicemailpassword");
		reqParams.put("draction", "initiate-password-change");
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
