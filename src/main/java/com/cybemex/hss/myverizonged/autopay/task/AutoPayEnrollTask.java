package com.cybemex.hss.myverizonged.autopay.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.autopay.vo.AutoPayEnrollVO;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function asks for the AutoPay form of a new card or checking account, or for the review of a stored one
 */
public class AutoPayEnrollTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AutoPayEnrollTask";
	private String kind;
	private String option;
	private String last4;
	private static String[][]pgTypeForwardMapping = {
		{"newCardPayment", "AutoPayEnrollCardScreen"}
		,{"newACHPayment", "AutoPayEnrollCheckingAccountScreen"}
		,{"savedCardReviewPayment", "AutoPayEnrollConfirmationScreen"}
		,{"savedACHReviewPayment", "AutoPayEnrollConfirmationScreen"}
	};
	public AutoPayEnrollTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String kind,
			final String option,
			final String last4) {
		super(mediatorId, serviceHandler, uiHandler);
		this.kind = kind;
		this.option = option;
		this.last4 = last4;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", option.equalsIgnoreCase("existing") ? "savedAccReviewAutoPay" : "enrollAutoPay");
	    // A stored account goes as savedCC or savedACH with its last four digits; a new one as card or check.
	    if(option.equalsIgnoreCase("existing")){
	    	reqParameters.put("acctType", kind.equalsIgnoreCase("check") ? "savedACH" : "savedCC");
	    	reqParameters.put("acctNum", last4);
	    }else{
	    	reqParameters.put("acctType", kind);
	    }

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new AutoPayEnrollVO());
	    processRequest(headers,reqParameters);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return AutoPayEnrollTask.id;
	}
}
