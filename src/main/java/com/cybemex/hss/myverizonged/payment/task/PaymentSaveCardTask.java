/*
 * Builds and sends the request that saves a validated new card on the account.
 * performBackgroundProcessing takes the base parameters from getReqParams(true) and adds the
 * payment/saveCard action with saveCardInd "Y". It adds intCardIndic only when the task was built
 * with international true. It then installs the page type table and an empty EnterNewPaymentVO on
 * the task result before calling processRequest, and returns that same result.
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
 * @function this task will save the validated new card on the account
 */
public class PaymentSaveCardTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	/**
	 * Returned by getId.
	 */
	public static final String id = "PaymentSaveCardTask";
	private boolean international;
	/**
	 * Each row pairs an answer page type with a screen name: saveResult and duplicateCardError
	 * both stay on PaymentSaveCardScreen, maxcards leads to PaymentReplaceExistingScreen, and
	 * ccZipCodeReEnterSave leads to PaymentInternationalCardScreen.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"saveResult", "PaymentSaveCardScreen"}
		, {"duplicateCardError", "PaymentSaveCardScreen"}
		, {"maxcards", "PaymentReplaceExistingScreen"}
		, {"ccZipCodeReEnterSave", "PaymentInternationalCardScreen"}
	};

	public PaymentSaveCardTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final boolean _international) {
		super(mediatorId, serviceHandler, uiHandler);
		// Fixed for the task's life, so one instance always sends the same indicator.
		international = _international;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		reqParameters.put("draction", "saveCard");
		reqParameters.put("saveCardInd", "Y");
		// Sent once the user has confirmed that the card is an international card.
		if(international){
			reqParameters.put("intCardIndic", "Y");
		}
		// A new processor is made on each run, and the table and response VO are in place before
		// processRequest runs.
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new EnterNewPaymentVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentSaveCardTask.id;
	}
}
