/*
 * Shows tooltip text for a registration screen, taking its heading and messages from the session
 * RegistrationVO according to its toolTipIndex. Index 100 selects password label 0, and 500
 * selects question info entry 1, which the secret-question screen sets. Any other value is used as
 * a position in the profile list. The messages are joined with blank lines, and the Close button
 * finishes the screen.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

import java.util.ArrayList;

/**
 * RegistrationToolTipScreen handles the setup for ToolTip screen. Some
 * of the elements that make up this screen are: scrnMsg and toolTip message.
 */
public class RegistrationToolTipScreen 
	extends BaseAdapterActivity 
{
	/**
	 * These three fields are set in onCreate from whichever source the index selects.
	 */
	public String 			sbHdg;
	public int 			size;
	public ArrayList<String> tipMsg = new ArrayList<String>();
	
	@Override
    public String getScreenName() {
       return "RegistrationToolTipScreen";
    }
	
	/**
	 * Part of Android system. Called when screen is created. Initializes all the elements on
	 * the screen. Tool tips are handled slightly different depending if dealing with secret question screen
	 * or other setup wizard screens (password).
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
       try {
          super.onCreate(savedInstanceState);
    	  setContentView(R.layout.registrationtooltipscreen);
    	  
    	  // Read under this screen's name. A missing VO throws into the catch below.
    	  RegistrationVO vo = (RegistrationVO) ApplicationController.getInstance().getSessionData("RegistrationToolTipScreen");
    	  if(vo.getToolTipIndex() == 100) { 
    		  sbHdg = vo.getPwdSetInfo().getPwdLbl().get(0).getTipHdg();
    		  size = vo.getPwdSetInfo().getPwdLbl().get(0).getTipMsg().size();
    		  tipMsg = vo.getPwdSetInfo().getPwdLbl().get(0).getTipMsg();    		  
    	  } else if(vo.getToolTipIndex() == 500) {
    		  sbHdg = vo.getQstnInfo().get(1).getTipHdg();
    		  size = vo.getQstnInfo().get(1).getTipMsg().size();
    		  tipMsg = vo.getQstnInfo().get(1).getTipMsg();    		  
    	  }else { //order of profile array
    		  sbHdg = vo.getProfileList().getProfileInfo().get(vo.getToolTipIndex()).getTipHdg();	  
    		  size = vo.getProfileList().getProfileInfo().get(vo.getToolTipIndex()).getTipMsg().size();
    		  tipMsg = vo.getProfileList().getProfileInfo().get(vo.getToolTipIndex()).getTipMsg(); 
    	  }
    
    	  addHeading(vo.getPageInfo().getScrnHdg());
    	  TextView subheading = (TextView) findViewById(R.id.registrationtooltip_subheading);
    	  subheading.setText(sbHdg);
    	  
    	  TextView message = (TextView) findViewById(R.id.registrationtooltip_txt);
    	  // A blank line goes before every message except the first, so messages A, B and C show
    	  // as A, blank, B, blank, C. A size of zero leaves the text empty.
    	  for(int i = 0; i < size; i++) {
    		  if(i != 0) 
    			  message.append(Html.fromHtml("<br/><br/>")); 
    		  message.append(tipMsg.get(i)); 
    	  }			  

    	  final CustomToggleButton closeBtn = (CustomToggleButton) findViewById(R.id.registrationtooltip_btn);
    	  closeBtn.initialize("Close", R.drawable.button, R.drawable.button_focus); 
    	  closeBtn.setOnClickListener(new View.OnClickListener() {
           	  public void onClick(View v) {
           		  // Closing simply finishes this activity and returns to the screen below it.
           		  finish(); 
           	  }
          });

    	  setMenuButton1Text("Back");
    	  addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
    	  hideMenuButton2And3();
          
       } catch(Exception e) {
          // Any failure, including an unknown index or missing data, is logged and shown as a
          // generic dialog.
          LogUtil.pst(e);
          DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
       }
	}

	/**
	 * Invoked when Screen became visable to user.
	 */
	@Override
	public void onResume() {
	   super.onResume();
	   LogUtil.d(getScreenName(), "onResume called..........");
	}
}
