/*
 * Only the id, page mapping and response hooks are overridden. The three secret-question arguments
 * pass unchanged to UpdateSecretQuestionTask, which builds the request.
 */
package com.cybemex.hss.myverizonged.vmailpwd.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Reuses the secret-question update from UpdateSecretQuestionTask with the voice mail password id,
 * mapping and response type.
 */
public class VoiceMailPwdUpdateSecretQuestionTask extends UpdateSecretQuestionTask {
	private static final long serialVersionUID = 1L;


	public VoiceMailPwdUpdateSecretQuestionTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable callback,
							String selectSecretQuestionId, String secretQuestionAnswer, String secretQuestionConfirmAnswer){
		super(mediatorId, handler, callback, selectSecretQuestionId, secretQuestionAnswer, secretQuestionConfirmAnswer);
	}

	/**
	 * Public, static and not final, so this value is shared by every instance.
	 */
	public static String id = "VoiceMailPwdUpdateSecretQuestionTask";

	/**
	 * A voiceMailPwd page returns to VoiceMailPwdScreen. A secretQuestion page is shown as
	 * ErrorDialog rather than as a screen.
	 */
	private static String[][] pgTypeForwardMapping = { { "voiceMailPwd", "VoiceMailPwdScreen" },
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
		// Builds a new ResponseVO each call instead of keeping one.
		return new ResponseVO();
	}

}
