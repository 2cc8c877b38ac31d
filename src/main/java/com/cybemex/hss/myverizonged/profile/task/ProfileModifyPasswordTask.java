/*
 * Keeps the three password entries and the request of ModifyPasswordTask, changing only what its
 * three overrides return.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.profile.vo.ProfileLaunchVO;

/**
 * Reuses the password change from ModifyPasswordTask with the profile id, page mapping and
 * response type.
 */
public class ProfileModifyPasswordTask extends ModifyPasswordTask {

	private static final long serialVersionUID = 1L;

	public ProfileModifyPasswordTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler,
			Runnable callback, String currentPwd, String newPwd,
			String confPassWd) {
		super(mediatorId, handler, callback, currentPwd, newPwd, confPassWd);
	}

	public static String id = "ProfileModifyPasswordTask";

	/**
	 * Each row pairs a page type from the reply with the screen or dialog to open: "MyProfiles"
	 * returns to ProfileScreen, and "newPassword" shows ErrorDialog.
	 */
	private static String[][] pgTypeForwardMapping = {
			{ "MyProfiles", "ProfileScreen" },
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
		// A fresh ProfileLaunchVO is built on every call, so replies never share one object.
		return new ProfileLaunchVO();
	}

}
