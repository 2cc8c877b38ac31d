/*
 * Reuses ModifyPasswordTask for the friends and family screens. The three password strings go
 * straight to the superclass constructor, and the overrides swap in this task's id, its own page
 * type mapping, and a new FNFResponseVO each time getResponseVO is called.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

/**
 * The Class FNFModifyPasswordTask.
 *
 */
public class FNFModifyPasswordTask extends ModifyPasswordTask {

	private static final long serialVersionUID = 1L;

	/** The id. */
	public static String id = "FNFModifyPasswordTask";

	/**
	 * Three page types lead to FNFManageListScreen, login leads to LoginScreen, and newPassword
	 * leads to ErrorDialog.
	 */
	private static String[][] pgTypeForwardMapping = { { "myFriendsFamily", "FNFManageListScreen" },
	        { "friendLevelActivationSuccess", "FNFManageListScreen" },
                { "confirmUpdate", "FNFManageListScreen" },
                { "login", "LoginScreen" },
                {"newPassword","ErrorDialog"}
        };

	/**
	 * Instantiates a new modify password task.
	 *
	 * @param handler the handler
	 * @param runnable the runnable
	 */
    public FNFModifyPasswordTask(final Class<? extends AbstractMediator> sClass, final Handler handler, final Runnable runnable,
            String currentPwd, String newPwd, String confPassWd) {
        super(sClass, handler, runnable, currentPwd, newPwd, confPassWd);
	}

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
		// A fresh object is built on every call rather than one shared instance being returned.
		return new FNFResponseVO();
	}

}
