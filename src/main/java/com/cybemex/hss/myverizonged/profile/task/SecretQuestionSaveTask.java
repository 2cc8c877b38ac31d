package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Submits the chosen secret question and the answer twice with draction
 * validateChangeSecretQuestion. The reply goes into a plain ResponseVO.
 */
public class SecretQuestionSaveTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	private String questionId;
	private String answer;
	private String reEnterAnswer;

	public SecretQuestionSaveTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String questionId, String answer, String reEnterAnswer) {
		super(mediatorId, handler, callback);
		this.questionId = questionId;
		this.answer = answer;
		this.reEnterAnswer = reEnterAnswer;
	}

	public static String id = "SecretQuestionSaveTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"profileChangeSecretQSuccess","ChangeSecretQuestionConfirmScreen"}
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
		reqParams.put("drname", "profile");
		reqParams.put("draction", "validateChangeSecretQuestion");
		reqParams.put("selectSecretQuestionId", questionId);
		reqParams.put("secretQuestionAnswer", answer);
		reqParams.put("secretQuestionConfirmAnswer", reEnterAnswer);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
