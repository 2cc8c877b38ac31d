/*
 * Shows the estimate explanation stored in the session under this screen's name: a heading, an
 * optional sub heading, an optional HTML message, and Back and Main Menu buttons. The usage
 * mediator is fetched on each resume, not in onCreate. Any exception during setup is logged and
 * shown as a generic error dialog instead of ending the activity.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.GetEstDtlVO;

/**
 * Explains how the usage estimates are made: heading, sub heading and the screen messages of the
 * estimate answer.
 */
public class UsageEstimateScreen extends BaseAdapterActivity {

	/**
	 * Assigned in onResume, so it is null until the activity has resumed once.
	 */
	private UsageMediator usageMediator;

	// VO reference for this activity
	public GetEstDtlVO getEstDtlVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.usageestimatescreen);

			// The session key is the same string that getScreenName returns.
			getEstDtlVO = (GetEstDtlVO) ApplicationController.getInstance().getSessionData("UsageEstimateScreen");
			// Page info is read without a null check, so a missing page info throws here and is
			// handled by the catch block below.
			addHeading(getEstDtlVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.usage_Estimate);
			// When the sub heading is null, the view keeps whatever text the layout gives it.
			if (getEstDtlVO.getPageInfo().getScrnSbHdg() != null) {
				subheading.setText(getEstDtlVO.getPageInfo().getScrnSbHdg());
			}

			TextView message = (TextView) findViewById(R.id.usage_Estimate1);
			// The message info and its string may each be absent; either way the message view is
			// left as laid out.
			if (getEstDtlVO.getPageInfo().getScrnMsgInfo() != null
					&& getEstDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null) {
				message.setText(Html.fromHtml(getEstDtlVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			// Only the first two menu buttons are used on this screen.
			hideMenuButton3();

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
	}

	@Override
	public String getScreenName() {
		return "UsageEstimateScreen";
	}
}
