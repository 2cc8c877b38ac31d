package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.CardInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will submit the new card number and nick name for confirmation
 */
public class PaymentNewCardNumberTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentNewCardNumberTask";
	private EnterNewPaymentVO enterNewPaymentVO;
	private static String[][]pgTypeForwardMapping = {
		{"newCardConfirm", "EnterNewPaymentConfirmScreen"}
	};

	public PaymentNewCardNumberTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final EnterNewPaymentVO _enterNewPaymentVO) {
		super(mediatorId, serviceHandler, uiHandler);
		enterNewPaymentVO = _enterNewPaymentVO;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		reqParameters.put("draction", "setNewCardAddtl");
		// Card info 0 holds the nick name and card info 1 the card number entered.
		reqParameters.put("cardName", enterNewPaymentVO.getCardInfo().get(0).getVal());
		reqParameters.put("cardNumber", enterNewPaymentVO.getCardInfo().get(1).getVal());
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new EnterNewPaymentVO());
		processRequest(headers,reqParameters);

		// The confirm screen shows the card number confirmation for id 1; the save choice is
		// carried on to the card info step.
		EnterNewPaymentVO taskvo = (EnterNewPaymentVO)taskResultVO.getResponseVO();
		taskvo.setId(1);
		taskvo.setSave(enterNewPaymentVO.getSave());
		taskResultVO.setResponseVO(taskvo);
		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentNewCardNumberTask.id;
	}
}
