/*
 * Reuses the inherited secret-question update task in the edit-password flow; only the id, the
 * page-type mapping and the response object are overridden. The question id, answer and
 * confirmation pass unchanged to the parent constructor.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class EditPasswordUpdateSecretQuestionTask extends UpdateSecretQuestionTask {
	private static final long serialVersionUID = 1L;
	
	
	public EditPasswordUpdateSecretQuestionTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable callback, 
							String selectSecretQuestionId, String secretQuestionAnswer, String secretQuestionConfirmAnswer){
		super(mediatorId, handler, callback, selectSecretQuestionId, secretQuestionAnswer, secretQuestionConfirmAnswer);
	}
	
	public static String id = "EditPasswordUpdateSecretQuestionTask";

	/**
	 * editPassword routes back to EditPasswordScreen and secretQuestion to ErrorDialog, matching
	 * the rows EditPasswordModifyPasswordTask uses for the same screen.
	 */
	private static String[][] pgTypeForwardMapping = { 
		{"editPassword","EditPasswordScreen"}, 
		{"secretQuestion","ErrorDialog"} 
		};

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
		return new ResponseVO();
	}

}
