package com.cybemex.hss.myverizonged.faq.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the FAQ topics (drname faq, draction faqtopics) and forwards a "topic" page to
 * FAQTopicScreen.
 */
public class FAQTopicsTask extends BaseTask {
	public static final String id = "FAQTopicsTask";
	private static final long serialVersionUID = 1L;
	private static String[][] pgTypeForwardMapping = new String[][] {
		{Constants.PAGETYPE_FAQTOPIC, "FAQTopicScreen"},
	};

	public FAQTopicsTask(Class<? extends AbstractMediator> aMediatorId, Handler aHandler, Runnable aRunnable) {
		super(aMediatorId, aHandler, aRunnable);
	}

	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> headerInfo = new HashMap<String, String>();
			Map<String, String> params = getReqParams(true);
			params.put("drname", Constants.DRNAME_FAQ);
			params.put("draction", Constants.DRACTION_FAQ_TOPIC);
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new ResponseVO());

			processRequest(headerInfo, params);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
