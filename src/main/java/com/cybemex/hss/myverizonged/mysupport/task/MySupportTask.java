/*
 * Runs the background request for the support link list. It sets the drname and draction request
 * parameters, installs a page-type mapping, seeds the result with an empty MySupptRespVO, then
 * calls processRequest. Exceptions are logged, and the result object is returned either way.
 */
package com.cybemex.hss.myverizonged.mysupport.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mysupport.vo.MySupptRespVO;

import java.util.HashMap;
import java.util.Map;

public class MySupportTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "MySupportTask";

	// Page Type.
	private static String[][] pgTypeForwardMapping = {
			{ "mySupptList", "MySupportScreen" }, };

	@Override
	public String getId() {
		return id;
	}

	public MySupportTask(final Class<? extends AbstractMediator> aMID,
			final Handler aHandler, final Runnable aRunnable) {
		super(aMID, aHandler, aRunnable);
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> requestPropertyMap = new HashMap<String, String>();
			Map<String, String> requestParams = getReqParams(true);
			requestParams.put("drname", "myservices");
			requestParams.put("draction", "getSupportLink");
			pageTypeProcessor = new PageTypeProcessor();
			// The mapping pairs page type "mySupptList" with MySupportScreen as the forward
			// target.
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			// Set before processRequest, so the result already holds a MySupptRespVO while
			// processing runs.
			taskResultVO.setResponseVO(new MySupptRespVO());
			processRequest(requestPropertyMap, requestParams);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		return this.taskResultVO;
	}
}
