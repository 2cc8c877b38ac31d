/*
 * Validates a value the user entered with a payment "validate" request. The constructor stores the
 * value, and performBackgroundProcessing builds the parameters, reads the session's stored
 * preferences, installs this task's page-type table and a new PaymentResponseVO, runs
 * processRequest and then adjustPaymentVO. The object returned is the inherited taskResultVO
 * field.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.content.SharedPreferences;
import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentResponseVO;

import java.util.HashMap;
import java.util.Map;

public class PaymentsValidateBPWTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static String id = "PaymentsValidateBPWTask";

	/**
	 * Sent under the "password" key as given, with no check for null or empty.
	 */
	private String bpw;

	public PaymentsValidateBPWTask(
			Class<? extends AbstractMediator> mediatorId, Handler handler,
			Runnable runnable, String _bpw) {

		super(mediatorId, handler, runnable);

		bpw = _bpw;

	}

	@Override
	public String getId() {

		return id;

	}

	/**
	 * Here "bpw_auth" opens InvalidAuthDialog; "error", "qwestAccount" and "bussnessUserMsg" share
	 * PaymentAccountErrorScreen.
	 */
	private static String[][] pgTypeForwardMapping = {

	{ "pmtSecMsg", "PaymentSecurityInfoScreen" },

	{ "paymentOverview", "PaymentAccountOverviewScreen" },

	{ "bpw_auth", "InvalidAuthDialog" },

	{ "error", "PaymentAccountErrorScreen" },

	{ "qwestAccount", "PaymentAccountErrorScreen" },

	{ "bussnessUserMsg", "PaymentAccountErrorScreen" },

	{ "paymentHistorySuccess", "PaymentHistoryScreen" },

	{ "autoPayEnrollMain", "AutoPayEnrollScreen" },

	{ "autoPayModifyMain", "AutoPayManageScreen" },

	{ "editAccountSuccess", "EditAccountScreen" },

	{ "managePaperlessOptions", "AutoPayPaperlessBillingEnrolledScreen" },

	{ "enrollPaperlessOptions", "AutoPayPaperlessBillingSignUpScreen" },

	};

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		Map<String, String> headers = new HashMap<String, String>();

		// Base parameters come from getReqParams(true), and each put below replaces any entry
		// already under the same key; headers is sent empty.
		Map<String, String> params = getReqParams(true);

		params.put("drname", "payment");

		params.put("draction", "validate");

		params.put("password", bpw);

		SharedPreferences Preferences = (SharedPreferences) ApplicationController
				.getInstance().getSessionData("Preferences");

		// A missing key falls back to "false". Only "DoNotShow", in any letter case such as
		// "donotshow", adds viewSecInfo=false; any other value leaves that parameter out.
		String flag = Preferences.getString("PaymentSecurityInfoChecked",
				"false");

		if (flag.equalsIgnoreCase("DoNotShow")) {

			params.put("viewSecInfo", "false");

		}

		// A new processor and response VO are put in place on each run, before processRequest,
		// replacing whatever these fields held.
		this.pageTypeProcessor = new PageTypeProcessor();

		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

		this.taskResultVO.setResponseVO(new PaymentResponseVO());

		processRequest(headers, params);

		adjustPaymentVO();

		return this.taskResultVO;
	}

}
