package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.profile.vo.AddressResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the address-change flow by sending drname addressChange with draction ssnAuth. The reply
 * is mapped into an AddressResponseVO.
 */
public class AddressChangeLaunchTask extends BaseTask {
	
	private static final long serialVersionUID = 1L;

	public AddressChangeLaunchTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId, handler, callback);
	}

	public static String id = "AddressChangeLaunchTask";
		
	/**
	 * Rows are {page type, screen} pairs given to the PageTypeProcessor. Here only
	 * prfl_addr_display is listed, paired with AddressChangeScreen.
	 */
	private static String[][] pgTypeForwardMapping = {
			{"prfl_addr_display","AddressChangeScreen"}
		};

	public String getId() {
		// Every call to getId also stores this id under the "task" cache key as a side effect.
		AppCacheManager.cacheData("task", id);
		return id;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headers = new HashMap<String, String>();
		// Create and populate the object that will be used to
		// map the result
		Map<String, String> reqParams = getReqParams(true);
		reqParams.put("drname", "addressChange");
		reqParams.put("draction", "ssnAuth");
		// extract the response in a List using the page type forward mapping
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		// Set before processRequest, along with the processor, because processRequest runs against
		// both.
		taskResultVO.setResponseVO(new AddressResponseVO());
		
		// call parent execute, this is required step.
		processRequest(headers, reqParams);
		return taskResultVO;
	}

}
