package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.vo.ProfileLaunchVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the billing password given to the constructor for validation within the profile flow.
 */
public class ProfileValidateBPWTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	private String bpw;
	
	public ProfileValidateBPWTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable callback, String bpw) {
		super(mediatorId,handler,callback);
		this.bpw = bpw;
	}

	public static String id = "ProfileValidateBPWTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"MyProfiles","ProfileScreen"},
			{ "bpw_auth", "InvalidAuthDialog" }
		};

	public String getId() {
		return id;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headers = new HashMap<String, String>();
		// Create and populate the object that will be used to
		// map the result
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "profile");
		reqParams.put("draction", "validate-billing-password");
		reqParams.put("billing-password", bpw);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ProfileLaunchVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
