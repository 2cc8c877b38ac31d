/*
 * Sends the deactivation request with the chosen option and routes the reply to
 * AutoPayDeactivateConfirmationScreen. AutoPayDeactivateMediator.executeDeactivateAction shows a
 * progress dialog, then starts this task. On success, its handleResult caches the response under
 * that screen's name.
 */
package com.cybemex.hss.myverizonged.autopay.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.autopay.vo.APDAConfirmVO;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function deactivates AutoPay: deleteautopayacct deletes its stored account, deleteallacct every stored account, keep none
 */
public class AutoPayDeactivateTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AutoPayDeactivateTask";
	/**
	 * Passed in from the screen and sent as is; the class comment lists the values.
	 */
	private String option;
	/**
	 * Only a deactivateConfirmation page type has a screen mapped here.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"deactivateConfirmation", "AutoPayDeactivateConfirmationScreen"}
	};
	public AutoPayDeactivateTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String option) {
		super(mediatorId, serviceHandler, uiHandler);
		this.option = option;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "deActivateAutoPay");
	    // The option is not checked here, so any string reaches the server unchanged.
	    reqParameters.put("deEnrollOption", option);

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    // An empty APDAConfirmVO is set as the response before the request. The confirmation
	    // screen reads it from the session cache once the mediator has stored it.
	    taskResultVO.setResponseVO(new APDAConfirmVO());
	    processRequest(headers,reqParameters);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return AutoPayDeactivateTask.id;
	}
}
