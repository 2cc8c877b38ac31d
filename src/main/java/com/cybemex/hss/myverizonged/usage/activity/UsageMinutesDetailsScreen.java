/*
 * Shows one line's voice-minute usage for the current bill cycle. onCreate builds the screen once
 * from a GetMinDtlVO that ApplicationController session data holds under this screen's name.
 * Labels come from fixed positions in the page's screen-message list, a CustomUsageDetailLayout
 * draws the minutes with phone icons, and an Upgrade button appears only for account holders and
 * managers. More Actions opens a CustomPopupDialog whose item taps go to UsageMediator; onResume
 * fetches that mediator and closes any popup left open. Any setup exception is logged and shown as
 * a generic error dialog.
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
import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.GetMinDtlVO;

/**
 * Screen to display for minute details usage
 */
public class UsageMinutesDetailsScreen extends BaseAdapterActivity {

	/**
	 * Assigned in onResume; the tooltip and popup handlers read it at tap time, after Android has
	 * run onResume.
	 */
	private UsageMediator usageMediator;
	private MyFeaturesListMediator myFeaturesListMediator;
	/**
	 * Latest More Actions popup, kept so onResume can dismiss it; null until the first tap.
	 */
	private CustomPopupDialog popup;
	private TextView moreactions;
	private GetMinDtlVO getUsgMinDtlVO;
	/**
	 * Both initializers run at construction, before onCreate, capturing the upgrade result and
	 * home mediator available then.
	 */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
	private HomeMediator homeMediator = (HomeMediator) getMediator(HomeMediator.class);

	/**
	 * Creates minute details screen
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// set up layout
			this.setContentView(R.layout.usageminutedetailsscreen);

			// A null result makes the first getPageInfo call throw, and the catch turns that into
			// the error dialog.
			getUsgMinDtlVO = (GetMinDtlVO) ApplicationController.getInstance().getSessionData(
					"UsageMinutesDetailsScreen");

			// set header
			if (getUsgMinDtlVO.getPageInfo() != null) {
				if (getUsgMinDtlVO.getPageInfo().getPageType() != null) {
					addHeading(getUsgMinDtlVO.getPageInfo().getPageType());
				}
			}

			if (getUsgMinDtlVO.getMinInfo() != null) {
				TextView mdnTxt = (TextView) this.findViewById(R.id.usageminutedetails_mdn);
				String mdn = getUsgMinDtlVO.getMinInfo().getMyLine();
				// Splits the line as 3-3-rest, e.g. "1234567890" becomes "123-456-7890"; fewer
				// than six characters throws and ends setup through the catch.
				mdn = mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-" + mdn.substring(6);
				mdnTxt.setText(mdn);
			}

			// set sub heading & disclaimer
			if (getUsgMinDtlVO.getPageInfo() != null) {

				if (getUsgMinDtlVO.getPageInfo().getScrnMsgInfo() != null) {
					if (getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null) {

						TextView headerTxt = (TextView) this.findViewById(R.id.usageminutedetails_subheading);
						// Position 0 is the sub heading, set only when present and non-null;
						// otherwise the layout's text stays.
						if (getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 0
								&& getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) != null) {
							headerTxt.setText(getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
						}

						TextView disclaimTxt = (TextView) this.findViewById(R.id.usageminutedetails_disclaimer);
						// Position 3 is the disclaimer and needs at least four entries; with fewer
						// the layout's text is left.
						if (getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 3) {
							disclaimTxt.setText(getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3));
						}
					}
				}
			}

			TextView cycleEndDate = (TextView) this.findViewById(R.id.usageminutedetails_enddate);

			// Bill cycle end date
			if (getUsgMinDtlVO.getMinInfo() != null && getUsgMinDtlVO.getMinInfo().getCycEndDt() != null) {
				// Label from position 1 and a space, when present, then the date.
				String endLabel = "";
				// Only the date decides visibility here; when the list has no position 1 the date
				// is shown alone.
				if (getUsgMinDtlVO.getPageInfo() != null && getUsgMinDtlVO.getPageInfo().getScrnMsgInfo() != null
						&& getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null
						&& getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
					endLabel = getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1) + " ";
				}
				// E.g. label "Cycle ends" and date D give "Cycle ends D"; with no label, just D.
				cycleEndDate.setText(endLabel + getUsgMinDtlVO.getMinInfo().getCycEndDt());
			}
			// if no value do not display
			else {
				cycleEndDate.setVisibility(View.GONE);
			}

			// set up tooltip
			final CustomToggleImageView estimateImage = (CustomToggleImageView) this
					.findViewById(R.id.usageminutedetails_estimate);
			estimateImage.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
			estimateImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					usageMediator.executeEstimateAction();
				}
			});

			// check if there is data
			if (getUsgMinDtlVO.getMinInfo() != null) {
				String message = "";

				// Position 4 labels the usage total; with four or fewer entries the fixed English
				// label is used.
				if (getUsgMinDtlVO.getPageInfo() != null && getUsgMinDtlVO.getPageInfo().getScrnMsgInfo() != null
						&& getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null
						&& getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 4) {
					message = getUsgMinDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4);
				} else {
					message = "Total Minutes Used";
				}

				// Location for the linearlayout
				final LinearLayout linearLayoutInfo = (LinearLayout) this.findViewById(R.id.usageminutedetails_list);

				// Build the usage detail view
				final CustomUsageDetailLayout customUsageDetailLayout = new CustomUsageDetailLayout(this,
						getUsgMinDtlVO.getMinInfo(), R.drawable.phone_icon, R.drawable.phone_alert_icon, message);

				// Add the usage detail view to the layout
				linearLayoutInfo.addView(customUsageDetailLayout);
			}

			// Upgrade button implementation

			// Show upgrade button if accountHolder,accountManager only
			boolean showUpgrade = false;
			// Compared ignoring case; any other value hides the button layout. Missing account
			// info throws here, and the catch then skips the menu setup below.
			if (upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountHolder")
					|| upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountManager")) {
				showUpgrade = true;
			}

			if (showUpgrade) {

				final CustomToggleButton upgradeButton = (CustomToggleButton) this
						.findViewById(R.id.usageminutesdetails_upgradebutton);
				upgradeButton.initialize("Upgrade", R.drawable.button, R.drawable.button_focus,
						14, "upgradeButton", homeMediator);
			} else {

				final LinearLayout buttonLayout = (LinearLayout) this
						.findViewById(R.id.usageminutesdetails_buttonlayout);
				buttonLayout.setVisibility(View.GONE);
			}

			// The popup handler matches tapped item tags against these exact strings, leading
			// space included and case ignored, so renaming one here needs the same change there.
			menuList.add(" Usage Summary");
			menuList.add(" Data Details");
			menuList.add(" Message Details");
			menuList.add(" Estimate");
			menuList.add(" Minutes Help");

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			setMenuButton3Text("More Actions");
			addMoreActionsBtnOnClick(R.id.menulayout_btn3);
		} catch (final Exception e) {
			// Catches anything from setup, so the screen may stay partly filled behind the generic
			// dialog.
			LogUtil.pst(e);
			// Display error message if anything fails
			DialogUtil.showErrorDialog(this,
					"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * sets function to call when more actions button is clicked
	 */

	public void addMoreActionsBtnOnClick(final int resource) {
		final TextView tvMore = (TextView) this.findViewById(resource);
		tvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {

				// Kept in the field so the popup's handler can reset this view's color once an
				// item is chosen.
				moreactions = (TextView) findViewById(resource);
				// Red while the menu is open; white again when an item is chosen.
				moreactions.setTextColor(Color.RED);
				// A new popup is built on every tap and replaces the previous reference.
				popup = new CustomPopupDialog(UsageMinutesDetailsScreen.this, menuList, moreactions) {
					/**
					 * sets the onClick method for the items in the dialog box
					 * 
					 * @param View
					 *            view
					 */
					public void onClick(final View view) {

						UsageMinutesDetailsScreen.this.moreactions.setTextColor(Color.WHITE);

						final TextView tv = (TextView) findViewById(view.getId());
						UsageMinutesDetailsScreen.this.popup.highlightText(tv);
						// Tags are tested in order; a tag matching none only highlights the item
						// and resets the color. Each detail action is passed null.
						if (view.getTag().toString().equalsIgnoreCase(" Usage Summary")) {
							UsageMinutesDetailsScreen.this.usageMediator.executeOverviewAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Minute Details")) {
							UsageMinutesDetailsScreen.this.usageMediator.executeMinuteDetailsAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Message Details")) {
							UsageMinutesDetailsScreen.this.usageMediator.executeMessageDetailsAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Data Details")) {
							UsageMinutesDetailsScreen.this.usageMediator.executeDataDetailsAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Estimate")) {
							UsageMinutesDetailsScreen.this.usageMediator.executeEstimateAction();
						} else if (view.getTag().toString().equalsIgnoreCase(" Minutes Help")) {
							UsageMinutesDetailsScreen.this.usageMediator.executeHelpAction("usageMin");
						}

					}
				};
				popup.show();
			}

		});
	}

	/**
	 * called on resume to refresh the mediators and close any open popup
	 */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Mediators are fetched and resumed on every resume, so handlers use the instance current
		// at tap time.
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
		myFeaturesListMediator = (MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		resumeMediator(myFeaturesListMediator);

		// Closes a popup left open when the user left, so it is not showing on return.
		if (popup != null) {
			this.popup.dismiss();
		}

	}

	/**
	 * called to retrieve name of the screen
	 */
	@Override
	public String getScreenName() {
		// Also the log tag in onResume and the session key onCreate reads.
		return "UsageMinutesDetailsScreen";
	}
}
