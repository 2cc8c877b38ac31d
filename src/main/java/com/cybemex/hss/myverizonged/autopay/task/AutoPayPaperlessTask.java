/*
 * Sends updatePaperlessBill on the payment channel with the caller's option and subAction copied
 * into the request as they are. The task does not branch on either value, so enrolment and
 * de-enrolment use the same request shape and the same empty APPBEnrollConfirmVO response object.
 * That object and the two-row page-type table are set before processRequest runs.
 */
package com.cybemex.hss.myverizonged.autopay.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.autopay.vo.APPBEnrollConfirmVO;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function enrols in paperless billing (subAction enroll) or goes back to paper bills (deEnroll)
 */
public class AutoPayPaperlessTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AutoPayPaperlessTask";
	/**
	 * Sent unchanged as paperlessOptions; no check is made on it here.
	 */
	private String option;
	/**
	 * Sent unchanged as subAction; it is the only input that separates the enrol request from the
	 * de-enrol one.
	 */
	private String subAction;
	/**
	 * One row for each outcome, each with its own confirmation screen name.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"enrollPaperlessConfirmation", "AutoPayPaperlessBillingEnrollConfirmationScreen"}
		,{"deEnrollPaperlessBillConfirmation", "AutoPayPaperlessBillingDeactivateConfirmationScreen"}
	};
	public AutoPayPaperlessTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String option,
			final String subAction) {
		super(mediatorId, serviceHandler, uiHandler);
		this.option = option;
		this.subAction = subAction;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "updatePaperlessBill");
	    reqParameters.put("paperlessOptions", option);
	    reqParameters.put("subAction", subAction);

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new APPBEnrollConfirmVO());
	    processRequest(headers,reqParameters);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return AutoPayPaperlessTask.id;
	}
}
