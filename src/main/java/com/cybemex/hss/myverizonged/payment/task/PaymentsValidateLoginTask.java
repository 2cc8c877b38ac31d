/*
 * Sends the login value the user typed to the payment service as a "validate" request and routes
 * the answer by page type. The constructor keeps the value; performBackgroundProcessing assembles
 * the parameters, consults the session preferences for the security-info choice, installs the
 * page-type table and a new PaymentResponseVO, calls processRequest and then adjustPaymentVO, and
 * returns the inherited taskResultVO field.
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

public class PaymentsValidateLoginTask extends BaseTask{
	
	

	private static final long serialVersionUID = 1L;

	public static String id="PaymentsValidateLoginTask";

	/**
	 * Not checked for null or empty; it is placed under the "password" request key, the same key
	 * the other validate tasks use.
	 */
	private String login;
	



	public PaymentsValidateLoginTask(Class<? extends AbstractMediator> mediatorId,
			Handler handler,Runnable runnable, String _login){
		
		super(mediatorId,handler,runnable);
		
		login=_login;
		
	}

	
	
	
	@Override
	public String getId() {
		
		return id;
		
	}
	
	
	/**
	 * Unlike the auth-style tasks, the "login" page type opens ErrorDialog rather than
	 * InvalidAuthDialog; three error page types share PaymentAccountErrorScreen.
	 */
	private static String[][] pgTypeForwardMapping = {

		{ "pmtSecMsg", "PaymentSecurityInfoScreen" },

		{ "paymentOverview", "PaymentAccountOverviewScreen" },

		{ "login", "ErrorDialog" },

		{ "error", "PaymentAccountErrorScreen" },

		{ "qwestAccount", "PaymentAccountErrorScreen" },

		{ "bussnessUserMsg", "PaymentAccountErrorScreen" },

		{ "paymentHistorySuccess", "PaymentHistoryScreen" },

		{ "autoPayEnrollMain", "AutoPayEnrollScreen" },

		{ "autoPayModifyMain", "AutoPayManageScreen" },

		{ "editAccountSuccess", "EditAccountScreen" },

		{ "managePaperlessOptions",
				"AutoPayPaperlessBillingEnrolledScreen" },

		{ "enrollPaperlessOptions",
				"AutoPayPaperlessBillingSignUpScreen" },

	};
	

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		
		Map<String, String> headers = new HashMap<String, String>();
		// Starts from getReqParams(true); the puts below overwrite any same-named entries, and
		// headers stays empty.
		Map<String, String> params = getReqParams(true);
		
		params.put("drname", "payment");
		params.put("draction", "validate");
		params.put("password", login);
		
		SharedPreferences Preferences = (SharedPreferences ) ApplicationController.getInstance().getSessionData("Preferences");
        // With no stored value the default "false" is read. Only "DoNotShow", matched ignoring
        // case, adds viewSecInfo=false; "false" or any other value leaves it out.
        String flag = Preferences.getString("PaymentSecurityInfoChecked", "false");
        
        if(flag.equalsIgnoreCase("DoNotShow")){
        	 params.put("viewSecInfo", "false");
        }
       

		// Each run gets a new processor and response VO, set up before processRequest and
		// replacing the previous ones.
		this.pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		this.taskResultVO.setResponseVO(new PaymentResponseVO());
		processRequest(headers, params);
		adjustPaymentVO();
		return this.taskResultVO;
	}

	

}
