/*
 * Fetches one usage help page. The help type given at construction becomes the draction value
 * under drname "help", and it also picks the first column of a one-row page-type table, whose
 * second column always comes from the static table. That table, a fresh HelpUsageRespVO and the
 * parameters then go to processRequest. Exceptions are logged rather than thrown.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.HelpUsageRespVO;

import java.util.HashMap;
import java.util.Map;

public class UsageHelpTask extends BaseTask {
	
	public UsageHelpTask(Class<? extends AbstractMediator> mediatorId,
			Handler viewHandler, Runnable revertTransistion, String HelpType) {
		super(mediatorId, viewHandler, revertTransistion);
		this.HelpType = HelpType;
	}

	public static final String id = "UsageHelpTask";
	private static final long serialVersionUID = 1L;
	private static String[][] pgTypeForwardMapping = { { "usageHelp","UsageHelpScreen" }};
	/**
	 * Set only by the constructor. A null value reaches the final else branch below.
	 */
	private String HelpType = null;
	@Override
	public String getId() {

		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		try {
			LogUtil.d(id, "performBackgroundProcessing()");
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", "help");
			requestParam.put("draction", HelpType);
			// This local array shadows the static table, so the static row is never overwritten.
			// Only its second entry, [0][1], is reused.
			String[][] pgTypeForwardMapping = { { null, UsageHelpTask.pgTypeForwardMapping[0][1] } };

			// Each comparison puts the literal first, so a null HelpType falls through to the else
			// branch without throwing. Matching ignores case, so "USAGEDATA" gives
			// "usageDataHelp", and any unmatched value gives "usageMessageHelp".
			if("usageMain".equalsIgnoreCase(HelpType)){
				pgTypeForwardMapping[0][0]="usageHelp";
			}else if("usageMin".equalsIgnoreCase(HelpType)){
				pgTypeForwardMapping[0][0]="usageMinuteHelp";
			}else if("usageData".equalsIgnoreCase(HelpType)){
				pgTypeForwardMapping[0][0]="usageDataHelp";
			}else{
				pgTypeForwardMapping[0][0]="usageMessageHelp";
			}
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			taskResultVO.setResponseVO(new HelpUsageRespVO());
			processRequest(httpReqHeader, requestParam);

		} catch (Exception e) {
			LogUtil.pst(e);
		}

		return taskResultVO;
	}

}
