/*
 * Runs the server request for the list of FAQ topics. It takes no id; performBackgroundProcessing
 * only adds the FAQ topics action to the base parameters. It maps page type "topic" to the topics
 * screen, sets an empty FAQResponseVO and calls processRequest. The task's mediator handles the
 * returned result.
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
 * Requests the FAQ topics (drname faq, draction faqtopics); "topic" leads to the topics screen.
 */
public class FAQTopicsTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "FAQTopicsTask";

	private static String[][] pgTypeForwardMapping = { { "topic", "FAQTopicScreen" } };

	public FAQTopicsTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
		super(mediatorId, handler, runnable);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			// Starts from the parameters that getReqParams(true) supplies. drname and draction
			// select the FAQ topics action.
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", "faq");
			requestParam.put("draction", "faqtopics");
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new FAQResponseVO());
			processRequest(httpReqHeader, requestParam);
		} catch (Exception e) {
			// Only logged. The caller receives the same taskResultVO and must check it for an
			// error.
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
