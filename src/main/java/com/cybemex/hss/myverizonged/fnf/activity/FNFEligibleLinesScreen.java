/*
 * Android screen that reads an FNFResponseVO from ApplicationController session data under the key
 * "FNFEligibleLinesScreen" and builds its view from it. It sets the heading, the subheading and
 * two fixed messages, then adds one TextView per getFNFEligInfo entry, each followed by one
 * TextView per value in that entry's getMtn list, all in a single LinearLayout. The More Actions
 * button opens a CustomPopupDialog over menuList, whose first entry depends on the account's
 * getAmIndic value. Each choice calls into the FNFMediator that onResume obtains. The session
 * entry must be stored before onCreate runs, and onResume must have run before a choice is
 * handled, because fnfMediator is assigned only there.
 */
package com.cybemex.hss.myverizonged.fnf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.fnf.mediator.FNFMediator;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

/***
 * This class displays the list of lines eligible for FNF
 *
 */
public class FNFEligibleLinesScreen extends BaseAdapterActivity {

	/** The fnf response vo. */
	private FNFResponseVO fnfResponseVO;
	
	/** The upgrade check response vo. */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = ApplicationController.getInstance().getUpgradeCheckResponseVO();
	
	/**
	 * onCreate fills this container in order: the optional no-lines row, then for each entry a
	 * plan-name row followed by its getMtn rows.
	 */
	private LinearLayout linearLayout;
	
	/**
	 * Assigned in onResume, not in onCreate. The popup handlers read it when a menu choice is
	 * clicked.
	 */
	private FNFMediator fnfMediator;

	/** The more actions. */
	private TextView moreactions;

	/** The popup. */
	private CustomPopupDialog popup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fnfeligiblelinesscreen);
		// The value stored under this key must be an FNFResponseVO, or the cast throws
		// ClassCastException.
		fnfResponseVO = (FNFResponseVO) ApplicationController.getInstance()
				.getSessionData("FNFEligibleLinesScreen");
		
		addHeading(fnfResponseVO.getPageInfo().getScrnHdg());

		TextView subheading = (TextView) findViewById(R.id.fnfeligibleline_subheading);
		subheading.setText(fnfResponseVO.getPageInfo().getScrnSbHdg());
		
		TextView message1 = (TextView) findViewById(R.id.fnfeligibleline_txt);
		// The screen message list must hold at least two entries, because indexes 0 and 1 are read
		// here and below; a shorter list makes get throw IndexOutOfBoundsException.
		message1.setText(fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
				.get(0));
		
		TextView message2 = (TextView) findViewById(R.id.fnfeligibleline_txt2);
		message2.setText(fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
				.get(1));

		linearLayout = (LinearLayout) findViewById(R.id.fnfeligibleline_layout);

		// The null check comes first, so parseInt is never given null. A non-numeric size still
		// throws NumberFormatException. The extra row is added only when the size parses to 0.
		if (fnfResponseVO.getEligSize()!=null && Integer.parseInt(fnfResponseVO.getEligSize())==0) {
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			params3.leftMargin = 10;
			params3.rightMargin = 5;
			TextView noEligLines = new TextView(this);
			// The no-lines row reuses message index 0, the same text already shown in
			// fnfeligibleline_txt.
			noEligLines.setText(fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
					.get(0));
			noEligLines.setTextColor(Color.BLACK);
			noEligLines.setTextSize(17);
			linearLayout.addView(noEligLines, params3);

		}

		// Two entries with 2 and 1 getMtn values produce (1 + 2) + (1 + 1) = 5 rows.
		for (int i = 0; i < fnfResponseVO.getFNFEligInfo().size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			params.leftMargin = 10;
			params.rightMargin = 5;
			TextView planNm = new TextView(this);
			// The leading <br/> is rendered by Html.fromHtml and puts a blank line above each plan
			// name, which separates the groups.
			planNm.setText(Html.fromHtml("<br/>" + fnfResponseVO.getFNFEligInfo().get(i).getPlanNm()));
			planNm.setTextColor(Color.BLACK);
			planNm.setTextSize(17);
			linearLayout.addView(planNm, params);

			for(int j=0; j<fnfResponseVO.getFNFEligInfo().get(i).getMtn().size(); j++){
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				params2.leftMargin = 10;
				params2.rightMargin = 5;
				TextView mtn = new TextView(this);
				mtn.setText(fnfResponseVO.getFNFEligInfo().get(i).getMtn().get(j));
				mtn.setTextColor(Color.BLACK);
				mtn.setTextSize(17);
				linearLayout.addView(mtn, params2);
			}

		}
		
		// The label added here must match one of the strings compared in the popup's onClick, or
		// choosing it does nothing.
		if (upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure")) {
			menuList.add("View List");
		}else{
			menuList.add("Manage List");
		}
		menuList.add("View History");
		menuList.add("FAQ");

		setMenuButton1Text("Back");
		addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
		setMenuButton2Text("Main Menu");
		addMainMenuBtnOnClick(R.id.menulayout_btn2);
		setMenuButton3Text("More Actions");
		addMoreActionsBtnOnClick(R.id.menulayout_btn3);

	}

	/**
	 * Adds the more actions btn on click button for more actions
	 * 
	 * @param resource
	 *            the button resource id
	 */
	public void addMoreActionsBtnOnClick(final int resource) {

		moreactions = (TextView) findViewById(resource);
		moreactions.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {

				// Red marks the button while the popup is open. The popup's onClick sets it back
				// to white.
				moreactions.setTextColor(Color.RED);

				// A new dialog is built on each click and kept in popup, so onResume can dismiss
				// it when the user returns to this screen.
				popup = new CustomPopupDialog(FNFEligibleLinesScreen.this,
						menuList, moreactions) {

					@Override
					public void onClick(final android.view.View view) {
						moreactions.setTextColor(Color.WHITE);
						final TextView tv = (TextView) findViewById(view.getId());
						popup.highlightText(tv);
						// The clicked view's tag holds the menu label. It is compared
						// case-insensitively with the same strings added to menuList, and an
						// unmatched label does nothing.
						if ("View History".equalsIgnoreCase(view.getTag()
								.toString())) {
							fnfMediator.executeFNFHistoryAction("first");

						} else if ("FAQ"
								.equalsIgnoreCase(view.getTag().toString())) {
							fnfMediator.executeFAQScreenAction();
						} else if ("Manage List"
								.equalsIgnoreCase(view.getTag().toString()) || "View List"
								.equalsIgnoreCase(view.getTag().toString())) {
							fnfMediator.executeFNFManageListAction();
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
		fnfMediator = (FNFMediator) getMediator(FNFMediator.class);
		resumeMediator(fnfMediator);
		// Closes a popup left open when a choice launched another screen and the user comes back.
		if (popup != null) {
			popup.dismiss();
		}
	}

	@Override
	public String getScreenName() {
		// Matches the session-data key that onCreate reads.
		return "FNFEligibleLinesScreen";
	}
}
