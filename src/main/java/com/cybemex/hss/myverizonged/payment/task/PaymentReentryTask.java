/*
 * Retries a declined card payment in the background with the CCID, the ZIP code or both
 * re-entered. It sends cardPayConfirmed with reenterData set to Y and adds only the values the
 * caller passed. A success page type maps to PaymentSuccessScreen, and three failure page types,
 * for a bad CCID, a bad ZIP code or a technical error, map to PaymentErrorScreen.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSuccessVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will submit the CCID and/or ZIP code re-entered for a declined card payment
 */
public class PaymentReentryTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentReentryTask";
	private String actionFlow;
	private String ccid;
	private String zip;
	private static String[][]pgTypeForwardMapping = {
		{"paymentSuccess", "PaymentSuccessScreen"}
		, {"ccidfailed", "PaymentErrorScreen"}
		, {"zipcodefailed", "PaymentErrorScreen"}
		, {"payTechError", "PaymentErrorScreen"}
	};

	public PaymentReentryTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String _actionFlow,
			final String _ccid,
			final String _zip) {
		super(mediatorId, serviceHandler, uiHandler);
		actionFlow = _actionFlow;
		ccid = _ccid;
		zip = _zip;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		reqParameters.put("draction", "cardPayConfirmed");
		// actionFlow tells which values are re-entered: "CCID", "ZIP" or "CCID-ZIP".
		reqParameters.put("actionFlow", actionFlow);
		reqParameters.put("reenterData", "Y");
		// A null value leaves its key out rather than sending it empty: with actionFlow "ZIP", a
		// null ccid and a set zip, only cardZip is added. An empty string is not null and is still
		// sent.
		if(ccid != null){
			reqParameters.put("CCID", ccid);
		}
		if(zip != null){
			reqParameters.put("cardZip", zip);
		}
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new PaymentSuccessVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentReentryTask.id;
	}
}
