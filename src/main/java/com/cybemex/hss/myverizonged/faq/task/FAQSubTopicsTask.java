/*
 * Runs the server request for the sub topics of one FAQ topic. The constructor keeps the topic id.
 * performBackgroundProcessing sends it with the FAQ sub topics action, installs a two-entry page
 * type mapping and an empty FAQResponseVO, then calls processRequest. FAQMediator then caches the
 * response under whichever screen the returned page type maps to.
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
 * Requests the sub topics of a FAQ topic (drname faq, draction faqsubtopics, topicId). "subtopic"
 * leads to the sub topics screen; a topic without sub topics answers "question" with its questions.
 */
public class FAQSubTopicsTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "FAQSubTopicsTask";

	/**
	 * Two outcomes for one request. For example, an answer with page type "question" is cached
	 * under "FAQQuestionScreen" and opens that screen, skipping the sub topic list.
	 */
	private static String[][] pgTypeForwardMapping = { { "subtopic", "FAQSubTopicScreen" },
			{ "question", "FAQQuestionScreen" } };

	private String topicId;

	public FAQSubTopicsTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String topicId) {
		super(mediatorId, handler, runnable);
		this.topicId = topicId;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			// The map from getReqParams(true) is extended here, and the three entries below select
			// the FAQ sub topics action for this topic.
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", "faq");
			requestParam.put("draction", "faqsubtopics");
			requestParam.put("topicId", topicId);
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new FAQResponseVO());
			processRequest(httpReqHeader, requestParam);
		} catch (Exception e) {
			// Only logged. The result is still returned, and the mediator's isError() check
			// decides whether any screen opens.
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
