/*
 * Requests the select-amount page for one payment account and returns the server's answer as a
 * PaymentSelectAmountResponseVO. The account's name and last four digits, taken from the
 * PmtAcctInfoVO given to the constructor, go into the request along with the payment/paymentSelect
 * action. The result object is returned exactly as processRequest leaves it.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will use to load payment select amount data
 */
public class PaymentSelectAmountTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentSelectAmountTask";
	protected PmtAcctInfoVO pmtAcctInfoVO;
	/**
	 * Card (ccPayment) and bank (achPayment) page types both resolve to PaymentSelectAmountScreen,
	 * so one screen serves both kinds of account.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"ccPayment", "PaymentSelectAmountScreen"}
		,{"achPayment", "PaymentSelectAmountScreen"}
	};
	public PaymentSelectAmountTask (
	    final Class<? extends AbstractMediator> mediatorId, final Handler serviceHandler,
	    final Runnable uiHandler, final PmtAcctInfoVO _pmtAcctInfoVO) {
	    super(mediatorId, serviceHandler, uiHandler);
	    pmtAcctInfoVO = _pmtAcctInfoVO;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
	    TaskResultVO taskResultVO = getTaskResultVO();

	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "paymentSelect");
	    // pmtAcctInfoVO must be non-null here, because the constructor stores it without checking.
	    reqParameters.put("acctName", pmtAcctInfoVO.getNm());
	    reqParameters.put("acctLast4", pmtAcctInfoVO.getLast4());
	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	
	    // The empty response object is set before processRequest runs and is not read back
	    // afterwards.
	    taskResultVO.setResponseVO(new PaymentSelectAmountResponseVO());
	    processRequest(headers,reqParameters);

	    /* return */
	    return taskResultVO;
	}

	@Override
	public String getId() {
	    return PaymentSelectAmountTask.id;
	}
}
