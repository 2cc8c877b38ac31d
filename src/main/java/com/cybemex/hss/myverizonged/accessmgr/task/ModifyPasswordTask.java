/*
 * Abstract background task that asks the accessManager handler to validate a password change.
 * performBackgroundProcessing adds the current, new and confirmation passwords to the base request
 * parameters and builds a PageTypeProcessor from the subclass's forward mapping. It then stores
 * the subclass's response object in the inherited taskResultVO, and only after that calls
 * processRequest, returning that same result object. Subclasses supply the response type and the
 * mapping.
 */
package com.cybemex.hss.myverizonged.accessmgr.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

public abstract class ModifyPasswordTask extends BaseTask {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept exactly as passed in; nothing in this class compares the new and confirmation values,
	 * and all three are sent as request parameters unchanged.
	 */
	private String currentPassword;
	private String newPassword;
	private String confirmPassword;
	
	public ModifyPasswordTask(Class<? extends AbstractMediator> mediatorId,
                              Handler processingHandler, Runnable onCompletion,
                              String currentPassword, String newPassword, String confirmPassword) {

		super(mediatorId, processingHandler, onCompletion);

		this.currentPassword = currentPassword;
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
	}		

	@SuppressWarnings("unchecked")
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> params = getReqParams(true);
		params.put("drname", "accessManager");
		params.put("draction", "validateNewPassword");
		params.put("currPassword", currentPassword);
		params.put("newPassword", newPassword);
		params.put("confirmPassword", confirmPassword);

		// A fresh processor is created for each run and given its mapping before processRequest is
		// called.
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(getPgTypeForwardMapping());

	    taskResultVO.setResponseVO(getResponseVO());

		processRequest(headers, params);
		
		return taskResultVO;	
		
	}
	
    public abstract ResponseVO getResponseVO();
    public abstract String[][] getPgTypeForwardMapping();
}
