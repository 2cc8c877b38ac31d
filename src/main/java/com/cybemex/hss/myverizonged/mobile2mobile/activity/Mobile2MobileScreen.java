/*
 * Shows the mobile-to-mobile check's text and checks up to three numbers. onCreate shows the
 * MToMMsgRespVO cached under this screen's name, which Mobile2MobileTask maps its "mtomMsg" page
 * to, and wires the Check button to checkNumbers. The mediator is fetched in onResume and detached
 * in onPause, so Check relies on the screen having been resumed. Valid numbers go to
 * Mobile2MobileMediator, which starts the check task.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.StringUtil;
import com.cybemex.hss.myverizonged.mobile2mobile.mediator.Mobile2MobileMediator;
import com.cybemex.hss.myverizonged.mobile2mobile.vo.MToMMsgRespVO;

import java.util.ArrayList;

/**
 * Asks for up to three numbers to check for mobile-to-mobile calling, with the text of the answer
 * cached under this screen's name. Check sends the numbers entered, each of 10 digits.
 */
public class Mobile2MobileScreen extends BaseAdapterActivity {

	/**
	 * The same message covers a wrong-length entry, a non-digit entry and no entry at all.
	 */
	private static final String INVALID_NUMBER_MSG = "Please enter a 10-digit mobile number.";

	private Mobile2MobileMediator mobile2MobileMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mobile2mobilescreen);
			MToMMsgRespVO mToMMsgRespVO = (MToMMsgRespVO) getSessionData(getScreenName());
			addHeading(mToMMsgRespVO);
			TextView description = (TextView) findViewById(R.id.mobile2mobileDescription);
			if (mToMMsgRespVO.getPageInfo().getScrnMsgInfo() != null) {
				description.setText(Html.fromHtml(mToMMsgRespVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			// The Check button only calls checkNumbers; all validation happens there.
			CustomToggleButton checkButton = (CustomToggleButton) findViewById(R.id.mobile2mobile_submitbtn);
			checkButton.initialize("Check", R.drawable.button, R.drawable.button_focus, 14);
			checkButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					checkNumbers();
				}
			});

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

	/**
	 * Empty fields are skipped; at least one number is needed and every number entered must have 10
	 * digits.
	 */
	private void checkNumbers() {
		ArrayList<String> phoneNumbers = new ArrayList<String>();
		// The field order fixes the order of the list, and so which phoneNumberN each number is
		// sent as.
		int[] fields = { R.id.phoneNumber1, R.id.phoneNumber2, R.id.phoneNumber3 };
		for (int field : fields) {
			String number = ((EditText) findViewById(field)).getText().toString().trim();
			// Blank fields, including ones holding only spaces, are skipped, so entries in fields
			// 1 and 3 become phoneNumber1 and phoneNumber2.
			if (number.length() == 0) {
				continue;
			}
			// One bad entry stops the whole check: if field 1 is "123456789" (9 digits), the
			// dialog shows and nothing is sent, even when the other fields are valid.
			if (number.length() != 10 || !StringUtil.isValidDigits(number)) {
				DialogUtil.showInfoDialog(this, INVALID_NUMBER_MSG);
				return;
			}
			phoneNumbers.add(number);
		}
		// When all three fields are blank, nothing is sent and the same dialog shows.
		if (phoneNumbers.isEmpty()) {
			DialogUtil.showInfoDialog(this, INVALID_NUMBER_MSG);
			return;
		}
		// mobile2MobileMediator is set in onResume, so this depends on onResume having run.
		mobile2MobileMediator.executeCheckNumbersAction(phoneNumbers);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is looked up again on each resume and then reattached to this activity.
		mobile2MobileMediator = (Mobile2MobileMediator) getMediator(Mobile2MobileMediator.class);
		resumeMediator(mobile2MobileMediator);
	}

	@Override
	public void onPause() {
		super.onPause();
		// This detaches the activity so that the mediator no longer refers to a paused screen.
		clearActivityFromMediator(mobile2MobileMediator);
	}

	@Override
	public String getScreenName() {
		return "Mobile2MobileScreen";
	}
}
