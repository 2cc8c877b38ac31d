/*
 * Specialises the inherited secret-question update task for the address-change flow, overriding
 * only the id, the page-type mapping and the response object. The chosen question id, answer and
 * confirmation go unchanged to the parent constructor.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.profile.vo.AddressResponseVO;

public class AddressChangeUpdateSecretQuestionTask extends UpdateSecretQuestionTask {
	private static final long serialVersionUID = 1L;
	
	
	public AddressChangeUpdateSecretQuestionTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable callback, 
							String selectSecretQuestionId, String secretQuestionAnswer, String secretQuestionConfirmAnswer){
		super(mediatorId, handler, callback, selectSecretQuestionId, secretQuestionAnswer, secretQuestionConfirmAnswer);
	}
	
	public static String id = "AddressChangeUpdateSecretQuestionTask";

	/**
	 * Rows pair a page type with a screen: secretQuestion goes to ErrorDialog and
	 * prfl_addr_display back to AddressChangeScreen.
	 */
	private static String[][] pgTypeForwardMapping = { { "prfl_addr_display", "AddressChangeScreen" }, 
		{ "secretQuestion", "ErrorDialog" }, };

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String[][] getPgTypeForwardMapping() {
		return pgTypeForwardMapping;
	}

	@Override
	public ResponseVO getResponseVO() {
		// A new AddressResponseVO is built on each call, so callers never share one instance.
		return new AddressResponseVO();
	}

}
