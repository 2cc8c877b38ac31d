/*
 * Shows the result of a mobile-to-mobile check. It reads the M2MValidateRespVO cached under its
 * own screen name, which Mobile2MobileCheckTask maps its "mtomResult" page to. It sets the
 * heading, shows the description only when the page has screen-message info, and adds one table
 * row per phoneInfo entry. Back and Main Menu are set up and the third menu button is hidden.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DataUtils;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.mobile2mobile.vo.M2MValidateRespVO;
import com.cybemex.hss.myverizonged.mobile2mobile.vo.PhoneInfoVO;

/**
 * The result of a mobile-to-mobile check, from the answer cached under this screen's name: one row
 * per number checked with the server's message for it.
 */
public class Mobile2MobileResultScreen extends BaseAdapterActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mobile2mobileresultscreen);
			M2MValidateRespVO m2MValidateRespVO = (M2MValidateRespVO) getSessionData(getScreenName());
			addHeading(m2MValidateRespVO);
			TextView description = (TextView) findViewById(R.id.m2mDescription);
			// Without screen-message info, the description keeps whatever the layout gives it.
			if (m2MValidateRespVO.getPageInfo().getScrnMsgInfo() != null) {
				description.setText(Html.fromHtml(m2MValidateRespVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			TableLayout resultTable = (TableLayout) findViewById(R.id.tableLayout);
			// The counter gives rows positions 0, 1, 2 in the order the answer lists the numbers.
			int position = 0;
			for (PhoneInfoVO phoneInfoVO : m2MValidateRespVO.getPhoneInfo()) {
				// Each number is formatted by DataUtils.formatMDNWithDash and shown with that
				// number's user message.
				new CustomListItem(this, DataUtils.formatMDNWithDash(phoneInfoVO.getNo()), phoneInfoVO.getUsrMsg(),
						resultTable, position++, true, "right");
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch (Exception e) {
			// A missing or malformed answer throws here and ends in the error dialog, with no
			// partial result shown.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public String getScreenName() {
		return "Mobile2MobileResultScreen";
	}
}
