/*
 * Sends draction suspendAutoPay on the payment channel, with no input beyond the base parameters.
 * A one-row page-type table and an empty APSAPConfirmVO, which holds only the inherited page
 * information, are installed before processRequest runs. The TaskResultVO obtained at the start is
 * the one returned.
 */
package com.cybemex.hss.myverizonged.autopay.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.autopay.vo.APSAPConfirmVO;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function suspends AutoPay for the next bill
 */
public class AutoPaySuspendTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AutoPaySuspendTask";
	/**
	 * A single row, so suspendConfirmation is the only page type paired here.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"suspendConfirmation", "AutoPaySuspendConfirmationScreen"}
	};
	public AutoPaySuspendTask (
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
	    reqParameters.put("draction", "suspendAutoPay");

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new APSAPConfirmVO());
	    processRequest(headers,reqParameters);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return AutoPaySuspendTask.id;
	}
}
