/*
 * Fetches the form for a new payment account in the background. The caller's draction is sent as
 * the action itself, and the page type of the answer picks one of three entry screens: for a card,
 * a checking account or a gift card. The empty EnterNewPaymentVO set before the request holds the
 * answer for whichever screen opens.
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
 * @function this task will get the form to enter a new card, checking account or gift card
 */
public class PaymentEnterNewAccountTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentEnterNewAccountTask";
	/**
	 * setNewCard, setNewCheck or setNewGC; the answer's page type picks the form.
	 */
	private String draction;
	private static String[][]pgTypeForwardMapping = {
		{"newCardPayment", "EnterNewCardScreen"}
		, {"newACHPayment", "EnterNewCheckingAccountScreen"}
		, {"newGiftCardPayment", "EnterGiftCardScreen"}
	};

	public PaymentEnterNewAccountTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String _draction) {
		super(mediatorId, serviceHandler, uiHandler);
		draction = _draction;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		// Unlike the other tasks, the action name comes from the caller, so any string, whether
		// one of the three listed on the field or not, is sent as is.
		reqParameters.put("draction", draction);
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new EnterNewPaymentVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentEnterNewAccountTask.id;
	}
}
