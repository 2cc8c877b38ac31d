package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.vo.AddressResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the bpw value given to the constructor for validation within the address-change flow.
 */
public class AddressChangeValidateBPWTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	private String bpw;
	
	public AddressChangeValidateBPWTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable callback, String bpw) {
		super(mediatorId,handler,callback);
		this.bpw = bpw;
	}

	public static String id = "AddressChangeValidateBPWTask";
		
	/**
	 * prfl_addr_display goes on to AddressChangeScreen. bpw_auth goes to InvalidAuthDialog.
	 */
	private static String[][] pgTypeForwardMapping = {
			{"prfl_addr_display","AddressChangeScreen"},
			{ "bpw_auth", "InvalidAuthDialog" }
		};

	/**
	 * Unlike AddressChangeLaunchTask, getId here writes nothing to the cache.
	 */
	public String getId() {
		return id;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headers = new HashMap<String, String>();
		// Create and populate the object that will be used to
		// map the result
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "addressChange");
		reqParams.put("draction", "validateBPW");
		// The value goes out exactly as passed in; nothing in this class checks it.
		reqParams.put("bpw", bpw);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new AddressResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
