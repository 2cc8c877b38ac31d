/*
 * Android screen that takes an FNFHistoryResponseVO from ApplicationController session data under
 * "FNFHistoryScreen" and lists it. It sets the heading and subheading and adds a message when the
 * history size parses to 0. It then adds one FNFRelativeLayout per history record, filled from the
 * record's getPhNo, getDesc, getEffDt, getEndDt, getUpdBy and getRsn values plus the string
 * "History". The More Actions popup is built over menuList and sends each choice to the
 * FNFMediator that onResume fetches and resumes, so onResume must have run before a choice is
 * handled.
 */
package com.cybemex.hss.myverizonged.fnf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.fnf.custom.FNFRelativeLayout;
import com.cybemex.hss.myverizonged.fnf.mediator.FNFMediator;
import com.cybemex.hss.myverizonged.fnf.vo.FNFHistoryResponseVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

/***
 * This class displays fnf history screen
 * 
 *
 */
public class FNFHistoryScreen extends BaseAdapterActivity {

	/** The fnf history response vo. */
	private FNFHistoryResponseVO fnfHistoryResponseVO;
	
	/** The upgrade check response vo. */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = ApplicationController.getInstance().getUpgradeCheckResponseVO();
	
	/** The linear layout. */
	private LinearLayout linearLayout;
	
	/** The fnf mediator. */
	private FNFMediator fnfMediator;
	
	/** The more actions. */
	private TextView moreactions;
	
	/** The popup. */
	private CustomPopupDialog popup;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fnfhistoryscreen);
		fnfHistoryResponseVO = (FNFHistoryResponseVO) ApplicationController
				.getInstance().getSessionData("FNFHistoryScreen");
		
		addHeading(fnfHistoryResponseVO.getPageInfo().getScrnHdg());

		TextView subheading = (TextView) findViewById(R.id.fnfhistory_subheading);
		subheading.setText(fnfHistoryResponseVO.getPageInfo().getScrnSbHdg());

		linearLayout = (LinearLayout) findViewById(R.id.fnfhistory_list);

		// getHistSize is parsed without a null check, so it must be a non-null numeric string or
		// parseInt throws.
		if (Integer.parseInt(fnfHistoryResponseVO.getHistSize()) == 0) {
			TextView noHistory = new TextView(this);
			noHistory.setText(fnfHistoryResponseVO.getPageInfo()
					.getScrnMsgInfo().getScrnMsg().get(0));
			noHistory.setTextColor(Color.BLACK);
			noHistory.setTextSize(17);
			linearLayout.addView(noHistory);

		}

		// Each record becomes one custom row, so three records give three rows below the optional
		// no-history message.
		for (int i = 0; i < fnfHistoryResponseVO
				.getFnfHistoryVOList().size(); i++) {
			FNFRelativeLayout fnfRelativeLayout = new FNFRelativeLayout(this);
			fnfRelativeLayout.setLayoutValues(fnfHistoryResponseVO
					.getFnfHistoryVOList().get(i).getPhNo(),
					fnfHistoryResponseVO.getFnfHistoryVOList().get(i)
							.getDesc(), fnfHistoryResponseVO
							.getFnfHistoryVOList().get(i).getEffDt(),
					fnfHistoryResponseVO.getFnfHistoryVOList().get(i)
							.getEndDt(), fnfHistoryResponseVO
							.getFnfHistoryVOList().get(i).getUpdBy(),

					fnfHistoryResponseVO.getFnfHistoryVOList().get(i).getRsn(),
					"History");

			linearLayout.addView(fnfRelativeLayout);
		}
		
		// In the mobileSecure case the menu offers only View List and FAQ. Otherwise Manage List
		// and View Eligible Lines come before FAQ. The comparison ignores case.
		if (upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure")) {
			menuList.add("View List");
		}else{
			menuList.add("Manage List");
		menuList.add("View Eligible Lines");
		}
		menuList.add("FAQ");

		setMenuButton1Text("Back");
		addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
		setMenuButton2Text("Main Menu");
		addMainMenuBtnOnClick(R.id.menulayout_btn2);
		setMenuButton3Text("More Actions");
		addMoreActionsBtnOnClick(R.id.menulayout_btn3);
	}

	@Override
	public String getScreenName() {
		return "FNFHistoryScreen";
	}

	/**
	 * Adds the more actions btn on click.
	 *
	 * @param resource the resource
	 */
	public void addMoreActionsBtnOnClick(final int resource) {
		moreactions = (TextView) findViewById(resource);
		moreactions.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// Looks the button up again on each click and stores it in moreactions. The
				// popup's onClick later sets that view's color to white.
				moreactions = (TextView) findViewById(resource);

				moreactions.setTextColor(Color.RED);
				// A new dialog is built per click and kept in popup, so onResume can close it.
				popup = new CustomPopupDialog(FNFHistoryScreen.this, menuList,
						moreactions) {
					@Override
					public void onClick(final android.view.View view) {
						moreactions.setTextColor(Color.WHITE);
						final TextView tv = (TextView) findViewById(view.getId());
						popup.highlightText(tv);
						// Dispatches on the clicked view's tag, which carries the menu label.
						// Every label menuList can hold has a branch here.
						if ("View Eligible Lines".equalsIgnoreCase(view
								.getTag().toString())) {
							fnfMediator.executeFNFEligibleLinesAction();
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
		// Fetching the mediator here ensures it is set before any popup choice. Any popup still
		// open from before the user left is dismissed.
		fnfMediator = (FNFMediator) getMediator(FNFMediator.class);
		resumeMediator(fnfMediator);
		if (popup != null) {
			popup.dismiss();
		}
	}
}
