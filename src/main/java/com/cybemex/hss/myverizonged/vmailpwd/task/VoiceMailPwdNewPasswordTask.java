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
 * Fetches the page for entering a new voice mail password (draction new-password).
 */
public class VoiceMailPwdNewPasswordTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public VoiceMailPwdNewPasswordTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId, handler, callback);
	}

	public static String id = "VoiceMailPwdNewPasswordTask";

	private static String[][] pgTypeForwardMapping = {
			{"voiceMailNewPwd","VoiceMailChangePwdScreen"}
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
		reqParams.put("draction", "new-password");
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());

		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
