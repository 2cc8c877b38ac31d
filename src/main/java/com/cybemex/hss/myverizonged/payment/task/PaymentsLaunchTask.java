/*
 * Opens the payments area by sending the payment/PaymentAuth request, optionally naming a
 * sub-function, and then decides whether the payment security notice is shown or skipped.
 * performBackgroundProcessing builds the request, records drName in AppCacheManager, runs
 * processRequest with a PaymentResponseVO as the result object and calls adjustPaymentVO. It then
 * reads the Preferences SharedPreferences held in the ApplicationController session, loading them
 * from the app context on first use. When the stored choice says not to show the notice and the
 * chosen screen is the security screen, the page type and forwardScreen are rewritten to the
 * account overview.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.content.SharedPreferences;
import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function retrieve the data required for Payment Account Overview Page
 */
public class PaymentsLaunchTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static String id = "PaymentsLaunchTask";
	public String nextScreen;
    /**
     * Maps server page types to screens. error, qwestAccount and bussnessUserMsg all go to
     * PaymentAccountErrorScreen, and pmtSecMsg leads to the security screen that
     * performBackgroundProcessing may bypass.
     */
    private static String[][]pgTypeForwardMapping = {
		    {"pmtSecMsg", "PaymentSecurityInfoScreen"}
		    ,{"paymentOverview", "PaymentAccountOverviewScreen"}
		    , {"error", "PaymentAccountErrorScreen"}
		    , {"qwestAccount", "PaymentAccountErrorScreen"}
		    , {"bussnessUserMsg", "PaymentAccountErrorScreen"}
		    , {"paymentHistorySuccess", "PaymentHistoryScreen"}
		    , {"autoPayEnrollMain", "AutoPayEnrollScreen"}
		    , {"autoPayModifyMain", "AutoPayManageScreen"}
		    , {"editAccountSuccess", "EditAccountScreen"}
		    , {"managePaperlessOptions", "AutoPayPaperlessBillingEnrolledScreen"}
		    , {"enrollPaperlessOptions", "AutoPayPaperlessBillingSignUpScreen"}
	};
    
	/**
	 * With this constructor nextScreen stays null, so no subFunction is sent.
	 */
	public PaymentsLaunchTask (
	final Class<? extends AbstractMediator> mediatorId,
	final Handler serviceHandler,
	final Runnable uiHandler) {
		super(mediatorId, serviceHandler, uiHandler);       
	 }
	
	public PaymentsLaunchTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String nextScreen) {
			super(mediatorId, serviceHandler, uiHandler);
			this.nextScreen = nextScreen;
	}
    
	@Override
	public String getId() {
		// Every call writes the id under the task key in AppCacheManager, so calling getId has a
		// side effect.
		AppCacheManager.cacheData("task",PaymentsLaunchTask.id);
		return PaymentsLaunchTask.id;
	}
	
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> reqParameters = getReqParams(true);
        reqParameters.put("drname", "payment");
        reqParameters.put("draction", "PaymentAuth");
        // Both null and the empty string skip subFunction; for example, a nextScreen of "" sends
        // only drname and draction plus the base parameters.
        if(nextScreen!=null && !nextScreen.equalsIgnoreCase("")){
        	reqParameters.put("subFunction", nextScreen);
        }
        AppCacheManager.cacheData("drName", "payment");
        pageTypeProcessor = new PageTypeProcessor();      
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        // This uses the inherited taskResultVO field directly rather than getTaskResultVO, and the
        // PaymentResponseVO cast further down relies on this object type.
        taskResultVO.setResponseVO(new PaymentResponseVO());           
        processRequest(headers,reqParameters);
        
		/*adjust the payment vo*/
		adjustPaymentVO();
	    // The security screen is skipped when the stored preference is DoNotShow, compared
	    // ignoring case. A missing preference reads as "false". forwardScreen must be non-null by
	    // this point.
	    // The payment tasks and the security info screen read these preferences from the session.
	    if(ApplicationController.getInstance().getSessionData("Preferences") == null){
	    	// Mode 0 is Context.MODE_PRIVATE. The SharedPreferences object is cached in the
	    	// session, so the read on the next line and later session reads reuse it.
	    	ApplicationController.getInstance().cacheData("Preferences", ApplicationController.getInstance().appContext.getSharedPreferences("Preferences", 0));
	    }
	    // The cast requires the session value under Preferences to be a SharedPreferences, or it
	    // throws ClassCastException.
	    SharedPreferences paymentSecurityInfo = (SharedPreferences)ApplicationController.getInstance().getSessionData("Preferences");
	    String checkedValue = paymentSecurityInfo.getString("PaymentSecurityInfoChecked", "false");
    	if(checkedValue !=null && checkedValue.equalsIgnoreCase("DoNotShow")&& forwardScreen.equalsIgnoreCase("PaymentSecurityInfoScreen")){
    		 PaymentResponseVO paymentOverviewVO = (PaymentResponseVO)taskResultVO.getResponseVO();
	    	 // The page type and forwardScreen are changed together so both name the overview,
	    	 // matching the paymentOverview row of the mapping table.
	    	 paymentOverviewVO.getPageInfo().setPageType("paymentOverview");	
	    	 forwardScreen = "PaymentAccountOverviewScreen";	    		
	    	 taskResultVO.setResponseVO(paymentOverviewVO);	
	    }
		/*return the task result vo for caller*/	   
	    return taskResultVO;
	}
}
