/*
 * Fetches the about payments and credits text in the background. The request names the payment
 * service and its aboutPmtCrdt action, and an empty ResponseVO is set as the response before
 * processRequest runs it. The one mapped page type, paymentAndCredit, leads to
 * AboutPaymentsAndCreditsScreen, where the mediator's result handler caches the response under
 * that screen name.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will get the about payments and credits text
 */
public class AboutPaymentsAndCreditsTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AboutPaymentsAndCreditsTask";
	/**
	 * Each row pairs a page type the answer may carry with the screen to forward to; a page type
	 * not listed here has no row to match.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"paymentAndCredit", "AboutPaymentsAndCreditsScreen"}
	};

	public AboutPaymentsAndCreditsTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler) {
		super(mediatorId, serviceHandler, uiHandler);
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		reqParameters.put("draction", "aboutPmtCrdt");
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return AboutPaymentsAndCreditsTask.id;
	}
}
