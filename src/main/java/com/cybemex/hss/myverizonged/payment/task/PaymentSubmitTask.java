package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSuccessVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will submit the payment of the selected amount from the selected account
 */
public class PaymentSubmitTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentSubmitTask";
	private PaymentSelectAmountResponseVO paymentSelectAmountResponseVO;
	private static String[][]pgTypeForwardMapping = {
		{"paymentSuccess", "PaymentSuccessScreen"}
		, {"cciderror", "PaymentInvalidCcidScreen"}
		, {"reenterzipcode", "PaymentInvalidZipScreen"}
		, {"ccidZipCodeError", "PaymentInvalidCcidZipScreen"}
		, {"ccidfailed", "PaymentErrorScreen"}
		, {"zipcodefailed", "PaymentErrorScreen"}
		, {"achpayerror", "PaymentErrorScreen"}
		, {"payTechError", "PaymentErrorScreen"}
		, {"duplicatePayment", "PaymentErrorScreen"}
		, {"dupPaymentError", "PaymentErrorScreen"}
	};

	public PaymentSubmitTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final PaymentSelectAmountResponseVO _paymentSelectAmountResponseVO) {
		super(mediatorId, serviceHandler, uiHandler);
		paymentSelectAmountResponseVO = _paymentSelectAmountResponseVO;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		// A checking account (achPayment page) is paid on the date chosen on the select amount
		// screen; a card is paid at once.
		if(paymentSelectAmountResponseVO.getPageInfo().getPageType().equalsIgnoreCase("achPayment")){
			reqParameters.put("draction", "achPayConfirmed");
			reqParameters.put("currentDate", paymentSelectAmountResponseVO.getPayDt());
		}else{
			reqParameters.put("draction", "cardPayConfirmed");
		}
		reqParameters.put("amountToPay", paymentSelectAmountResponseVO.getPayAmt());
		// The co-branded card flow sets the type ("CCID") and the CCID the user entered.
		if(paymentSelectAmountResponseVO.getType() != null){
			reqParameters.put("actionFlow", paymentSelectAmountResponseVO.getType());
			reqParameters.put("CCID", paymentSelectAmountResponseVO.getCcid());
		}
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new PaymentSuccessVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentSubmitTask.id;
	}
}
