package com.cybemex.hss.myverizonged.profile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myextras.vo.HomeExtraOptRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the profile extra options through drname home and draction getExtraOption, into a
 * HomeExtraOptRespVO.
 */
public class MyProfileLaunchTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor 
	 * 
	 * @param mediatorId
	 * @param handler
	 * @param callback
	 */
	public MyProfileLaunchTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback) {
		super(mediatorId, handler, callback);
	}

	/*
	 * (non-Javadoc)
	 * @see com.cybemex.hss.myverizonged.common.task.BaseTask#getId()
	 */	
	@Override
	public String getId() {
		return MyProfileLaunchTask.id;
	}
	
	/**
	 * Declared final here, unlike the ids of the other tasks.
	 */
	public static final String id = "MyProfileLaunchTask";
	
	/**
	 * Only extraOpt is mapped, to MyProfileOptionsScreen.
	 */
	private static String[][] pgTypeForwardMapping = {
				{"extraOpt","MyProfileOptionsScreen"},
				};
	
	/**
	 * Requests the extra options; failures are logged and the current result is returned.
	 */	
	protected TaskResultVO performBackgroundProcessing(){
		Map<String, String> headers;
		Map<String, String> reqParams;
	
		try{
			headers = new HashMap<String, String> ();
			reqParams = getReqParams(true);
			reqParams.put("drname", "home");
			reqParams.put("draction", "getExtraOption");
			
			// for this task, we need to create response mapping object
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new HomeExtraOptRespVO());
			
			
			// call parent execute, this is required step.
			processRequest(headers, reqParams);
		}catch (Exception e) {
			// Any exception, including one from processRequest, is only logged. taskResultVO is
			// still returned, holding whatever was set before the failure.
			LogUtil.pst(e);
		}
		
		return taskResultVO;
	}
	
}
