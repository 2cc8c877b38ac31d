package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.vo.ProfileEditUserIDRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the change-user-ID page with drname profile and draction chgUsrIDMsg. The reply is
 * mapped into a ProfileEditUserIDRespVO.
 */
public class UserIdLaunchTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public UserIdLaunchTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId, handler, callback);
	}

	public static String id = "UserIdLaunchTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"profileEditUserID","ChangeUserIdScreen"}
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
		reqParams.put("draction", "chgUsrIDMsg");
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ProfileEditUserIDRespVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
