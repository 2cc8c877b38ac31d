/*
 * Fetches the kinds of new payment account the user may add, in the background. It sends the
 * setNewAccount action of the payment service with no input from the caller and fills a
 * PaymentNewAccountVO. Its single mapped page type, setNewPayAccount, forwards to
 * PaymentNewAccountScreen.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentNewAccountVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will get the kinds of new payment account the user can pay with
 */
public class PaymentNewAccountTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentNewAccountTask";
	private static String[][]pgTypeForwardMapping = {
		{"setNewPayAccount", "PaymentNewAccountScreen"}
	};

	/**
	 * Takes no account data; the mediator class, service handler and UI runnable go straight to
	 * BaseTask, and the mediator class is how the result finds its way back.
	 */
	public PaymentNewAccountTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler) {
		super(mediatorId, serviceHandler, uiHandler);
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		reqParameters.put("draction", "setNewAccount");
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new PaymentNewAccountVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentNewAccountTask.id;
	}
}
