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
 * Sends the ssn value given to the constructor for validation within the profile flow.
 */
public class ProfileValidateSSNTask extends BaseTask {

	private static final long serialVersionUID = 1L;
	
	private String ssn;

	public ProfileValidateSSNTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable callback, String ssn) {
		super(mediatorId, handler, callback);
		this.ssn = ssn;
	}

	public static String id = "ProfileValidateSSNTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"MyProfiles","ProfileScreen"},
			{ "ssn_auth", "InvalidAuthDialog" } 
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
		reqParams.put("draction", "validate-ssn");
		reqParams.put("ssn", ssn);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ProfileLaunchVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
