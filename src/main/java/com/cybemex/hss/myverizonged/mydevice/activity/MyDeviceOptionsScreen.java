/*
 * Builds the device options screen from the HomeDeviceOptRespVO that the session holds under
 * "MyDeviceOptionsScreen". onCreate sets the heading, the intro message and an optional
 * disclaimer. It then walks the same link list twice, first filling the big list and then the
 * plain list. A tap on a row calls handleLink, which starts a MyDeviceMediator action. The
 * mediator field is null until onResume looks it up, and onPause hands it back through
 * clearActivityFromMediator.
 */
package com.cybemex.hss.myverizonged.mydevice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.mydevice.mediator.MyDeviceMediator;
import com.cybemex.hss.myverizonged.mydevice.vo.HomeDeviceOptRespVO;

/**
 * Lists the device options read from the session under this screen's name. Links of type "big" go
 * to the big list and "regular" ones to the plain list. Links of any other type are not shown.
 * Message 0 introduces the options and message 1, when present, is the disclaimer.
 */
public class MyDeviceOptionsScreen extends BaseAdapterActivity {
	
	public HomeDeviceOptRespVO homeDeviceOptRespVO;
	public MyDeviceMediator myDeviceMediator;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mydeviceoptionsscreen);
			
            // The cast needs the session value to be a HomeDeviceOptRespVO. A missing value makes
            // the page info calls below throw a NullPointerException, which the catch turns into
            // the error dialog.
            homeDeviceOptRespVO = (HomeDeviceOptRespVO) ApplicationController.getInstance().getSessionData("MyDeviceOptionsScreen");
            
            addHeading(homeDeviceOptRespVO.getPageInfo().getScrnHdg());
            
            TextView message = (TextView)findViewById(R.id.mydeviceoptions_txt);
            // Message 0 must exist. An empty message list throws here, ending in the error dialog
            // with neither list built.
            message.setText(homeDeviceOptRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
            // With only one message, the disclaimer view keeps whatever text the layout gives it.
            if (homeDeviceOptRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
            	TextView disclaimer = (TextView)findViewById(R.id.mydeviceDisclaimer_txt);
            	disclaimer.setText(homeDeviceOptRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
            }
            
			LinearLayout linearLayoutBgLst = (LinearLayout)findViewById(R.id.mydeviceoptions_biglist);			
			// The first pass builds only the big rows. Within each list, rows keep the server's
			// link order.
			for (int i = 0; i < homeDeviceOptRespVO.getLinkList().getLink().size(); i++) {
				// A final copy of i is needed because the anonymous onClick can only capture final
				// locals. The link is looked up by this index at tap time, so the link list must
				// not change after the screen is built.
				final int index = i;
				// A link with a null type throws here. The test ignores case, so "Big" also
				// matches.
				if(homeDeviceOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("big")) {
					new CustomBigListItem(this, homeDeviceOptRespVO.getLinkList().getLink().get(i).getHdg(), 
										  R.drawable.list_arrow, linearLayoutBgLst) {
						
						@Override
						public void onClick(View v) {
							handleLink(homeDeviceOptRespVO.getLinkList().getLink().get(index).getName());
						}				
					};
				}				
			}	
			
			LinearLayout linearLayoutLst = (LinearLayout)findViewById(R.id.mydeviceoptions_list);
			// The second pass repeats the walk for "regular" links. A link of any other type
			// matches neither pass and is shown nowhere.
			for (int i = 0; i < homeDeviceOptRespVO.getLinkList().getLink().size(); i++) {
				final int index = i;
				if(homeDeviceOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("regular")) {
					// i is the position in the full link list, not within this list. With big
					// links at 0 and 2 and regular ones at 1 and 3, the plain rows receive 1 and
					// 3.
					new CustomListItem(this, homeDeviceOptRespVO.getLinkList().getLink().get(i).getHdg(), 
										   R.drawable.list_arrow, linearLayoutLst, i, true, "none") {
						
						@Override
						public void onClick(View v) {
							handleLink(homeDeviceOptRespVO.getLinkList().getLink().get(index).getName());
						}				
					};
				}				
			}
            
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
		} catch (Exception e) {
			// Any failure while building the screen is logged and shown as one generic dialog.
			// Views added before the failure stay on screen.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");					
		}
	}

	/**
	 * Starts the job of a link by its name, compared ignoring case. A name with no match does
	 * nothing.
	 */
	private void handleLink(String name) {
		if ("equipment eligibility".equalsIgnoreCase(name)) {
			myDeviceMediator.executeEquipmentEligibilityLaunchAction(null);
		}
		else if ("voice mail password".equalsIgnoreCase(name)) {
			myDeviceMediator.executeVmailPwdLaunchAction();
		}
		else if ("data usage alerts".equalsIgnoreCase(name)) {
			myDeviceMediator.executeDataAlertsLaunchAction();
		}
		else if ("usage controls".equalsIgnoreCase(name)) {
			myDeviceMediator.executeDataAllowanceLaunchAction();
		}
	}

	@Override	
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is looked up again on each resume, then handed to resumeMediator.
		myDeviceMediator = (MyDeviceMediator)getMediator(MyDeviceMediator.class);
		resumeMediator(myDeviceMediator);	    
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with resumeMediator in onResume. The field itself still holds the mediator after
		// this call.
		clearActivityFromMediator(myDeviceMediator);
	}
	
	@Override
	public String getScreenName() {
		// Must match the literal session key read in onCreate and the screen name that
		// MyDeviceLaunchTask forwards a "deviceOpt" page to.
		return "MyDeviceOptionsScreen";
	}
}
