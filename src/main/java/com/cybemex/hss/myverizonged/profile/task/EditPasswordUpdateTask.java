/*
 * Submits a password change. The constructor keeps the current, new and confirmation passwords,
 * and performBackgroundProcessing sends them as an accessManager modifyPassword request. That
 * method first fills the parameters and attaches a fresh PageTypeProcessor and an empty
 * ResponseVO, and only then calls processRequest and returns the shared taskResultVO.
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

public class EditPasswordUpdateTask extends BaseTask {
	
	private static final long serialVersionUID = 1L;

	private String currentPassword;
	private String newPassword;
	private String confirmPassword;
	
	public EditPasswordUpdateTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String currentPassword,
			String newPassword, String confirmPassword) {
		super(mediatorId, handler, callback);
		this.currentPassword = currentPassword;
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
	}

	public static String id = "EditPasswordUpdateTask";
	
	/**
	 * Both the passwordConfirmation and the error page types lead to EditPasswordConfirmScreen, so
	 * a failed change lands on the same screen as a successful one.
	 */
	private static String[][] pgTypeForwardMapping = {
			{"passwordConfirmation","EditPasswordConfirmScreen"},
			{"error","EditPasswordConfirmScreen"}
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
		reqParams.put("drname", "accessManager");
		reqParams.put("draction", "modifyPassword");
		// The three values are sent as given under currPassword, newPassword and confirmPassword;
		// this method never compares them with each other.
		reqParams.put("currPassword", currentPassword);
		reqParams.put("newPassword", newPassword);
		reqParams.put("confirmPassword", confirmPassword);
		
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
