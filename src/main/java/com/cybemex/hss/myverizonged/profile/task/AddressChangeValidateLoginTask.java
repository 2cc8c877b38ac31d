/*
 * Sends an address-change validateLogin request with the user-supplied credential and maps the
 * returned page type to a screen. The constructor stores the value. performBackgroundProcessing
 * then fills the request parameters and installs a fresh PageTypeProcessor with this class's
 * mapping, plus an empty AddressResponseVO on the shared taskResultVO, and only after that calls
 * processRequest.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.vo.AddressResponseVO;

import java.util.HashMap;
import java.util.Map;

public class AddressChangeValidateLoginTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	private String login;
	
	public AddressChangeValidateLoginTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback,String login) {
		super(mediatorId, handler, callback);
		this.login = login;
	}

	public static String id = "AddressChangeValidateLoginTask";
		
	/**
	 * A login page type routes to ErrorDialog; prfl_addr_display routes to AddressChangeScreen.
	 */
	private static String[][] pgTypeForwardMapping = {
			{"prfl_addr_display","AddressChangeScreen"},
			{ "login", "ErrorDialog" }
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
		reqParams.put("drname", "addressChange");
		reqParams.put("draction", "validateLogin");
		// The stored login value goes out under the request key password, not login.
		reqParams.put("password", login);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new AddressResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
