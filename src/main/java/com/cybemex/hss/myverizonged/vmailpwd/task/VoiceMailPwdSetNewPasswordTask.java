package com.cybemex.hss.myverizonged.vmailpwd.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the new voice mail password and its confirmation (draction set-new-password).
 */
public class VoiceMailPwdSetNewPasswordTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	private String newPassword;
	private String confirmPassword;

	public VoiceMailPwdSetNewPasswordTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String newPassword, String confirmPassword) {
		super(mediatorId, handler, callback);
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
	}

	public static String id = "VoiceMailPwdSetNewPasswordTask";

	private static String[][] pgTypeForwardMapping = {
			{"voiceMailPwdChanged","VoiceMailChangePwdResultScreen"}
		};

	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headers = new HashMap<String, String>();
		// Create and populate the object that will be used to
		// map the result
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "changevoicemailpassword");
		reqParams.put("draction", "set-new-password");
		reqParams.put("newPassword", newPassword);
		reqParams.put("confirmPassword", confirmPassword);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());

		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
