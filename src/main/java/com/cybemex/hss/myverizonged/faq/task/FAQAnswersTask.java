/*
 * Runs the server request for one sub topic's questions and their answers. The constructor keeps
 * the sub topic id. performBackgroundProcessing adds the id to the request parameters, installs
 * the page type mapping and an empty FAQResponseVO, then calls processRequest.
 * FAQMediator.handleResult later caches the response under the mapped screen name, but only when
 * no error was reported.
 */
package com.cybemex.hss.myverizonged.faq.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.faq.vo.FAQResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the questions and answers of a FAQ sub topic (drname faq, draction faqanswers,
 * subtopicId); "answers" leads to the questions screen.
 */
public class FAQAnswersTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "FAQAnswersTask";

	/**
	 * Each pair is {page type, screen name}. The screen name is also the key under which
	 * FAQMediator caches the response. The array is static, so all instances share it.
	 */
	private static String[][] pgTypeForwardMapping = { { "answers", "FAQQuestionScreen" } };

	private String subtopicId;

	public FAQAnswersTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String subtopicId) {
		super(mediatorId, handler, runnable);
		this.subtopicId = subtopicId;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", "faq");
			requestParam.put("draction", "faqanswers");
			requestParam.put("subtopicId", subtopicId);
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			// The response object is placed on the result before the request, so the mediator
			// finds a FAQResponseVO when it caches getResponseVO().
			taskResultVO.setResponseVO(new FAQResponseVO());
			processRequest(httpReqHeader, requestParam);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
