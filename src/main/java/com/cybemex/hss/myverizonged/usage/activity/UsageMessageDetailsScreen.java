/*
 * Shows one line's messaging usage for the current bill cycle. onCreate builds the screen once
 * from a GetMsgDtlVO that ApplicationController session data holds under this screen's name.
 * Labels come from fixed positions in the page's screen-message list, a CustomUsageDetailLayout
 * draws the usage, and an Upgrade button appears only for account holders and managers. More
 * Actions opens a CustomPopupDialog whose item taps go to UsageMediator; onResume fetches that
 * mediator and closes any popup left open. Any exception during setup is logged and replaced by a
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
import com.cybemex.hss.myverizonged.usage.vo.GetMsgDtlVO;

/**
 * Screen to display for message details usage
 */
public class UsageMessageDetailsScreen extends BaseAdapterActivity {

	/**
	 * Assigned in onResume, not onCreate; the tooltip and popup handlers read it at tap time,
	 * after Android has run onResume.
	 */
	private UsageMediator usageMediator;
	private MyFeaturesListMediator myFeaturesListMediator;
	/**
	 * Latest More Actions popup, kept so onResume can dismiss it and the popup's handler can
	 * highlight the chosen item; null until the first tap.
	 */
	private CustomPopupDialog popup;
	private TextView moreactions;
	private GetMsgDtlVO getMsgDtlVO;
	/**
	 * Both initializers run when the activity object is constructed, before onCreate, so they
	 * capture the upgrade check result and home mediator available at that moment.
	 */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
	private HomeMediator homeMediator = (HomeMediator) getMediator(HomeMediator.class);

	/**
	 * Creates message details screen
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// set up layout
			this.setContentView(R.layout.usagemessagingdetailsscreen);

			// A null result makes the first getPageInfo call throw, and the catch at the end turns
			// that into the error dialog.
			getMsgDtlVO = (GetMsgDtlVO) ApplicationController.getInstance()
					.getSessionData("UsageMessageDetailsScreen");

			// set header
			if (getMsgDtlVO.getPageInfo() != null) {
				if (getMsgDtlVO.getPageInfo().getPageType() != null) {
					addHeading(getMsgDtlVO.getPageInfo().getPageType());
				}
			}

			if (getMsgDtlVO.getMsgInfo() != null) {
				TextView mdnTxt = (TextView) this.findViewById(R.id.usagemessagedetails_mdn);
				String mdn = getMsgDtlVO.getMsgInfo().getMyLine();
				// Splits the line as 3-3-rest, e.g. "1234567890" becomes "123-456-7890"; a value
				// shorter than six characters throws and ends setup through the catch.
				mdn = mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-" + mdn.substring(6);
				mdnTxt.setText(mdn);
			}

			// set sub heading & disclaimer
			if (getMsgDtlVO.getPageInfo() != null) {

				if (getMsgDtlVO.getPageInfo().getScrnMsgInfo() != null) {
					if (getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null) {

						TextView headerTxt = (TextView) this.findViewById(R.id.usagemessagedetails_subheading);
						// Position 0 of the screen-message list is the sub heading; it is set only
						// when present and non-null, otherwise the layout's own text stays.
						if (getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 0
								&& getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) != null) {
							headerTxt.setText(getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
						}

						TextView disclaimTxt = (TextView) this.findViewById(R.id.usagemessagedetails_disclaimer);
						// Position 3 is the disclaimer, so the list needs at least four entries;
						// with fewer, the layout's text is left as is.
						if (getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 3) {
							disclaimTxt.setText(getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3));
						}
					}
				}
			}

			TextView cycleEndDate = (TextView) this.findViewById(R.id.usagemessagedetails_enddate);

			// Bill cycle end date
			if (getMsgDtlVO.getMsgInfo() != null && getMsgDtlVO.getMsgInfo().getCycEndDt() != null
					&& getMsgDtlVO.getPageInfo() != null && getMsgDtlVO.getPageInfo().getScrnMsgInfo() != null
					&& getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null
					&& getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
				// Needs both the cycle end date and the label at position 1, joined by a space; if
				// either is missing the whole line is hidden rather than showing a bare date or
				// label.
				cycleEndDate.setText(getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1) + " "
						+ getMsgDtlVO.getMsgInfo().getCycEndDt());
			}
			// if no value or label do not display
			else {
				cycleEndDate.setVisibility(View.GONE);
			}

			// set up tooltip
			final CustomToggleImageView estimateImage = (CustomToggleImageView) this
					.findViewById(R.id.usagemessagedetails_estimate);
			estimateImage.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
			estimateImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					usageMediator.executeEstimateAction();
				}
			});

			// check if there is data
			if (getMsgDtlVO.getMsgInfo() != null) {
				String message = "";

				// Position 4 labels the usage total; with four or fewer entries the fixed English
				// label below is used instead.
				if (getMsgDtlVO.getPageInfo() != null && getMsgDtlVO.getPageInfo().getScrnMsgInfo() != null
						&& getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null
						&& getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 4) {
					message = getMsgDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4);
				} else {
					message = "Total Messages Used";
				}

				// Location for the linearlayout
				final LinearLayout linearLayoutInfo = (LinearLayout) this.findViewById(R.id.usagemessagedetails_list);

				// Build the usage detail view
				final CustomUsageDetailLayout customUsageDetailLayout = new CustomUsageDetailLayout(this,
						getMsgDtlVO.getMsgInfo(), R.drawable.messages_icon, R.drawable.messages_alert_icon, message);

				// Add the usage detail view to the layout
				linearLayoutInfo.addView(customUsageDetailLayout);
			}

			// Upgrade button implementation

			// Show upgrade button if accountHolder,accountManager only
			boolean showUpgrade = false;
			// The account's indicator is compared ignoring case; any other value hides the whole
			// button layout. Missing account info throws here, and the catch then also skips the
			// menu setup below.
			if (upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountHolder")
					|| upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountManager")) {
				showUpgrade = true;
			}

			if (showUpgrade) {

				final CustomToggleButton upgradeButton = (CustomToggleButton) this
						.findViewById(R.id.usagemessagesdetails_upgradebutton);
				upgradeButton.initialize("Upgrade", R.drawable.button, R.drawable.button_focus,
						14, "upgradeButton", homeMediator);
			} else {

				final LinearLayout buttonLayout = (LinearLayout) this
						.findViewById(R.id.usagemessagesdetails_buttonlayout);
				buttonLayout.setVisibility(View.GONE);
			}

			// These inherited menuList entries feed the More Actions popup; its handler matches
			// the tapped item's tag against these exact strings, leading space included and case
			// ignored, so a label changed here must be changed there as well.
			menuList.add(" Usage Summary");
			menuList.add(" Minute Details");
			menuList.add(" Data Details");
			menuList.add(" Estimate");
			menuList.add(" Messages Help");

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			setMenuButton3Text("More Actions");
			addMoreActionsBtnOnClick(R.id.menulayout_btn3);
		} catch (final Exception e) {
			// Catches anything thrown during setup, so the screen may stay partly filled; the user
			// sees only the generic dialog.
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

				// Kept in the field so the popup's handler, which runs later, can reset this
				// view's color.
				moreactions = (TextView) findViewById(resource);
				// Red while the popup is open; white again when an item is chosen.
				moreactions.setTextColor(Color.RED);
				// A new popup is built on every tap and replaces the previous reference.
				popup = new CustomPopupDialog(UsageMessageDetailsScreen.this, menuList, moreactions) {
					/**
					 * sets the onClick method for the items in the dialog box
					 * 
					 * @param View
					 *            view
					 */
					public void onClick(final View view) {

						UsageMessageDetailsScreen.this.moreactions.setTextColor(Color.WHITE);

						final TextView tv = (TextView) findViewById(view.getId());
						UsageMessageDetailsScreen.this.popup.highlightText(tv);
						// Tags are tested in order; a tag matching none only highlights the item
						// and resets the color. Each detail action is passed null.
						if (view.getTag().toString().equalsIgnoreCase(" Usage Summary")) {
							UsageMessageDetailsScreen.this.usageMediator.executeOverviewAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Minute Details")) {
							UsageMessageDetailsScreen.this.usageMediator.executeMinuteDetailsAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Message Details")) {
							UsageMessageDetailsScreen.this.usageMediator.executeMessageDetailsAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Data Details")) {
							UsageMessageDetailsScreen.this.usageMediator.executeDataDetailsAction(null);
						} else if (view.getTag().toString().equalsIgnoreCase(" Estimate")) {
							UsageMessageDetailsScreen.this.usageMediator.executeEstimateAction();
						} else if (view.getTag().toString().equalsIgnoreCase(" Messages Help")) {

							UsageMessageDetailsScreen.this.usageMediator.executeHelpAction("usageMsg");

						}

					}
				};
				popup.show();
			}

		});
	}

	// to add the hyphen between mdn.
	public String formatWithDash(String mdn) {

		// With exactly six characters the result ends in a dash, e.g. "123456" gives "123-456-",
		// and fewer throws StringIndexOutOfBoundsException; assigning to the parameter has no
		// effect for the caller.
		return mdn = mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-" + mdn.substring(6);
	}

	/**
	 * called on resume to refresh the mediators and close any open popup
	 */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Mediators are fetched and resumed on every resume, so the click handlers use the
		// instance current at tap time.
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
		myFeaturesListMediator = (MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		resumeMediator(myFeaturesListMediator);

		// Closes a popup left open when the user left the screen, so it is not showing on return.
		if (popup != null) {
			this.popup.dismiss();
		}

	}

	/**
	 * called to retrieve name of the screen
	 */
	@Override
	public String getScreenName() {
		// Also the log tag used in onResume, and the same key onCreate reads from session data.
		return "UsageMessageDetailsScreen";
	}
}
