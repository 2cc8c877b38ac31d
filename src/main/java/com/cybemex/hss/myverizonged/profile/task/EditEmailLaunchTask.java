package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.vo.ProfileEditEmailRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the edit-email page with drname profile and draction editEmail. The reply is mapped into
 * a ProfileEditEmailRespVO.
 */
public class EditEmailLaunchTask extends BaseTask {
	
	private static final long serialVersionUID = 1L;

	public EditEmailLaunchTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId, handler, callback);
	}

	public static String id = "EditEmailLaunchTask";
		
	/**
	 * Only profileEditEmail is mapped, to EditEmailScreen.
	 */
	private static String[][] pgTypeForwardMapping = {
			{"profileEditEmail","EditEmailScreen"}
		};

	/**
	 * Unlike the two other launch tasks, getId here does not cache the id.
	 */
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
		reqParams.put("draction", "editEmail");
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ProfileEditEmailRespVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
