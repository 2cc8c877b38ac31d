/*
 * Shows data usage details for one line, using a GetDataDtlVO stored in session data under
 * "UsageDataDetailsScreen" to fill in the header, cycle end date, usage panel, first link and
 * upgrade button. onCreate builds the views once. onResume fetches the mediators that the click
 * handlers call, so those handlers depend on onResume having run before any tap. The More Actions
 * popup is built from menuList, and its handler routes a choice by comparing the item's tag with
 * the same strings added to that list. Any exception during setup is logged and replaced by a
 * generic error dialog.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.custom.CustomUsageDetailLayout;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.LinkVO;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.GetDataDtlVO;

/**
 * This activity is used to view data usage details
 */
public class UsageDataDetailsScreen extends BaseAdapterActivity {
	private TextView moreactions;
	/*
	 * ==========================================
	 * 		Class Members
	 * ==========================================
	 */
	private CustomPopupDialog popup;
	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so the
	 * upgrade-check response and home mediator are whatever the controller holds at that moment.
	 */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = appController
			.getUpgradeCheckResponseVO();
	// This reference to Mediator.
	private UsageMediator usageMediator;
	private MyFeaturesListMediator myFeaturesListMediator;
	private HomeMediator homeMediator = (HomeMediator) getMediator(HomeMediator.class);

	// VO reference for this activity
	public GetDataDtlVO getDataDtlVO; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.usagedatadetailsscreen);

			// The cast is unchecked, and the result is used without a null test, so a missing
			// session entry throws on the next line and ends setup through the catch block.
			getDataDtlVO = (GetDataDtlVO) ApplicationController.getInstance().getSessionData("UsageDataDetailsScreen");
			if(getDataDtlVO.getPageInfo() != null && getDataDtlVO.getPageInfo().getPageType() != null) {
				addHeading(getDataDtlVO.getPageInfo().getPageType());
			}

			/*
			 * Set myLine in header section of UI
			 */
			if (getDataDtlVO.getDataInfo() != null) {
				TextView mdnTxt = (TextView)findViewById(R.id.usagedatadetails_mdn);
				String mdn = getDataDtlVO.getDataInfo().getMyLine();
				// Splits the line number into groups of three, three and the rest, so 5551234567
				// becomes 555-123-4567. A value shorter than six characters throws here and ends
				// setup through the catch block.
				String formattedMdn = mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-" + mdn.substring(6);
				mdnTxt.setText(formattedMdn);
			}

			/*
			 * Set the screen message info and disclaimers in UI
			 */
			if (getDataDtlVO.getPageInfo() != null && getDataDtlVO.getPageInfo().getScrnMsgInfo() != null
					&& getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null) {
				TextView headerTxt = (TextView)findViewById(R.id.usagedatadetails_subheading);
				// Screen message 0 is the subheading. It is set only when the list is non-empty
				// and that entry is present.
				if(getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 0 && getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) != null) {
					headerTxt.setText(getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
				}

				TextView disclaimTxt = (TextView)findViewById(R.id.usagedatadetails_disclaimer);
				// Message 3 is the disclaimer, so at least four messages are needed. Otherwise the
				// layout's own text stays.
				if(getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 3) {
					disclaimTxt.setText(getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3));
				}
			}

			/*
			 * Set the cycle end date in UI
			 */
			TextView cycleEndDate = (TextView)findViewById(R.id.usagedatadetails_enddate);
			// Message 1 is a label placed before the cycle end date, so label L and date D show as
			// "L D". If either piece is missing, the view is set to GONE so it takes no space
			// instead of showing blank.
			if(getDataDtlVO.getDataInfo() != null && getDataDtlVO.getDataInfo().getCycEndDt() != null
					&& getDataDtlVO.getPageInfo() != null && getDataDtlVO.getPageInfo().getScrnMsgInfo() != null
					&& getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null
					&& getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
				cycleEndDate.setText(getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)+ " " + getDataDtlVO.getDataInfo().getCycEndDt());
			} else {
				cycleEndDate.setVisibility(View.GONE);
			}

			/*
			 * Set the CustomToggleImage reference into UI
			 */
			CustomToggleImageView estimateImage = (CustomToggleImageView) findViewById(R.id.usagedatadetails_estimate);
			estimateImage.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
			// usageMediator gets a value only in onResume, so this listener depends on onResume
			// having run before the tap.
			estimateImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					usageMediator.executeEstimateAction();
				}
			});

			/*
			 * Load the data detail values into UI
			 */
			if (getDataDtlVO.getDataInfo() != null) {
				String message;
				// Message 4 is used as the usage panel caption. With fewer than five messages the
				// fixed caption below is used instead.
				if(getDataDtlVO.getPageInfo() != null && getDataDtlVO.getPageInfo().getScrnMsgInfo() != null
						&& getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 4) {
					message = getDataDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4);
				} else {
					message="Total Data Used";
				}
				LinearLayout linearLayoutInfo = (LinearLayout) findViewById(R.id.usagedatadetails_list);
				CustomUsageDetailLayout customUsageDetailLayout = new CustomUsageDetailLayout(this,  getDataDtlVO.getDataInfo(),
						R.drawable.data_icon, R.drawable.data_alert_icon, message);
				linearLayoutInfo.addView(customUsageDetailLayout);
			}

			/*
			 * Set the first link value into CustomBigListItem reference
			 * and set the reference into UI
			 */
			LinearLayout linearLayoutBigLst = (LinearLayout) findViewById(R.id.usagedatadetails_biglist);
			if (getDataDtlVO.getLinkList() != null) {
				LinearLayout linearLayoutBgLst = new LinearLayout(this);
				linearLayoutBgLst.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin = 10;
				params.topMargin = 10;
				params.bottomMargin = 10;
				params.rightMargin = 10;
				// Only the first link is shown, and get(0) on an empty link list throws into the
				// catch block. The new item is not stored; it is given linearLayoutBgLst as its
				// container, which is then added with 10-pixel margins on every side.
				new CustomBigListItem(this, getDataDtlVO.getLinkList().getLink().get(0).getHdg(), R.drawable.list_arrow,
						linearLayoutBgLst) {
					@Override
					public void onClick(View v) {
						// A tap acts only when that link's name is "data usage alerts", compared
						// ignoring case.
						if("data usage alerts".equalsIgnoreCase(getDataDtlVO.getLinkList().getLink().get(0).getName())){
							usageMediator.executeDataAlertsLaunchAction(null);
						}			
					}
				};

				linearLayoutBigLst.addView(linearLayoutBgLst, params);
			}

			// The upgrade button is shown only when the account role is "accountHolder" or
			// "accountManager", compared ignoring case. Any other role hides the whole button
			// container.
			boolean showUpgrade=false;

			// Check if the AcctInfo is accountHolder or accountManager
			if(upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountHolder") ||
					upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountManager")){
				showUpgrade=true;
			}

			/*
			 * Set the upgrade button into UI if it is accountHolder or accountManager else hide the 
			 * linearLayout which contains upgrade button from UI
			 */
			if (showUpgrade) {
				CustomToggleButton upgradeButton = (CustomToggleButton) findViewById(R.id.usagedatadetails_upgradebutton);
				// Passes the label, two background drawables, size 14, the "upgradeButton" key and
				// the home mediator. No click listener is set here.
				upgradeButton.initialize("Upgrade", R.drawable.button, R.drawable.button_focus, 14, "upgradeButton", homeMediator);
			} else {
				LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.usagedatadetails_buttonlayout);
				buttonLayout.setVisibility(View.GONE);
			}

			// Add the default pulldown menu items for this activity
			menuList.add(" Usage Summary");
			// These labels, leading space included, must match the strings compared in
			// addMoreActionsBtnOnClick. Otherwise a chosen item falls through every branch and
			// does nothing.
			menuList.add(" Minute Details");
			menuList.add(" Message Details");
			menuList.add(" Estimate");
			menuList.add(" Data Help");

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			setMenuButton3Text("More Actions");
			addMoreActionsBtnOnClick(R.id.menulayout_btn3);

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}

	}

	/**
	 * Each tap on the given button builds a new popup over menuList and stores it in popup so
	 * onResume can dismiss it. The button text turns red until an item is chosen.
	 */
	public void addMoreActionsBtnOnClick(final int resource) {
		TextView tvMore = (TextView) findViewById(resource);
		tvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moreactions=(TextView) findViewById(resource);
				moreactions.setTextColor(Color.RED);
				popup = new CustomPopupDialog(UsageDataDetailsScreen.this, menuList, moreactions) {
					@Override
					public void onClick(View v) {	
						// Choosing any item turns the button white again before the tag is routed
						// to its mediator action. A tag that matches no branch does nothing else.
						moreactions.setTextColor(Color.WHITE);
						TextView tv = (TextView) findViewById(v.getId());
						popup.highlightText(tv);
						if(v.getTag().toString().equalsIgnoreCase(" Usage Summary")){
							usageMediator.executeOverviewAction(null);
						}else if(v.getTag().toString().equalsIgnoreCase(" Minute Details")){
							usageMediator.executeMinuteDetailsAction(null);
						}else if(v.getTag().toString().equalsIgnoreCase(" Message Details")){
							usageMediator.executeMessageDetailsAction(null);
						}else if(v.getTag().toString().equalsIgnoreCase(" Estimate")){
							usageMediator.executeEstimateAction();
						}else if(v.getTag().toString().equalsIgnoreCase(" Data Help")){
							usageMediator.executeHelpAction("usageData");
						}

					}
				};
				popup.show();
			}
		});	
	}

	@Override
	public void onResume() {
		// Mediators are looked up again on each resume, and this is where usageMediator first gets
		// a value. A popup left open is dismissed, so returning to the screen shows no stale menu.
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
		myFeaturesListMediator=(MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		resumeMediator(myFeaturesListMediator);	

		if(popup != null){
			popup.dismiss();
		}
	}

	/**
	 * Used as the log tag in onResume, and equal to the session-data key read in onCreate.
	 */
	public String getScreenName() {
		return "UsageDataDetailsScreen";
	}

}
