/*
 * Reuses the inherited password-change task in the edit-password flow, overriding only the id, the
 * page-type mapping and the response object. The current, new and confirmation passwords go
 * unchanged to the parent constructor.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class EditPasswordModifyPasswordTask extends ModifyPasswordTask {

	private static final long serialVersionUID = 1L;

	public EditPasswordModifyPasswordTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler,
			Runnable callback, String currentPwd, String newPwd,
			String confPassWd) {
		super(mediatorId, handler, callback, currentPwd, newPwd, confPassWd);
	}

	public static String id = "EditPasswordModifyPasswordTask";

	/**
	 * editPassword returns to EditPasswordScreen and newPassword opens ErrorDialog; unlike the
	 * address-change variant, the response object here is a plain ResponseVO.
	 */
	private static String[][] pgTypeForwardMapping = {
			{ "editPassword", "EditPasswordScreen" },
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
		return new ResponseVO();
	}

	
}
