package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Submits the new user ID with draction chgUsrID. The reply goes into a plain ResponseVO.
 */
public class UserIdSaveTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	private String userId;

	public UserIdSaveTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String userId) {
		super(mediatorId, handler, callback);
		this.userId = userId;
	}

	public static String id = "UserIdSaveTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"profileEditUserIDSuccess","ChangeUserIdConfirmScreen"}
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
		reqParams.put("draction", "chgUsrID");
		reqParams.put("userID", userId);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
