/*
 * Checks the user's credential for the edit-password flow by sending a validateLogin request, then
 * maps the reply to either the edit-password screen or an error dialog.
 * performBackgroundProcessing fills the parameters and installs a fresh PageTypeProcessor and an
 * empty ResponseVO. It then calls processRequest and returns the shared taskResultVO.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

public class EditPasswordValidateLoginTask extends BaseTask {
	
	private static final long serialVersionUID = 1L;

	private String login = "";
	
	public EditPasswordValidateLoginTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String login) {
		super(mediatorId, handler, callback);
		this.login = login;
	}

	public static String id = "EditPasswordValidateLoginTask";
	
	/**
	 * This constant serves twice, as the drname request value and as the page type mapped to
	 * EditPasswordScreen, so changing it alters both the request and the routing.
	 */
	public static final String RESULT_EDIT_PASSWORD_SCREEN = "editPassword";
		
	private static String[][] pgTypeForwardMapping = {
			{RESULT_EDIT_PASSWORD_SCREEN,"EditPasswordScreen"},
			{"login","ErrorDialog"}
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
		reqParams.put("drname", RESULT_EDIT_PASSWORD_SCREEN);
		reqParams.put("draction", "validateLogin");
		// The login value is sent under the key password.
		reqParams.put("password", login);
		
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
