/*
 * Fetches the text shown by Mobile2MobileScreen. The request is only the common parameters plus
 * the "mtom" name and "mtomMsg" action. An "mtomMsg" page forwards to Mobile2MobileScreen and is
 * parsed into an MToMMsgRespVO.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mobile2mobile.vo.MToMMsgRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the text of the mobile-to-mobile check and forwards an "mtomMsg" page to
 * Mobile2MobileScreen.
 */
public class Mobile2MobileTask extends BaseTask {

	private static final long serialVersionUID = 1L;
	public static final String id = "Mobile2MobileTask";

	/**
	 * The page type and the draction share the value "mtomMsg".
	 */
	private static String[][] pgTypeForwardMapping = new String[][] {
		{"mtomMsg", "Mobile2MobileScreen"},
	};

	public Mobile2MobileTask(Class<? extends AbstractMediator> aMediatorId, Handler aHandler, Runnable aRunnable) {
		super(aMediatorId, aHandler, aRunnable);
	}

	public String getId() {
		return id;
	}

	/**
	 * The common request params get the drname and draction that pick this backend call.
	 */
	protected TaskResultVO performBackgroundProcessing() {
		// No extra headers are sent.
		Map<String, String> headerInfo = new HashMap<String, String>();
		Map<String, String> params = getReqParams(true);
		params.put("drname", "mtom");
		params.put("draction", "mtomMsg");

		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		// The response object is set before processRequest so the reply is parsed as
		// MToMMsgRespVO.
		taskResultVO.setResponseVO(new MToMMsgRespVO());
		processRequest(headerInfo, params);
		return taskResultVO;
	}
}
