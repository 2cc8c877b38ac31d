package com.cybemex.hss.myverizonged.setupwizard.registration.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ProfileInfoVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.mediator.RegistrationMediator;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

/**
 * RegistrationTermsAndConditionsScreen handles the setup of the TCs screen. Some
 * of the elements that make up this screen are: a scrnMsg, subheading, field  
 * that are displayed. It has back and accept buttons on the bottom.
 * Within the Accept button it does the necessary logic to determine what happens next
 * in the flow (ie 1. user goes to password screen when in setup wizard,
 *                  2. user goes to secret question screen,
 *                  3. account holder is redirected).
 */
public class RegistrationTermsAndConditionsScreen 
	extends BaseAdapterActivity 
{
	public RegistrationVO 		registrationVO; 
	public RegistrationMediator 	registrationMediator;
	public TextView 				menuButton;
	
	@Override
    public String getScreenName() {
       return "RegistrationTermsAndConditionsScreen";
    }
	
	/**
	 * Part of Android system. Called when screen is created. Initializes all the elements on
	 * the screen.
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
       try {
          super.onCreate(savedInstanceState);
    	  setContentView(R.layout.registrationtermsandconditionsscreen);
    	  registrationVO = (RegistrationVO) ApplicationController.getInstance().getSessionData("RegistrationTermsAndConditionsScreen");

    	  addHeading(registrationVO.getPageInfo().getScrnHdg());
 
    	  TextView subheading = (TextView) findViewById(R.id.registrationtermsandconditions_subheading);
   		  subheading.setText(Html.fromHtml(registrationVO.getTermsListInfo().getSbHdg()));
   		   
   		  TextView message = (TextView) findViewById(R.id.registrationtermsandconditions_txt);
 		  // Terms are separated by a blank line, with none after the last. For example, 3 terms
 		  // get 2 separators.
 		  for(int i = 0; i < registrationVO.getTermsListInfo().getTerm().size(); i++) {
 			  message.append((CharSequence) registrationVO.getTermsListInfo().getTerm().get(i)); 
  			  if(i < registrationVO.getTermsListInfo().getTerm().size() - 1) 
  				  message.append(Html.fromHtml("<br/><br/>")); 
		  }			  
   		
    	  final CustomToggleButton accept = (CustomToggleButton) findViewById(R.id.registrationtermsandconditions_acceptbtn);
    	  accept.initialize("Accept", R.drawable.button, R.drawable.button_focus); 
    	  accept.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
            	  acceptButton();
              }
           });

		  setMenuButton1Text("Back");
		  addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
		  setMenuButton2Text("Accept");
		  addAcceptBtnOnClick(R.id.menulayout_btn2);
		  hideMenuButton3();          
    	            
       } catch(Exception e) {
          LogUtil.pst(e);
          DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
       }
	}

    

    public void addAcceptBtnOnClick(final int acceptBtnId){
    	menuButton=(TextView)findViewById(acceptBtnId);
    	menuButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				((TextView)v).setTextColor(Color.RED);
				acceptButton();
			}
		});
    }
    
    public void acceptButton(){
        // Routing order: the setup wizard goes to password setup. Outside the wizard, an account
        // holder is redirected, and everyone else goes to the secret question screen.
        if(registrationVO.getSetupWizardFlag()) {
      	  registrationMediator.executePasswordSetupAction(registrationVO); 
        } else {
      	  String amIndic=ApplicationController.getInstance().getUpgradeCheckResponseVO().getAcctInfo().getAmIndic();
      	  // The check ignores case, and a null amIndic falls through to the secret question
      	  // screen.
      	  if(amIndic!=null && amIndic.equalsIgnoreCase("accountHolder"))
      		  registrationMediator.executeRedirectAction(registrationVO);
      	  else 
      		  registrationMediator.executeSecretQuesitonAction(registrationVO, false);
        }
    }
    
	/**
	 * Invoked when Screen became visable to user. Used to instantiate the mediator
	 * object to be used when calling the Framework to perform action when a button
	 * is clicked.
	 */
	@Override
	public void onResume() {
	   super.onResume();
	   LogUtil.d(getScreenName(), "onResume called..........");
	   registrationMediator = (RegistrationMediator) getMediator(RegistrationMediator.class);	   
       resumeMediator(registrationMediator);

   	   // menuButton is the Accept button (btn2), which turns red on click. Its color is reset to
   	   // white here.
   	   if (menuButton != null) {
   		   menuButton.setTextColor(Color.WHITE);
   	   }
       
       // On a setup error, keep only the userId profile entries for re-entry and close this screen
       boolean error = getIntent().getBooleanExtra("com.cybemex.hss.myverizonged.setupwizard.registration.setupError", false);
       // The setup-error extra defaults to false, so a normal launch skips this block.
       if(error) {
    	   if(registrationVO != null && !registrationVO.getSetupWizardFlag()){
    		   RegistrationVO saveVO=(RegistrationVO)AppCacheManager.getSessionData("saveRegistrationVO");
    		   // Only entries named "userId" are kept in the cached VO's profile list.
    		   for ( int i=0; i < saveVO.getProfileList().getProfileInfo().size(); i++ )
    	       {
    	         ProfileInfoVO profile=saveVO.getProfileList().getProfileInfo().get(i);
    	         // Names are compared ignoring case, so "USERID" is kept as well.
    	         if ( !profile.getName().equalsIgnoreCase("userId") )
    	         {
    	        	 saveVO.getProfileList().getProfileInfo().remove(i);
    	        	 // Removing shifts later entries down one slot, so the same index is checked
    	        	 // again. For example, with [userId, email, pwd], removing email moves pwd to
    	        	 // index 1, and that index is revisited.
    	        	 i--;
    	         }
    	       }
    		   // The trimmed VO is flagged for user-ID re-entry and cached again under the same
    		   // key.
    		   saveVO.setUserIdReentryFlag(true);
    	       AppCacheManager.cacheData("saveRegistrationVO", saveVO);
    	   }
    	   
    	   // The screen closes on a setup error whether or not the setup wizard flag is set.
    	   finish();
       }
       
	}

}
