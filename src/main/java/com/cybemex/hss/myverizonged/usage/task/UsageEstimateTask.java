/*
 * Requests the usage estimate in the background. It takes the base parameters from
 * getReqParams(true) and tags them with drname "myusage" and draction "estimate". It then installs
 * a one-row page-type table and a fresh GetEstDtlVO, and passes the parameters to processRequest.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.GetEstDtlVO;

import java.util.HashMap;
import java.util.Map;

public class UsageEstimateTask extends BaseTask {

	public UsageEstimateTask(Class<? extends AbstractMediator> mediatorId,
			Handler viewHandler, Runnable revertTransistion) {
		super(mediatorId, viewHandler, revertTransistion);
	}

	public static final String id = "UsageEstimateTask";
	private static final long serialVersionUID = 1L;
	/**
	 * Static and shared by every instance. It is never modified here and is handed whole to
	 * PageTypeProcessor on each run.
	 */
	private static String[][] pgTypeForwardMapping = { { "Usage Help","UsageEstimateScreen" }};
	
	 @Override
		public String getId() {
			return id;
		}
	 
	@Override
	protected TaskResultVO performBackgroundProcessing() {

		try {
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", "myusage");
			requestParam.put("draction", "estimate");
			// A new processor and response object are set before processRequest, so each run
			// starts with this task's own table and an empty GetEstDtlVO.
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new GetEstDtlVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			// The exception is only logged, so the caller still gets taskResultVO in whatever
			// state it had reached.
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
