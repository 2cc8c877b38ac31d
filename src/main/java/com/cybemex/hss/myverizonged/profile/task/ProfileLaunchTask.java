package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.vo.ProfileLaunchVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the profile with drname profile and draction myprofiles. The reply is mapped into a
 * ProfileLaunchVO.
 */
public class ProfileLaunchTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public ProfileLaunchTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId, handler, callback);
	}

	public static String id = "ProfileLaunchTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"MyProfiles","ProfileScreen"}
		};

	public String getId() {
		// The challenge mediators read "task" to pick the profile validate tasks.
		AppCacheManager.cacheData("task", id);
		return id;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headers = new HashMap<String, String>();
		// Create and populate the object that will be used to
		// map the result
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "profile");
		reqParams.put("draction", "myprofiles");
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ProfileLaunchVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
