/*
 * Builds a validateAutoPay request from the new account entered for an AutoPay change and runs it
 * in the background. The routing, account, card, ZIP and day getters come from AutoPayEnrollVO,
 * which AutoPayModifyVO extends. A two-row page-type table and an empty AutoPayModifyVO are
 * installed before processRequest runs, and the TaskResultVO taken first is returned.
 */
package com.cybemex.hss.myverizonged.autopay.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.autopay.vo.AutoPayModifyVO;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function submits the new card ("newCC") or checking account ("newACH") with the payment day for review
 */
public class AutoPayModifyValidateTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AutoPayModifyValidateTask";
	private AutoPayModifyVO autoPayVO;
	/**
	 * Sent as acctType and also picks the field set, so it must not be null: equalsIgnoreCase is
	 * called on it.
	 */
	private String type;
	/**
	 * Both review page types share the second value AutoPayModifyConfirmationScreen.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"newCCModifyReviewPayment", "AutoPayModifyConfirmationScreen"}
		,{"newACHModifyReviewPayment", "AutoPayModifyConfirmationScreen"}
	};
	public AutoPayModifyValidateTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final AutoPayModifyVO autoPayVO,
			final String type) {
		super(mediatorId, serviceHandler, uiHandler);
		this.autoPayVO = autoPayVO;
		this.type = type;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "validateAutoPay");
	    reqParameters.put("acctType", type);
	    // Only "check" or "newACH", in any case, take the bank branch; "newCC" fails this test
	    // and, like any other value, sends the five card fields.
	    if(type.equalsIgnoreCase("check") || type.equalsIgnoreCase("newACH")){
	    	reqParameters.put("routingNumber", autoPayVO.getRouting());
	    	reqParameters.put("accountNumber", autoPayVO.getAccount());
	    }else{
	    	reqParameters.put("cardNo", autoPayVO.getCard());
	    	reqParameters.put("cardType", autoPayVO.getCardType());
	    	reqParameters.put("cardExpMonth", autoPayVO.getMonth());
	    	reqParameters.put("cardExpYear", autoPayVO.getYear());
	    	reqParameters.put("cardZipCode", autoPayVO.getZip());
	    }
	    // Nickname and payment day go out on both branches.
	    reqParameters.put("nickName", autoPayVO.getName());
	    reqParameters.put("dayOfPay", autoPayVO.getDay());

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new AutoPayModifyVO());
	    processRequest(headers,reqParameters);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return AutoPayModifyValidateTask.id;
	}
}
