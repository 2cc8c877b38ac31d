/*
 * Sends a save request for a bank account (check) and returns the server's answer with two fields
 * copied from the caller's input. The constructor keeps the caller's EnterNewPaymentVO.
 * performBackgroundProcessing builds the payment/saveCheck parameters, installs the page-type
 * table and puts an empty EnterNewPaymentVO in the result. It then runs processRequest and copies
 * the account and name from the stored input onto whatever response object is left there.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.CheckInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will submit the user info to save check information
 */
public class PaymentSaveCheckTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentSaveCheckTask";	
	public EnterNewPaymentVO enterNewPaymentVO;
	/**
	 * Each row pairs a page type with a screen name: saveResult leads to PaymentSaveCheckScreen
	 * and maxachreached leads to PaymentReplaceExistingScreen.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"saveResult", "PaymentSaveCheckScreen"}
		, {"maxachreached", "PaymentReplaceExistingScreen"}
		};
	public PaymentSaveCheckTask (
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
	    reqParameters.put("draction", "saveCheck");
	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

	    taskResultVO.setResponseVO(new EnterNewPaymentVO());   	      
	    processRequest(headers,reqParameters);
	    // The cast requires processRequest to leave an EnterNewPaymentVO in the result, because
	    // any other type throws ClassCastException, and a null response fails on the next line.
	    EnterNewPaymentVO respVO = (EnterNewPaymentVO)taskResultVO.getResponseVO();
	    // getCheckInfo must hold at least three entries, since index 2 supplies the account and
	    // index 0 supplies the name.
	    respVO.setAccount(this.enterNewPaymentVO.getCheckInfo().get(2).getVal());//get ACH account
	    respVO.setName(this.enterNewPaymentVO.getCheckInfo().get(0).getVal());
	    taskResultVO.setResponseVO(respVO);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return PaymentSaveCheckTask.id;
	}
}
