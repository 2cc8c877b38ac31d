package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

import java.util.HashMap;
import java.util.Map;

public class FNFValidateZIPTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static String id = "FNFValidateZIPTask";

	private String zip;

	/**
	 * Same success row as the SSN task, but the row leading to InvalidAuthDialog is keyed auth
	 * instead of ssn_auth.
	 */
	private static String[][] pgTypeForwardMapping = { { "friendLevelActivationSuccess", "FNFManageListScreen" },
			{ "auth", "InvalidAuthDialog" } };

	public FNFValidateZIPTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler, Runnable callback, String _zip) {
		super(mediatorId, handler, callback);
		zip = _zip;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> paramMap = getReqParams(true);
		paramMap.put("drname", "fandf");
		paramMap.put("draction", "validateZIP");
		paramMap.put("zip", zip);
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new FNFResponseVO());

		processRequest(headers, paramMap);
		return taskResultVO;

	}

}
