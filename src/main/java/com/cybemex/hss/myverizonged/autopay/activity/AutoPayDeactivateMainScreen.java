/*
 * Activity that offers the choices for turning off automatic payment as a tappable list. onCreate
 * loads an APDALaunchVO from the ApplicationController session under this screen's name, shows its
 * heading and messages, and adds one CustomListItem for each link. Taps go to an
 * AutoPayDeactivateMediator that is bound in onResume, not in onCreate. Android runs onResume
 * after onCreate and before the screen takes input, so the field is set by the time a tap arrives.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayDeactivateMediator;
import com.cybemex.hss.myverizonged.autopay.vo.APDALaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.LinkVO;

public class AutoPayDeactivateMainScreen extends BaseAdapterActivity {

	/**
	 * Stored as a field so the list item handlers can pass it to the summary action.
	 */
	private APDALaunchVO apDALaunchVO;
    private AutoPayDeactivateMediator autoPayDeactivateMediator;
    
	@Override
    public void onCreate(Bundle savedInstanceState){

    	try{
    		super.onCreate(savedInstanceState);
    		
    		setContentView(R.layout.autopaydeactivatemainscreen);
    		
    		ApplicationController appController = ApplicationController.getInstance();
    		apDALaunchVO = (APDALaunchVO) appController.getSessionData("AutoPayDeactivateMainScreen");
    		
    		addHeading(apDALaunchVO.getPageInfo().getScrnHdg());	            
    		TextView msgTxt = (TextView) findViewById(R.id.autopaydeactivatemain_subheading);
    		msgTxt.setText(apDALaunchVO.getPageInfo().getScrnSbHdg());
    		TextView alertMsg = (TextView) findViewById(R.id.autopaydeactivatemain_txt);
    		alertMsg.setText(Html.fromHtml(apDALaunchVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
    		
    		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.autopaydeactivatemain_list);

    		for (int i = 0; i < apDALaunchVO.getLinkList().getLink().size(); i++) {
				// Final copy of the loop index, because the anonymous class cannot capture the
				// changing loop variable.
				final int id = i;
				LinkVO temp = apDALaunchVO.getLinkList().getLink().get(i);
    			new CustomListItem(AutoPayDeactivateMainScreen.this, temp.getName(), R.drawable.list_arrow, linearLayout, i, true, "none") {
    				public void onClick(View v) {
    					// The action depends on the item's position, not on the link's content.
    					// Index 0 opens the summary with the launch data, index 1 sends
    					// "deleteallacct", and every later index sends "keep"; for example, with
    					// four links both items 2 and 3 send "keep".
    					if (id==0)
    						autoPayDeactivateMediator.executeDeactivateSummaryAction(apDALaunchVO);
    					else if (id==1)
    						autoPayDeactivateMediator.executeDeactivateAction("deleteallacct");
    					else
    						autoPayDeactivateMediator.executeDeactivateAction("keep");
    				}
    			};
    		}

    		setMenuButton1Text("Back");
    		addBackOrCancelBtnOnClick(R.id.menulayout_btn1); 
    		setMenuButton2Text("Main Menu");
    		addMainMenuBtnOnClick(R.id.menulayout_btn2); 
    		hideMenuButton3();
    		
    	}  catch(Exception ex) {
            LogUtil.pst(ex);
            DialogUtil.showErrorDialog(AutoPayDeactivateMainScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }
    
	/**
     * onResume() lifecycle method of Android, binds the mediator to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // Looked up again on every resume, so the list handlers always reach the mediator bound
        // for the current resume.
        autoPayDeactivateMediator = (AutoPayDeactivateMediator) getMediator(AutoPayDeactivateMediator.class);
        resumeMediator(autoPayDeactivateMediator);
    }  
    
    public String getScreenName() {
		return "AutoPayDeactivateMainScreen";
	}	    
}
