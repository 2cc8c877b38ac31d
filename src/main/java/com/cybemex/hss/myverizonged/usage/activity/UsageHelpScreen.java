/*
 * Builds the usage help page from the help answer stored in the session under this screen's name.
 * The page has an HTML message and one list row per help link. Tapping a row asks the FAQ mediator
 * for the sub topics named by that link. The FAQ mediator is obtained in onResume, so the rows
 * depend on the activity having resumed before they are tapped. Setup failures are logged and
 * shown as a generic error dialog.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.faq.mediator.FAQMediator;
import com.cybemex.hss.myverizonged.usage.vo.HelpUsageRespVO;
import com.cybemex.hss.myverizonged.usage.vo.LinkVO;

/**
 * Usage help (summary, minutes, messages or data): the help text, then one row per help link; a
 * row opens the FAQ topic that the link names.
 */
public class UsageHelpScreen extends BaseAdapterActivity {

	/**
	 * Set in onResume; the link rows read it when tapped, not when they are built.
	 */
	private FAQMediator faqMediator;

	// VO reference for this activity
	public HelpUsageRespVO helpUsageRespVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.usagehelpscreen);

			// The session key is the same string that getScreenName returns.
			helpUsageRespVO = (HelpUsageRespVO) ApplicationController.getInstance().getSessionData("UsageHelpScreen");
			// This addHeading overload takes the whole answer rather than a heading string.
			addHeading(helpUsageRespVO);

			TextView message = (TextView) findViewById(R.id.usage_Help);
			if (helpUsageRespVO.getPageInfo().getScrnMsgInfo() != null
					&& helpUsageRespVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null) {
				message.setText(Html.fromHtml(helpUsageRespVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			LinearLayout linkList = (LinearLayout) findViewById(R.id.usage_Help1);
			// With no link list, no rows are added and only the message is shown.
			if (helpUsageRespVO.getHelpLinkList() != null) {
				// The loop variable is final so that each row's click handler captures its own
				// link.
				for (final LinkVO linkVO : helpUsageRespVO.getHelpLinkList().getLink()) {
					// No reference to the item is kept; each item is created with linkList as its
					// parent argument.
					new CustomBigListItem(this, linkVO.getHdg(), R.drawable.list_arrow, linkList) {
						@Override
						public void onClick(View v) {
							// The link name is the id of the FAQ topic it opens.
							faqMediator.executeFetchUsageHelpSubTopicsAction(linkVO.getName());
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

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		faqMediator = (FAQMediator) getMediator(FAQMediator.class);
		resumeMediator(faqMediator);
	}

	@Override
	public String getScreenName() {
		return "UsageHelpScreen";
	}
}
