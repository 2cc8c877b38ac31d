/*
 * Fetches one terms-and-conditions message, chosen by position, and returns it as a PaymentTermsVO
 * that also carries the position and the hasNext flag passed to the constructor. The position goes
 * to the server as messageId. After processRequest the same position and hasNext are written onto
 * the response object, so the caller receives the server text together with the paging values it
 * supplied.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentTermsVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will be used as the payment term and conditions details task
 */
public class PaymentTermsAndConditionsDetailsTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	/**
	 * The id string is PayBillTermsCondDetailsTask, not the class name; getId returns it, and the
	 * log tag at the start of performBackgroundProcessing uses the same text.
	 */
	public static final String id = "PayBillTermsCondDetailsTask";
	private String position;
	/**
	 * This is a boxed Boolean, so null is accepted and copied onto the response unchanged.
	 */
	private Boolean hasNext;
	private static String[][]pgTypeForwardMapping = {
		{"termDetailSuccess", "PaymentTermsAndConditionsDetailsScreen"}
	};
	
	public PaymentTermsAndConditionsDetailsTask (
			final Class<? extends AbstractMediator> mediatorId, 
			final Handler serviceHandler,
		    final Runnable uiHandler,
		    final String _position,
		    final Boolean _hasNext) {
	    super(mediatorId, serviceHandler, uiHandler);
	    position = _position;
	    hasNext = _hasNext;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
	    LogUtil.d("PayBillTermsCondDetailsTask", "performBackgroundProcessing");
	    TaskResultVO taskResultVO = getTaskResultVO();
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "termDetails");
	    reqParameters.put("messageId",position);

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new PaymentTermsVO());
	
	    processRequest(headers,reqParameters);
	    
	    // This requires processRequest to leave a PaymentTermsVO in the result, because any other
	    // type throws ClassCastException.
	    PaymentTermsVO termsObj = (PaymentTermsVO)taskResultVO.getResponseVO();
	    termsObj.setHasNext(hasNext);
	    termsObj.setPosition(position);
	    taskResultVO.setResponseVO(termsObj);
	    return taskResultVO;
	}

	@Override
	public String getId() {
	    return PaymentTermsAndConditionsDetailsTask.id;
	}
}
