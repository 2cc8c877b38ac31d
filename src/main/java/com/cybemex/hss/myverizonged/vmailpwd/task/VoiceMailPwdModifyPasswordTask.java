/*
 * Only the id, page mapping and response hooks differ from the parent. The constructor arguments
 * go straight through, so ModifyPasswordTask builds the request itself.
 */
package com.cybemex.hss.myverizonged.vmailpwd.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Reuses the password change from ModifyPasswordTask with the voice mail password id, page mapping
 * and response type.
 */
public class VoiceMailPwdModifyPasswordTask extends ModifyPasswordTask {

	private static final long serialVersionUID = 1L;

	public VoiceMailPwdModifyPasswordTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler,
			Runnable callback, String currentPwd, String newPwd,
			String confPassWd) {
		super(mediatorId, handler, callback, currentPwd, newPwd, confPassWd);
	}

	public static String id = "VoiceMailPwdModifyPasswordTask";

	/**
	 * A voiceMailPwd page returns to VoiceMailPwdScreen. A newPassword page is shown as
	 * ErrorDialog instead of a screen.
	 */
	private static String[][] pgTypeForwardMapping = {
			{ "voiceMailPwd", "VoiceMailPwdScreen" },
			{ "newPassword", "ErrorDialog" }, };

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
		// Returns a new ResponseVO on every call, so no response object is shared between calls.
		return new ResponseVO();
	}

}
