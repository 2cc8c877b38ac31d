/*
 * Submits a gift card payment in the background. It calls the giftcard service, not payment, with
 * the gcPayConfirmed action and the amount taken from the gift card answer. A success page type
 * opens the gift card success screen, while both the duplicate payment and failed gift card page
 * types open PaymentErrorScreen, so one error screen serves both failures.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.GiftCardVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will submit the payment of the selected amount from the gift card
 */
public class PaymentGiftCardSubmitTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentGiftCardSubmitTask";
	private GiftCardVO giftCardVO;
	private static String[][]pgTypeForwardMapping = {
		{"paymentSuccess", "PaymentGiftCardSuccessScreen"}
		, {"dupPaymentError", "PaymentErrorScreen"}
		, {"giftcardFailed", "PaymentErrorScreen"}
	};

	public PaymentGiftCardSubmitTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final GiftCardVO _giftCardVO) {
		super(mediatorId, serviceHandler, uiHandler);
		giftCardVO = _giftCardVO;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "giftcard");
		reqParameters.put("draction", "gcPayConfirmed");
		// The amount is the string from getPayAmt, sent without parsing or checks, so a blank or
		// malformed amount goes out as given; giftCardVO must not be null.
		reqParameters.put("amountToPay", giftCardVO.getPayAmt());
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new GiftCardVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentGiftCardSubmitTask.id;
	}
}
