/*
 * Shows hotspot usage for a line from the detail answer stored in the session under this screen's
 * name, reusing the data details views. It fills in the formatted number, sub heading, disclaimer,
 * cycle end date and a usage block, and shows an upgrade button for account holders and managers.
 * Screen messages are read by index: 0 is the sub heading, 1 the cycle end label, 3 the disclaimer
 * and 4 the usage block title. The More Actions button opens a popup whose entries route to the
 * usage mediator by tag text. The usage mediator is fetched in onResume, which also dismisses any
 * open popup.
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
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.custom.CustomUsageDetailLayout;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.GetHotSpotDtlVO;

/**
 * This activity is used to view hotspot (tethering) usage details. It shares the views of the data
 * details screen.
 */
public class UsageHotSpotDetailsScreen extends BaseAdapterActivity {
	/**
	 * The More Actions label. It turns red while the popup is open and white again once an entry
	 * is chosen.
	 */
	private TextView moreactions;
	private CustomPopupDialog popup;
	/**
	 * Field initializers run at construction, before onCreate.
	 */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = appController
			.getUpgradeCheckResponseVO();
	// This reference to Mediator.
	private UsageMediator usageMediator;
	/**
	 * Unlike usageMediator, the home mediator is taken at construction rather than in onResume; it
	 * is handed to the upgrade button.
	 */
	private HomeMediator homeMediator = (HomeMediator) getMediator(HomeMediator.class);

	// VO reference for this activity
	public GetHotSpotDtlVO getHotSpotDtlVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.usagehotspotdetailsscreen);

			getHotSpotDtlVO = (GetHotSpotDtlVO) ApplicationController.getInstance().getSessionData("UsageHotSpotDetailsScreen");
			// Without a page type, no heading is added.
			if(getHotSpotDtlVO.getPageInfo() != null && getHotSpotDtlVO.getPageInfo().getPageType() != null) {
				addHeading(getHotSpotDtlVO.getPageInfo().getPageType());
			}

			/*
			 * Set myLine in header section of UI
			 */
			if (getHotSpotDtlVO.getDataInfo() != null) {
				TextView mdnTxt = (TextView)findViewById(R.id.usagedatadetails_mdn);
				String mdn = getHotSpotDtlVO.getDataInfo().getMyLine();
				// The raw number is split into groups of 3, 3 and the rest, so "5551234567"
				// becomes "555-123-4567". Fewer than six characters makes substring throw, and the
				// exception goes to the catch block.
				String formattedMdn = mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-" + mdn.substring(6);
				mdnTxt.setText(formattedMdn);
			}

			/*
			 * Set the screen message info and disclaimers in UI
			 */
			if (getHotSpotDtlVO.getPageInfo() != null && getHotSpotDtlVO.getPageInfo().getScrnMsgInfo() != null
					&& getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null) {
				TextView headerTxt = (TextView)findViewById(R.id.usagedatadetails_subheading);
				// Message 0 is used only when the list has one and it is not null.
				if(getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 0 && getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) != null) {
					headerTxt.setText(getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
				}

				TextView disclaimTxt = (TextView)findViewById(R.id.usagedatadetails_disclaimer);
				// The disclaimer needs at least four messages, since it is taken from index 3.
				if(getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 3) {
					disclaimTxt.setText(getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3));
				}
			}

			/*
			 * Set the cycle end date in UI
			 */
			TextView cycleEndDate = (TextView)findViewById(R.id.usagedatadetails_enddate);
			// The end date line needs both the date and message 1 as its label; otherwise the view
			// is hidden rather than left blank.
			if(getHotSpotDtlVO.getDataInfo() != null && getHotSpotDtlVO.getDataInfo().getCycEndDt() != null
					&& getHotSpotDtlVO.getPageInfo() != null && getHotSpotDtlVO.getPageInfo().getScrnMsgInfo() != null
					&& getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null
					&& getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
				// The label and the date are joined with a single space.
				cycleEndDate.setText(getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)+ " " + getHotSpotDtlVO.getDataInfo().getCycEndDt());
			} else {
				cycleEndDate.setVisibility(View.GONE);
			}

			CustomToggleImageView estimateImage = (CustomToggleImageView) findViewById(R.id.usagedatadetails_estimate);
			estimateImage.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
			estimateImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// This runs the same action as the Estimate entry in the More Actions popup.
					usageMediator.executeEstimateAction();
				}
			});

			/*
			 * Load the hotspot detail values into UI
			 */
			if (getHotSpotDtlVO.getDataInfo() != null) {
				String message;
				// Message 4 titles the usage block when the list has at least five entries;
				// otherwise a fixed title is used.
				if(getHotSpotDtlVO.getPageInfo() != null && getHotSpotDtlVO.getPageInfo().getScrnMsgInfo() != null
						&& getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 4) {
					message = getHotSpotDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4);
				} else {
					message="Total HotSpot Data Used";
				}
				LinearLayout linearLayoutInfo = (LinearLayout) findViewById(R.id.usagedatadetails_list);
				// The tether icons are passed as the normal and alert icons of the shared usage
				// detail layout.
				CustomUsageDetailLayout customUsageDetailLayout = new CustomUsageDetailLayout(this, getHotSpotDtlVO.getDataInfo(),
						R.drawable.tether_icon, R.drawable.tether_alert_icon, message);
				linearLayoutInfo.addView(customUsageDetailLayout);
			}

			// Check if the AcctInfo is accountHolder or accountManager
			if(upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountHolder") ||
					upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountManager")){
				CustomToggleButton upgradeButton = (CustomToggleButton) findViewById(R.id.usagedatadetails_upgradebutton);
				upgradeButton.initialize("Upgrade", R.drawable.button, R.drawable.button_focus, 14, "upgradeButton", homeMediator);
			} else {
				LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.usagedatadetails_buttonlayout);
				buttonLayout.setVisibility(View.GONE);
			}

			// Add the default pulldown menu items for this activity
			menuList.add(" Usage Summary");
			menuList.add(" Minute Details");
			menuList.add(" Message Details");
			menuList.add(" Data Details");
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
	 * The handler looks the view up by id again and keeps it in the moreactions field so the
	 * popup's entry handler can reset its color.
	 */
	public void addMoreActionsBtnOnClick(final int resource) {
		TextView tvMore = (TextView) findViewById(resource);
		tvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moreactions=(TextView) findViewById(resource);
				moreactions.setTextColor(Color.RED);
				// A new popup is built on every tap and stored in the field, so onResume can
				// dismiss it and the entry handler can highlight the chosen text.
				popup = new CustomPopupDialog(UsageHotSpotDetailsScreen.this, menuList, moreactions) {
					@Override
					public void onClick(View v) {
						moreactions.setTextColor(Color.WHITE);
						TextView tv = (TextView) findViewById(v.getId());
						popup.highlightText(tv);
						// Tags are compared ignoring case. A tag matching no entry only resets the
						// color and highlights the text.
						if(v.getTag().toString().equalsIgnoreCase(" Usage Summary")){
							usageMediator.executeOverviewAction(null);
						}else if(v.getTag().toString().equalsIgnoreCase(" Minute Details")){
							usageMediator.executeMinuteDetailsAction(null);
						}else if(v.getTag().toString().equalsIgnoreCase(" Message Details")){
							usageMediator.executeMessageDetailsAction(null);
						}else if(v.getTag().toString().equalsIgnoreCase(" Data Details")){
							usageMediator.executeDataDetailsAction(null);
						}else if(v.getTag().toString().equalsIgnoreCase(" Estimate")){
							usageMediator.executeEstimateAction();
						}else if(v.getTag().toString().equalsIgnoreCase(" Data Help")){
							// Data Help passes the key "usageData" to the help action.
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
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
		// Dismisses the popup left open when a popup entry started another screen, so it is gone
		// when the user comes back.
		if(popup != null){
			popup.dismiss();
		}
	}

	public String getScreenName() {
		return "UsageHotSpotDetailsScreen";
	}

}
