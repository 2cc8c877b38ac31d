/*
 * Sends one of two requests on the payment channel, chosen by option. For "newCC" or "newACH" it
 * sends enrollAutoPay with the caller's kind as acctType. For any other option it sends
 * savedAccReviewAutoPay with the stored account number taken from the AutoPayModifyVO. Four
 * page-type rows and an empty AutoPayModifyVO are installed before processRequest runs.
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
 * @function asks for the form of a new card or checking account (newCC, newACH), or for the review of a stored one, to pay AutoPay with
 */
public class AutoPayModifyTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AutoPayModifyTask";
	private AutoPayModifyVO autoPayVO;
	/**
	 * On the new-account path kind is sent as given; on the stored path only a case-insensitive
	 * "check" test is made on it, so it must not be null there.
	 */
	private String kind;
	private String option;
	private static String[][]pgTypeForwardMapping = {
		{"newCCModifyPayment", "AutoPayModifyCardScreen"}
		,{"newACHModifyPayment", "AutoPayModifyCheckingAccountScreen"}
		,{"savedCCModifyReviewPayment", "AutoPayModifyConfirmationScreen"}
		,{"savedACHModifyReviewPayment", "AutoPayModifyConfirmationScreen"}
	};
	public AutoPayModifyTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final AutoPayModifyVO autoPayVO,
			final String kind,
			final String option) {
		super(mediatorId, serviceHandler, uiHandler);
		this.autoPayVO = autoPayVO;
		this.kind = kind;
		this.option = option;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    // The same new-account test on option is made here and again on the next line, so draction
	    // and acctType always follow one branch together; option must not be null.
	    reqParameters.put("draction", option.equalsIgnoreCase("newCC") || option.equalsIgnoreCase("newACH") ? "enrollAutoPay" : "savedAccReviewAutoPay");
	    if(option.equalsIgnoreCase("newCC") || option.equalsIgnoreCase("newACH")){
	    	reqParameters.put("acctType", kind);
	    }else{
	    	// Example: option "saved" with kind "Check" gives acctType savedACH, while kind "card"
	    	// or any other value gives savedCC; autoPayVO is read only on this path.
	    	reqParameters.put("acctType", kind.equalsIgnoreCase("check") ? "savedACH" : "savedCC");
	    	reqParameters.put("acctNum", autoPayVO.getAcctNum());
	    }

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new AutoPayModifyVO());
	    processRequest(headers,reqParameters);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return AutoPayModifyTask.id;
	}
}
