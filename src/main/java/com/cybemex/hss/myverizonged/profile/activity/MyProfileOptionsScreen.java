/*
 * Builds the profile options menu from a HomeExtraOptRespVO kept in the session, reusing the
 * my-extras options layout. Two passes over the same link list fill the big list with "big" links
 * and the plain list with "regular" links, both matched ignoring case. Each item's click passes
 * its link name to handleLink, which picks one ProfileMediator action. The mediator is fetched in
 * onResume and detached in onPause, and handleLink reads the field at click time. Failures while
 * building are logged and shown as an error dialog.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.myextras.vo.HomeExtraOptRespVO;
import com.cybemex.hss.myverizonged.profile.mediator.ProfileMediator;

/**
 * Lists the profile options read from the session under this screen's name. Links of type "big" go
 * to the big list and "regular" ones to the plain list. Links of any other type are not shown.
 */
public class MyProfileOptionsScreen extends BaseAdapterActivity {
	
	/**
	 * Set in onCreate and read again by every item's click listener.
	 */
	public HomeExtraOptRespVO homeExtraOptRespVO;
	public ProfileMediator profileMediator;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.myextrasoptionsscreen);
			
            // The literal key matches getScreenName(), which the other screens use for the same
            // lookup.
            homeExtraOptRespVO = (HomeExtraOptRespVO) ApplicationController.getInstance().getSessionData("MyProfileOptionsScreen");
            
            addHeading(homeExtraOptRespVO.getPageInfo().getScrnHdg());
            
            TextView message = (TextView)findViewById(R.id.myextrasoptions_txt);
            // Only message 0 is used; an empty message list throws IndexOutOfBoundsException,
            // which the catch below handles.
            message.setText(homeExtraOptRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
            
			LinearLayout linearLayoutBgLst = (LinearLayout)findViewById(R.id.myextrasoptions_biglist);			
			// Order is kept within each list: links [regular A, big B, regular C] give B in the
			// big list and A then C in the plain list.
			for (int i = 0; i < homeExtraOptRespVO.getLinkList().getLink().size(); i++) {
				// The copy is final so the anonymous item can capture it; each listener looks its
				// link up again by this index at click time.
				final int index = i;
				if(homeExtraOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("big")) {
					// The item is not stored; it gets the target layout as a parameter, and its
					// onClick override is its only tie back to this screen.
					new CustomBigListItem(this, homeExtraOptRespVO.getLinkList().getLink().get(i).getHdg(), 
										  R.drawable.list_arrow, linearLayoutBgLst) {
						
						@Override
						public void onClick(View v) {
							handleLink(homeExtraOptRespVO.getLinkList().getLink().get(index).getName());
						}				
					};
				}				
			}	
			
			LinearLayout linearLayoutLst = (LinearLayout)findViewById(R.id.myextrasoptions_list);
			for (int i = 0; i < homeExtraOptRespVO.getLinkList().getLink().size(); i++) {
				final int index = i;
				if(homeExtraOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("regular")) {
					// The position passed is i in the full link list, not among regular links, so
					// for [big, regular] the regular item gets 1.
					new CustomListItem(this, homeExtraOptRespVO.getLinkList().getLink().get(i).getHdg(), 
										   R.drawable.list_arrow, linearLayoutLst, i, true, "none") {
						
						@Override
						public void onClick(View v) {
							handleLink(homeExtraOptRespVO.getLinkList().getLink().get(index).getName());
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
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");					
		}
	}

	/**
	 * Starts the job of a link by its name, compared ignoring case. A name with no match does
	 * nothing.
	 */
	private void handleLink(String name) {
		// Each name is compared ignoring case, so "PASSWORD" starts the same action as "password".
		if (Constants.PROFILE.equalsIgnoreCase(name)) {
			profileMediator.executeProfileLaunchAction();
		}
		else if ("AddressChange".equalsIgnoreCase(name)) {
			profileMediator.executeAddressChangeLaunchAction();
		}
		else if ("password".equalsIgnoreCase(name)) {
			profileMediator.executeEditPasswordLaunchAction();
		}
		else if (Constants.REGISTER.equalsIgnoreCase(name)) {
			profileMediator.executeSetupWizardAction();
		}
	}

	@Override	
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Fetched by class on each resume, so handleLink always uses the mediator set by the
		// latest onResume.
		profileMediator = (ProfileMediator)getMediator(ProfileMediator.class);
		resumeMediator(profileMediator);	    
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with resumeMediator in onResume.
		clearActivityFromMediator(profileMediator);
	}

	@Override
	public String getScreenName() {
		return "MyProfileOptionsScreen";
	}
}
