package com.cybemex.hss.myverizonged.vmailpwd.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdNewPasswordTask;
import com.cybemex.hss.myverizonged.vmailpwd.task.VoiceMailPwdSetNewPasswordTask;

/**
 * Starts the voice mail password tasks and forwards to the screen each result names.
 */
public class VoiceMailPwdMediator extends AbstractMediator {

	@Override
	public ActionForward handleResult(BaseTask baseTask) {
		return new ActionForward(baseTask.getForwardScreen(), new Intent());
	}

	/**
	 * Starts the task that fetches the new password page.
	 */
	public void executeNewPasswordAction() {
		((BaseActivity)activity).showProgressDialog();
		new VoiceMailPwdNewPasswordTask(getId(), handler, runnable).execute();
	}

	/**
	 * Starts the task that sets the new password.
	 */
	public void executeSetNewPasswordAction(String newPassword, String confirmPassword) {
		((BaseActivity)activity).showProgressDialog();
		new VoiceMailPwdSetNewPasswordTask(getId(), handler, runnable, newPassword, confirmPassword).execute();
	}

	@Override
	public Class<VoiceMailPwdMediator> getId() {
		return VoiceMailPwdMediator.class;
	}
}
