/*
 * Submits a new bank account for validation. The account number, account holder name and routing
 * number from the EnterNewPaymentVO given to the constructor are sent with the
 * payment/validateCheck action. After processRequest, the response EnterNewPaymentVO receives the
 * input's save flag so that choice is carried into the reply, and the result is returned.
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
 * @function this task will submit the user info to validate
 */
public class PaymentValidateNewCheckTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentValidateNewCheckTask";	
	public EnterNewPaymentVO enterNewPaymentVO;
	/**
	 * validateCheckSuccess maps to EnterNewPaymentConfirmScreen, the same screen the card
	 * validation task targets.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"validateCheckSuccess", "EnterNewPaymentConfirmScreen"}
	};
	public PaymentValidateNewCheckTask (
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
	    reqParameters.put("draction", "validateCheck");
	    // enterNewPaymentVO must be non-null here, because the constructor stores it without
	    // checking.
	    reqParameters.put("achAccNum", this.enterNewPaymentVO.getAccount());
	    reqParameters.put("achName", this.enterNewPaymentVO.getName());
	    reqParameters.put("achRoutingNum", this.enterNewPaymentVO.getRouting());
	    

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new EnterNewPaymentVO());
	    processRequest(headers,reqParameters);

	    // The cast needs an EnterNewPaymentVO in the result after processRequest, because any
	    // other type throws ClassCastException.
	    EnterNewPaymentVO taskvo = (EnterNewPaymentVO)taskResultVO.getResponseVO();
	    taskvo.setSave(enterNewPaymentVO.getSave());
	    taskResultVO.setResponseVO(taskvo);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return PaymentValidateNewCheckTask.id;
	}
}
