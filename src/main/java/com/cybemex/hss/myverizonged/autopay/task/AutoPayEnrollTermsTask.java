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
 * @function accepts the terms with the last four of the SSN and the billing ZIP code: the enrolment is made
 */
public class AutoPayEnrollTermsTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "AutoPayEnrollTermsTask";
	private AutoPayEnrollVO autoPayVO;
	private static String[][]pgTypeForwardMapping = {
		{"confirmPayment", "AutoPayEnrollConfirmationScreen"}
	};
	public AutoPayEnrollTermsTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final AutoPayEnrollVO autoPayVO) {
		super(mediatorId, serviceHandler, uiHandler);
		this.autoPayVO = autoPayVO;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
	    /* set parameters for request(headers and reqParameters) */
	    Map<String, String> headers = new HashMap<String, String>();
	    Map<String, String> reqParameters = getReqParams(true);
	    reqParameters.put("drname", "payment");
	    reqParameters.put("draction", "updateAutoPay");
	    reqParameters.put("ssn4digit", autoPayVO.getSsn());
	    reqParameters.put("billingZipCode", autoPayVO.getZip());
	    reqParameters.put("tcAccept", "true");
	    // The day is chosen on the review of a stored account; a new account sent it with its form.
	    if(autoPayVO.getDay() != null){
	    	reqParameters.put("dayOfPay", autoPayVO.getDay());
	    }

	    pageTypeProcessor = new PageTypeProcessor();
	    pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
	    taskResultVO.setResponseVO(new AutoPayEnrollVO());
	    processRequest(headers,reqParameters);
	    return taskResultVO;
	}
	@Override
	public String getId() {
		return AutoPayEnrollTermsTask.id;
	}
}
