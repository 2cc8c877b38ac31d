/*
 * Shows an information page from a ResponseVO kept in session data under this screen's name: a
 * heading, a subheading, and every screen message appended into one text view. Only the Back and
 * Main Menu buttons are set, and the screen has no mediator.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class AboutPaymentsAndCreditsScreen extends BaseAdapterActivity {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.aboutpaymentsandcreditsscreen);

			ResponseVO responseVO = (ResponseVO) ApplicationController.getInstance()
					.getSessionData(getScreenName());
			// Missing session data or page info throws here and falls into the catch, which shows
			// the generic dialog.
			addHeading(responseVO.getPageInfo().getScrnHdg());
			TextView subheading = (TextView) this
					.findViewById(R.id.aboutpaymentsandcredits_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());
			TextView message = (TextView) this
					.findViewById(R.id.aboutpaymentsandcredits_txt);
			// With three messages the view gets m0, a double break, m1, a double break, m2; no
			// break follows the last one, and zero messages leave the view empty.
			int msgCount = responseVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().size();

			// Messages separated by blank lines
			for (int i = 0; i < msgCount; i++) {
				message.append(responseVO.getPageInfo().getScrnMsgInfo()
						.getScrnMsg().get(i));
				if (i != msgCount - 1) {
					// Html.fromHtml turns the two tags into two line breaks, while the messages
					// themselves are appended as plain text and not parsed as HTML.
					message.append(Html.fromHtml("<br/><br/>"));
				}
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			// Any failure in setup lands here and shows the generic dialog.
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
	}

	@Override
	public String getScreenName() {
		return "AboutPaymentsAndCreditsScreen";
	}
}
