/*
 * Builds the retention offer screen from the MyOffersResponseVO cached in ApplicationController,
 * adding the screen heading and one clickable row per campaign that has a page type. A click
 * stores that campaign's ID and reference ID on ApplicationController, then has RMMediator run the
 * launch task for the page type. rmMediator is assigned in onResume, which Android runs after
 * onCreate and before the user can click.
 */
package com.cybemex.hss.myverizonged.rm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomRMOfferLayout;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.rm.mediator.RMMediator;
import com.cybemex.hss.myverizonged.rm.vo.CampaignInfoVO;
import com.cybemex.hss.myverizonged.rm.vo.MyOffersResponseVO;

import java.util.ArrayList;

/**
 * 
 * @description : Retention Management(RM) offer screen activity implementation.
 */
public class RMActivity extends BaseActivity {
	
	//attributes
	private RMMediator rmMediator;
	private MyOffersResponseVO myOffersResponseVO;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.rmlist);	
			//retrieve the data from singleton using user click on which offer we need to map the corresponding data from MyOffersResponseVO
			myOffersResponseVO = ApplicationController.getInstance().getMyOffersResponseVO();
			
			
			// With no cached response the list stays empty, but the menu buttons are still set up.
			if(myOffersResponseVO != null) {
				if(myOffersResponseVO.getPageInfo() != null && myOffersResponseVO.getPageInfo().getScrnHdg()!= null) {
					addHeading(myOffersResponseVO.getPageInfo().getScrnHdg());
				}
				
				// A null campaign list throws here; the catch below logs it, shows the error
				// dialog and skips the menu setup.
				ArrayList<CampaignInfoVO> campaignInfo = myOffersResponseVO.getCampaignList().getCampaignInfo();
				for(CampaignInfoVO campaign : campaignInfo) {
					LinearLayout linearLayoutInfo = (LinearLayout)findViewById(R.id.rmofferdetails_list);
					final String link = campaign.getPageType();
										
					// Rows are made only for non-null page types, because RMMediator.executeTask
					// calls equalsIgnoreCase on the value.
					if(link != null) {
						final String campaignId = campaign.getCampaignID();
						final String refId = campaign.getCampaignRefID();
						CustomRMOfferLayout customRFLayout = new CustomRMOfferLayout(this, campaign.getCampaignTxt()) {
							@Override
							public void onClick(View v) {
								
								ApplicationController appController = ApplicationController.getInstance(); 
								// Both IDs are set before executeTask runs; for an unknown page
								// type the mediator clears them again.
								appController.setRMCampaignID(campaignId);
								appController.setRMReferenceID(refId);		
								rmMediator.executeTask(link);	
							}
						}; 
						linearLayoutInfo.addView(customRFLayout);
					}
				}
			} 
			//setup the menu button
			setMenuButton1Text("Back");			
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");			
			addMainMenuBtnOnClick(R.id.menulayout_btn2);		
			hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. "
					+ "Please try later. Thank you.");
		}		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Click handlers read rmMediator when clicked, so they use the mediator fetched at the
		// latest resume.
		rmMediator = (RMMediator) getMediator(RMMediator.class);
		resumeMediator(rmMediator);
	}
	
	/**
	 * No orientation-specific layout changes are made for this screen.
	 */
	@Override
	public void processLocalPortraitOrientationChanges() {
	}
	
	@Override
	public void processLocalLandscapeOrientationChanges() {
	}
	
	@Override
	public void processLocalSquareOrientationChanges() {
	}
	
	@Override
	public String getScreenName() {
		return "RMActivity";
	}
}
