/*
 * Builds the AutoPay suspend offer from the launch response cached for this screen. onResume binds
 * the AutoPayManageMediator that the Suspend button calls, and that mediator starts the suspend
 * task. Cancel only closes the screen. Any failure while the screen is set up is logged and shown
 * in a generic error dialog instead of crashing.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayManageMediator;
import com.cybemex.hss.myverizonged.autopay.vo.APSAPLaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * Offers to suspend AutoPay, with Cancel and Suspend buttons. Its text comes from the session data
 * stored under "AutoPaySuspendScreen".
 */
public class AutoPaySuspendScreen extends BaseAdapterActivity{

	/**
	 * Set in onResume, not onCreate. The Suspend listener reads it only when clicked, and clicks
	 * arrive after the activity has resumed.
	 */
	private AutoPayManageMediator autoPayManageMediator;

	@Override
    public void onCreate(Bundle savedInstanceState){

    	try{
	    	super.onCreate(savedInstanceState);
	    	
	    	setContentView(R.layout.autopaysuspendscreen);
	    	
	    	ApplicationController appController = ApplicationController.getInstance();
	    	// The key matches getScreenName(). If nothing was cached, the cast yields null, the
	    	// next line throws, and the catch shows the error dialog.
	    	APSAPLaunchVO apSAPLaunchVO = (APSAPLaunchVO) appController.getSessionData("AutoPaySuspendScreen");

	    	addHeading(apSAPLaunchVO.getPageInfo().getScrnHdg());            
	    	TextView msgTxt = (TextView) findViewById(R.id.autopaysuspend_subheading);
			msgTxt.setText(apSAPLaunchVO.getPageInfo().getScrnSbHdg());
			TextView alertMsg = (TextView) findViewById(R.id.autopaysuspend_txt);
			// The message body is HTML, so it is rendered through Html.fromHtml rather than set as
			// plain text.
			alertMsg.setText(Html.fromHtml(apSAPLaunchVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));

	    	CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.autopaysuspend_cancelbtn);
	    	cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
	    	cancelBtn.setOnClickListener(new View.OnClickListener() {

	    		public void onClick(View arg0) {
	    			// Cancel sends no request and returns to the previous screen.
	    			finish();
	    		}
	    	});
	    	
	    	CustomToggleButton suspendBtn = (CustomToggleButton) findViewById(R.id.autopaysuspend_suspendbtn);
	    	suspendBtn.initialize("Suspend",  R.drawable.button, R.drawable.button_focus);
	    	suspendBtn.setOnClickListener(new View.OnClickListener() {

	    		public void onClick(View arg0) {
	    			// Runs the suspend task through the mediator, which shows a progress dialog
	    			// first; the result is routed by the mediator's handleResult.
	    			autoPayManageMediator.executeSuspendAction();
	    		}
	    	});
	    	
	    	// The bottom menu keeps only Back and Main Menu; the third slot is hidden.
	    	setMenuButton1Text("Back");
	    	addBackOrCancelBtnOnClick(R.id.menulayout_btn1); 
	    	setMenuButton2Text("Main Menu");
	    	addMainMenuBtnOnClick(R.id.menulayout_btn2); 
	    	hideMenuButton3();
    	} catch(Exception ex) {
            // Catches every setup failure, including missing session data. Views set before the
            // failure keep their content.
            LogUtil.pst(ex);
            DialogUtil.showErrorDialog(AutoPaySuspendScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }
    
	/**
     * onResume() lifecycle method of Android, binds the mediator to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // The mediator is fetched and resumed on every resume, so the field always holds the
        // instance bound to this activity.
        autoPayManageMediator = (AutoPayManageMediator) getMediator(AutoPayManageMediator.class);
        resumeMediator(autoPayManageMediator);
    }  
    
    public String getScreenName() {
		return "AutoPaySuspendScreen";
	}	    
}
