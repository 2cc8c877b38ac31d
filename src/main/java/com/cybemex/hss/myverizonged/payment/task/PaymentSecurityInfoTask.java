package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will use to get payment security info
 */
public class PaymentSecurityInfoTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentSecurityInfoTask";
	/**
	 * Only the pmtSecMsg page type is mapped, and it goes to the security info screen.
	 */
	private static String[][]pgTypeForwardMapping = {
		{"pmtSecMsg", "PaymentSecurityInfoScreen"}
	};
	public PaymentSecurityInfoTask (
		final Class<? extends AbstractMediator> mediatorId,
		final Handler serviceHandler,
		final Runnable uiHandler
	) {
		super(mediatorId, serviceHandler, uiHandler);       
	}
		
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> reqParameters = getReqParams(true);
  	    reqParameters.put("drname", "payment");
  	    reqParameters.put("draction", "paySecInfo");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
      	// The security info screen reads the answer as a PaymentResponseVO and hands it on to the
      	// account overview. The result is returned as processRequest leaves it.
      	taskResultVO.setResponseVO(new PaymentResponseVO());           
  	    processRequest(headers,reqParameters);        	
	    return taskResultVO;
	}
	
	@Override
	public String getId() {
		return PaymentSecurityInfoTask.id;
	}
}
