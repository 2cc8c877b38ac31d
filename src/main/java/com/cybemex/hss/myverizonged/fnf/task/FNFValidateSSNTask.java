/*
 * Runs one background request that sends the ssn value given at construction, tagged with drname
 * fandf and draction validateSSN. The constructor only stores the value.
 * performBackgroundProcessing builds the parameters, installs a PageTypeProcessor holding this
 * class's page-type table and an empty FNFResponseVO, and only then calls processRequest,
 * returning the base class's taskResultVO.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

import java.util.HashMap;
import java.util.Map;

public class FNFValidateSSNTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static String id = "FNFValidateSSNTask";

	private String ssn;

	/**
	 * Each row pairs a page-type string with a target name; the failure row here is keyed
	 * ssn_auth, where the ZIP task uses auth.
	 */
	private static String[][] pgTypeForwardMapping = { { "friendLevelActivationSuccess", "FNFManageListScreen" },
			{ "ssn_auth", "InvalidAuthDialog" } };

	public FNFValidateSSNTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String _ssn) {
		super(mediatorId, handler, callback);
		ssn = _ssn;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		Map<String, String> headers = new HashMap<String, String>();
		// The three puts add to the base map from getReqParams(true), replacing any entry already
		// stored under the same key.
		Map<String, String> paramMap = getReqParams(true);
		paramMap.put("drname", "fandf");
		paramMap.put("draction", "validateSSN");
		paramMap.put("ssn", ssn);
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		// A new processor and response object are made on every run, so nothing from an earlier
		// run is reused.
		taskResultVO.setResponseVO(new FNFResponseVO());

		processRequest(headers, paramMap);
		return taskResultVO;

	}

}
