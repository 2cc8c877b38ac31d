/*
 * Sends the expiry month and year, the ZIP code and, when required, the CCID of a newly entered
 * card for validation. The input EnterNewPaymentVO is read twice: once for the request fields and
 * again after processRequest. On the second read its save flag is copied onto the response, and
 * the response id is set to 2 before returning.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will send the user entered data for validation and get a response
 */
public class PaymentValidateNewCardTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentValidateNewCardTask";	
	public EnterNewPaymentVO enterNewPaymentVO;
	/**
	 * validateCardSuccess maps to EnterNewPaymentConfirmScreen, the same screen the check
	 * validation task targets.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"validateCardSuccess", "EnterNewPaymentConfirmScreen"}
	};
	public PaymentValidateNewCardTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final EnterNewPaymentVO enterNewPaymentVO
			) {
        super(mediatorId, serviceHandler, uiHandler);
        this.enterNewPaymentVO = enterNewPaymentVO;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "validateCard");
	    reqParameters.put("cardMonth", this.enterNewPaymentVO.getMonth());
	    reqParameters.put("cardYear", this.enterNewPaymentVO.getYear());
	    reqParameters.put("cardZip", this.enterNewPaymentVO.getZip());
	    // The CCID is sent unless the input's page type equals validatedSuccessWithoutCCID,
	    // ignoring case. For example, a page type of VALIDATEDSUCCESSWITHOUTCCID omits it, while
	    // any other value includes it. getPageInfo and its page type must be non-null, or this
	    // line throws NullPointerException.
	    if(!(this.enterNewPaymentVO.getPageInfo().getPageType()).equalsIgnoreCase("validatedSuccessWithoutCCID")){
	    	reqParameters.put("CCID", this.enterNewPaymentVO.getCcid());
	    }
	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new EnterNewPaymentVO());
	    processRequest(headers,reqParameters);

	    // This requires processRequest to leave an EnterNewPaymentVO in the result, or the cast
	    // fails.
	    EnterNewPaymentVO taskvo = (EnterNewPaymentVO)taskResultVO.getResponseVO();
	    taskvo.setId(2);
	    // The save choice comes from the caller's input, not from the server reply.
	    taskvo.setSave(enterNewPaymentVO.getSave());
	    taskResultVO.setResponseVO(taskvo);
	    return taskResultVO;
	}
	@Override
   	public String getId() {
		return PaymentValidateNewCardTask.id;
	}
}
