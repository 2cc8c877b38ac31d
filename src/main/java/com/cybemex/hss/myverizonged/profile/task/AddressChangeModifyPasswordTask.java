/*
 * Specialises the inherited password-change task for the address-change flow by overriding only
 * its id, page-type mapping and response-object hooks. The constructor passes the three password
 * strings straight to the parent unchanged.
 */
package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.profile.vo.AddressResponseVO;

public class AddressChangeModifyPasswordTask extends ModifyPasswordTask {

	private static final long serialVersionUID = 1L;

	public AddressChangeModifyPasswordTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler,
			Runnable callback, String currentPwd, String newPwd,
			String confPassWd) {
		super(mediatorId, handler, callback, currentPwd, newPwd, confPassWd);
	}

	public static String id = "AddressChangeModifyPasswordTask";

	/**
	 * Each row pairs a page type with a screen name. A newPassword page type leads to ErrorDialog,
	 * while prfl_addr_display returns to AddressChangeScreen.
	 */
	private static String[][] pgTypeForwardMapping = {
			{ "prfl_addr_display", "AddressChangeScreen" },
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
		return new AddressResponseVO();
	}

}
