/*
 * Sends the gift card number and PIN the user entered for validation and returns the server's
 * reply as a GiftCardVO. The constructor keeps the EnterNewPaymentVO. performBackgroundProcessing
 * reads the number and PIN from it, addresses the giftcard handler with validateGC and installs
 * the page-type table. It returns the result object unchanged after processRequest.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;
import com.cybemex.hss.myverizonged.payment.vo.GiftCardVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will send user entered data for gift card validation and get a response
 */
public class PaymentValidateGiftCardTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentValidateGiftCardTask";	
	public EnterNewPaymentVO enterNewPaymentVO;
	/**
	 * A successful validation and a card with zero balance both lead to
	 * PaymentGiftCardSelectAmountScreen, so the two cases share one screen and differ only in page
	 * type.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"gcValidateSuccess", "PaymentGiftCardSelectAmountScreen"}
		, {"gcValidateZeroCardBalance", "PaymentGiftCardSelectAmountScreen"}
	};
	
	public PaymentValidateGiftCardTask (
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
	    // Unlike the other payment tasks here, drname is giftcard rather than payment.
	    reqParameters.put("drname", "giftcard");
	    reqParameters.put("draction", "validateGC");
	    reqParameters.put("gcNumber", this.enterNewPaymentVO.getGcNbr());
	    reqParameters.put("gcPinNumber", this.enterNewPaymentVO.getPin());
	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    // This object is set before processRequest and not read back, so the caller gets whatever
	    // object processRequest leaves in the result.
	    taskResultVO.setResponseVO(new GiftCardVO());
	    processRequest(headers,reqParameters);

	    return taskResultVO;
	}
	
	
	@Override
	public String getId() {
		return PaymentValidateGiftCardTask.id;
	}
}
