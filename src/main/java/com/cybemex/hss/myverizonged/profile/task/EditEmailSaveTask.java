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
 * Submits the new email with draction editEmailCnfm. The reply goes into a plain ResponseVO.
 */
public class EditEmailSaveTask extends BaseTask {

	private static final long serialVersionUID = 1L;
	
	private String email;

	public EditEmailSaveTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String email) {
		super(mediatorId, handler, callback);
		this.email = email;
	}

	public static String id = "EditEmailSaveTask";
		
	/**
	 * Only the profileEditEmailSuccess page type is mapped, to EditEmailConfirmScreen.
	 */
	private static String[][] pgTypeForwardMapping = {
			{"profileEditEmailSuccess","EditEmailConfirmScreen"}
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
		reqParams.put("draction", "editEmailCnfm");
		// The email is sent exactly as passed in; this class does no format check.
		reqParams.put("email", email);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
