/*
 * Sends the numbers to check through the common request parameters with the "mtom" name and the
 * check action. It maps the "mtomResult" page to the result screen. Unlike the store-finder tasks,
 * there is no try/catch here, so an exception from processRequest leaves
 * performBackgroundProcessing.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mobile2mobile.vo.M2MValidateRespVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the numbers to check (phoneNumber1, phoneNumber2, ... in the order given) and forwards an
 * "mtomResult" page, one phoneInfo per number, to Mobile2MobileResultScreen.
 */
public class Mobile2MobileCheckTask extends BaseTask {

	private static final long serialVersionUID = 1L;
	public static final String id = "Mobile2MobileCheckTask";

	private static String[][] pgTypeForwardMapping = new String[][] {
		{"mtomResult", "Mobile2MobileResultScreen"},
	};

	private ArrayList<String> phoneNumbers;

	public Mobile2MobileCheckTask(Class<? extends AbstractMediator> aMediatorId, Handler aHandler, Runnable aRunnable,
			ArrayList<String> phoneNumbers) {
		super(aMediatorId, aHandler, aRunnable);
		this.phoneNumbers = phoneNumbers;
	}

	public String getId() {
		return id;
	}

	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headerInfo = new HashMap<String, String>();
		Map<String, String> params = getReqParams(true);
		params.put("drname", "mtom");
		params.put("draction", "mtom-check-phone-numbers");
		// Keys are numbered from 1: a list of two numbers gives phoneNumber1 and phoneNumber2, and
		// an empty list adds none.
		for (int i = 0; i < phoneNumbers.size(); i++) {
			params.put("phoneNumber" + (i + 1), phoneNumbers.get(i));
		}

		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		// The reply is parsed into an M2MValidateRespVO, which Mobile2MobileResultScreen reads.
		taskResultVO.setResponseVO(new M2MValidateRespVO());
		processRequest(headerInfo, params);
		return taskResultVO;
	}
}
