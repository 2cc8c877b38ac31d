/*
 * Requests an equipment eligibility check in the background for the mediator that created the
 * task. performBackgroundProcessing adds the myplan/checkEquipmentEligibility action to the base
 * request parameters. It then installs a page-type mapping and an empty PlanEqpEligResponseVO on
 * taskResultVO before calling processRequest.
 */
package com.cybemex.hss.myverizonged.myplan.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.myplan.vo.PlanEqpEligResponseVO;

import java.util.HashMap;
import java.util.Map;

public class EquipmentEligibilityLaunchTask extends BaseTask{

	private static final long serialVersionUID = 1L;
	public static String id = "EquipmentEligibilityLaunchTask";
	private static String PLAN_MDN = "planmdn";
	private String planMdn;

	/**
	 * Has a single entry, mapping the page type "upgradePhone" to EquipmentEligibilityScreen.
	 */
	private static String[][] pgTypeForwardMapping = new String[][] {
		{"upgradePhone", "EquipmentEligibilityScreen"},

	};

	public EquipmentEligibilityLaunchTask(Class<? extends AbstractMediator> aMediatorId, Handler aHandler,
			Runnable aRunnable, String mdn) {
		super(aMediatorId, aHandler, aRunnable);
		planMdn = mdn;
	}

	public String getId() {
		return id;
	}

	protected TaskResultVO performBackgroundProcessing() {
		Map<String, String> headerInfo = new HashMap<String, String>();
		Map<String, String> params = getReqParams(true);
		params.put("drname", "myplan");
		params.put("draction", "checkEquipmentEligibility");
		// A null or empty mdn is left out entirely rather than sent as a blank planmdn parameter.
		if (planMdn != null && planMdn.length() > 0) {
			params.put(PLAN_MDN, planMdn);
		}

		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new PlanEqpEligResponseVO());
		processRequest(headerInfo, params);
		return taskResultVO;

	}
}
