/*
 * Loads the payment terms and conditions and returns them as a PaymentTermsVO that also carries
 * where to go next and which payment account is in use. Only the payment/termCond action is sent
 * to the server. nextScreen and the PmtAcctInfoVO given to the constructor never reach the server;
 * they are attached to the response after processRequest.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentTermsVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will use to get the payment term and condition
 */
public class PaymentTermsAndConditionsTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentTermsAndConditionsTask";	
	/**
	 * This value is held only to be copied onto the response, and a null is passed through
	 * unchanged.
	 */
	private String nextScreen;
	private PmtAcctInfoVO pmtAcctInfoVO;
	/**
	 * A single page type, termConditionSuccess, maps to PaymentTermsAndConditionsScreen.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"termConditionSuccess", "PaymentTermsAndConditionsScreen"}
	};
	
	public PaymentTermsAndConditionsTask (
			final Class<? extends AbstractMediator> mediatorId, final Handler serviceHandler,
		    final Runnable uiHandler, final String _nextScreen, final PmtAcctInfoVO _pmtAcctInfoVO) {
	    super(mediatorId, serviceHandler, uiHandler);
	    nextScreen = _nextScreen;
	    pmtAcctInfoVO = _pmtAcctInfoVO;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
	    LogUtil.d("PaymentTermsAndConditionsTask", "performBackgroundProcessing");
	    TaskResultVO taskResultVO = getTaskResultVO();
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "termCond");

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new PaymentTermsVO());
	
	    processRequest(headers,reqParameters);
	    
	    // The cast requires a PaymentTermsVO in the result. The one set before processRequest
	    // satisfies this unless processRequest replaces it with another type.
	    PaymentTermsVO termsObj = (PaymentTermsVO)taskResultVO.getResponseVO();
	    termsObj.setNextScreen(nextScreen);
	    termsObj.setPmtAcctInfo(pmtAcctInfoVO);
	    taskResultVO.setResponseVO(termsObj);
	    return taskResultVO;
	}

	@Override
	public String getId() {
	    return PaymentTermsAndConditionsTask.id;
	}
}
