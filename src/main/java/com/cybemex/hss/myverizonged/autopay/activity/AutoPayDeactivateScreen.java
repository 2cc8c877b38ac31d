/*
 * Activity that asks the user to confirm turning off automatic payment. onCreate loads an
 * APDALaunchVO from the ApplicationController session under this screen's name. It takes all of
 * its text from the first page info of the first link, not from a top-level page info. Cancel and
 * Submit call an AutoPayDeactivateMediator that is assigned only in onResume, which Android runs
 * before the screen accepts taps. Any exception during setup is logged and shown as a generic
 * error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayDeactivateMediator;
import com.cybemex.hss.myverizonged.autopay.vo.APDALaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.LinkVO;
import com.cybemex.hss.myverizonged.common.vo.response.PageInfoVO;

public class AutoPayDeactivateScreen extends BaseAdapterActivity{

	private AutoPayDeactivateMediator autoPayDeactivateMediator;

	@Override
    public void onCreate(Bundle savedInstanceState){

    	try{
	    	super.onCreate(savedInstanceState);
	    	
	    	setContentView(R.layout.autopaydeactivatescreen);
	    	
	    	ApplicationController appController = ApplicationController.getInstance();
	    	APDALaunchVO apDALaunchVO = (APDALaunchVO) appController.getSessionData("AutoPayDeactivateScreen");
	    	
			// Requires at least one link holding at least one page info; an empty list throws
			// here, and the catch block shows the error dialog.
			LinkVO myLink = apDALaunchVO.getLinkList().getLink().get(0);
			PageInfoVO myPageInfoVO = myLink.getPageInfo().get(0);

	    	addHeading(myPageInfoVO.getScrnHdg());            
	    	TextView msgTxt = (TextView) findViewById(R.id.autopaydeactivate_subheading);
			msgTxt.setText(myPageInfoVO.getScrnSbHdg());
			TextView alertMsg = (TextView) findViewById(R.id.autopaydeactivate_txt);
			// Only the message string is parsed as HTML; the sub-heading is set as plain text.
			alertMsg.setText(Html.fromHtml(myPageInfoVO.getScrnMsgInfo().getScrnMsgString()));

	    	CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.autopaydeactivate_cancelbtn);
	    	cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
	    	cancelBtn.setOnClickListener(new View.OnClickListener() {

	    		public void onClick(View arg0) {
	    			// Cancel calls the manage automatic payment action, not the deactivate action,
	    			// so nothing is submitted from this button.
	    			autoPayDeactivateMediator.executeManageAutoPayAction();
	    		}
	    	});
	    	
	    	CustomToggleButton submitBtn = (CustomToggleButton) findViewById(R.id.autopaydeactivate_submitbtn);
	    	submitBtn.initialize("Submit",  R.drawable.button, R.drawable.button_focus);
	    	submitBtn.setOnClickListener(new View.OnClickListener() {

	    		public void onClick(View arg0) {
	    			// Submit sends "deleteautopayacct", a different action value from the
	    			// "deleteallacct" and "keep" values sent by the list screen.
	    			autoPayDeactivateMediator.executeDeactivateAction("deleteautopayacct");
	    		}
	    	});
	    	
	    	// Bottom menu: Back, then Main Menu, with the third button hidden, as on the other
	    	// automatic payment screens.
	    	setMenuButton1Text("Back");
	    	addBackOrCancelBtnOnClick(R.id.menulayout_btn1); 
	    	setMenuButton2Text("Main Menu");
	    	addMainMenuBtnOnClick(R.id.menulayout_btn2); 
	    	hideMenuButton3();
    	} catch(Exception ex) {
            LogUtil.pst(ex);
            DialogUtil.showErrorDialog(AutoPayDeactivateScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }
    
	/**
     * onResume() lifecycle method of Android, binds the mediator to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // Bound again on every resume, so both button handlers reach the mediator for the current
        // resume.
        autoPayDeactivateMediator = (AutoPayDeactivateMediator) getMediator(AutoPayDeactivateMediator.class);
        resumeMediator(autoPayDeactivateMediator);
    }  
    
    public String getScreenName() {
		return "AutoPayDeactivateScreen";
	}	    
}
