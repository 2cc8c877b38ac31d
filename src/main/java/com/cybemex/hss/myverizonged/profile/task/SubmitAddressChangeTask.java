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
 * Submits the edited billing address with drname addressChange and draction changeAddress. The
 * reply is mapped into an AddressResponseVO.
 */
public class SubmitAddressChangeTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	private String line1;
	private String line2;
	private String city;
	private String state;
	private String zip;

	public SubmitAddressChangeTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String line1, String line2,
			String city, String state, String zip) {
		super(mediatorId, handler, callback);
		this.line1 = line1;
		this.line2 = line2;
		this.city = city;
		this.state = state;
		this.zip = zip;
	}

	public static String id = "SubmitAddressChangeTask";
		
	private static String[][] pgTypeForwardMapping = {
			{"success","AddressChangeSuccessScreen"}
		};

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
		reqParams.put("draction", "changeAddress");
		reqParams.put("newAddrLn1", line1);
		reqParams.put("newAddrLn2", line2);
		reqParams.put("newCity", city);
		reqParams.put("newState", state);
		reqParams.put("newZipCd", zip);
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new AddressResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
