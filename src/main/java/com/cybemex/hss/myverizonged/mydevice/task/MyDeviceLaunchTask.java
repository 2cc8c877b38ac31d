/*
 * Runs in the background to fetch the device options. It adds the drname and draction values to
 * the common request parameters, sets a one-entry page type table on a new PageTypeProcessor, sets
 * an empty HomeDeviceOptRespVO as the response, and then calls processRequest.
 */
package com.cybemex.hss.myverizonged.mydevice.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mydevice.vo.HomeDeviceOptRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the device options (drname home, draction getDeviceOption) and forwards a "deviceOpt"
 * page to MyDeviceOptionsScreen.
 */
public class MyDeviceLaunchTask extends BaseTask {
	public static final String id = "MyDeviceLaunchTask";
	private static final long serialVersionUID = 1L;
	/**
	 * This table is shared by every instance and set on a fresh PageTypeProcessor on each run.
	 */
	private static String[][] pgTypeForwardMapping = new String[][] {
		{"deviceOpt", "MyDeviceOptionsScreen"},
	};

	public MyDeviceLaunchTask(Class<? extends AbstractMediator> aMediatorId, Handler aHandler, Runnable aRunnable) {
		super(aMediatorId, aHandler, aRunnable);
	}

	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			// No extra headers are sent, so this map stays empty.
			Map<String, String> headerInfo = new HashMap<String, String>();
			Map<String, String> params = getReqParams(true);
			params.put("drname", "home");
			params.put("draction", "getDeviceOption");
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			// The response is set before processRequest runs, so it is already in taskResultVO
			// even if that call throws.
			taskResultVO.setResponseVO(new HomeDeviceOptRespVO());

			processRequest(headerInfo, params);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
