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
 * @function this task will get the card information (expiry, CCID, ZIP code) form for the confirmed new card
 */
public class PaymentCardInfoTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentCardInfoTask";
	private EnterNewPaymentVO enterNewPaymentVO;
	private String saveCardInd;
	private static String[][]pgTypeForwardMapping = {
		{"validatedSuccess", "PaymentCardInfoScreen"}
		, {"validatedSuccessWithoutCCID", "PaymentCardInfoScreen"}
	};

	public PaymentCardInfoTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final EnterNewPaymentVO _enterNewPaymentVO,
			final String _saveCardInd) {
		super(mediatorId, serviceHandler, uiHandler);
		enterNewPaymentVO = _enterNewPaymentVO;
		saveCardInd = _saveCardInd;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		reqParameters.put("draction", "confirmNewCard");
		// "Y" when the user asked to save the card, else "N".
		reqParameters.put("saveCardInd", saveCardInd);
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new EnterNewPaymentVO());
		processRequest(headers,reqParameters);

		// The save choice is carried on to the card validation.
		EnterNewPaymentVO taskvo = (EnterNewPaymentVO)taskResultVO.getResponseVO();
		taskvo.setSave(enterNewPaymentVO.getSave());
		taskResultVO.setResponseVO(taskvo);
		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentCardInfoTask.id;
	}
}
