/*
 * Keeps the secret-question request of UpdateSecretQuestionTask, changing only what its three
 * overrides return.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.profile.vo.ProfileLaunchVO;

/**
 * Reuses the secret-question update from UpdateSecretQuestionTask with the profile id, mapping and
 * response type.
 */
public class ProfileUpdateSecretQuestionTask extends UpdateSecretQuestionTask {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The question id and both answers go to the parent unchanged; this class adds no checks of
	 * its own.
	 */
	public ProfileUpdateSecretQuestionTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable callback, 
							String selectSecretQuestionId, String secretQuestionAnswer, String secretQuestionConfirmAnswer){
		super(mediatorId, handler, callback, selectSecretQuestionId, secretQuestionAnswer, secretQuestionConfirmAnswer);
	}
	
	public static String id = "ProfileUpdateSecretQuestionTask";

	/**
	 * A "MyProfiles" reply returns to ProfileScreen, and a "secretQuestion" reply shows
	 * ErrorDialog.
	 */
	private static String[][] pgTypeForwardMapping = { { "MyProfiles", "ProfileScreen" }, 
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
		// A fresh ProfileLaunchVO is built on every call, so the reply is mapped into the same
		// type the profile launch uses.
		return new ProfileLaunchVO();
	}

}
