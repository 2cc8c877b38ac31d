/*
 * Shows the confirmation screen after a gift card payment. It fills the heading, subheading and
 * message text from a GiftCardVO that an earlier step put in the ApplicationController session
 * under this screen's name. The message lines are joined with blank-line breaks, and the
 * confirmation number follows the second line. The Continue button passes the same GiftCardVO to a
 * GiftCardMediator that onResume fetches and resumes. Any exception during setup is logged and
 * shown to the user as an error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.GiftCardMediator;
import com.cybemex.hss.myverizonged.payment.vo.GiftCardVO;

/**
 * This Activity class is used for showing gift card payment successful screen.
 */
public class PaymentGiftCardSuccessScreen extends BaseAdapterActivity {

	/**
	 * Assigned in onResume rather than onCreate; the Continue handler reads it only when clicked.
	 */
	public GiftCardMediator giftCardMediator;
	public GiftCardVO giftCardVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentgiftcardsuccessscreen);
			// The session key is the same string getScreenName returns; if the lookup gives null,
			// the next line throws and the catch below shows the error dialog.
			giftCardVO = (GiftCardVO) ApplicationController.getInstance()
					.getSessionData("PaymentGiftCardSuccessScreen");

			// Set Heading and SubHeading
			addHeading(giftCardVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.paymentgiftcardsuccess_subheading);
			subheading.setText(giftCardVO.getPageInfo().getScrnSbHdg());

			// Set Main Text
			TextView main_txt = (TextView) findViewById(R.id.paymentgiftcardsuccess_txt);
			int size = giftCardVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
					.size();
			// With messages A, B and C the text becomes A, break, B plus a space and the
			// confirmation number, break, C; with fewer than two messages no number is shown.
			for (int i = 0; i < size; i++) {
				main_txt.append(giftCardVO.getPageInfo().getScrnMsgInfo()
						.getScrnMsg().get(i));
				// Append confirmation number
				if (i == 1) {
					main_txt.append(" " + String.valueOf(giftCardVO.getCnfmNo()));

				}
				// Skipping the separator after the last message keeps blank lines from trailing
				// the text.
				if (i != size - 1) {
					// Html.fromHtml turns the two br tags into line breaks, leaving an empty line
					// between messages.
					main_txt.append(Html.fromHtml("<br/><br/>"));

				}
			}

			// Continue Button
			CustomToggleButton continuebtn = (CustomToggleButton) findViewById(R.id.paymentgiftcardsuccess_conitnuebtn);
			continuebtn.initialize("Continue", R.drawable.button,
					R.drawable.button_focus);
			continuebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					giftCardMediator
							.executeGiftCardConfirmAction(giftCardVO);

				}
			});

			// Set Menu Buttons
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			hideMenuButton2And3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		LogUtil.d(getScreenName(), "onResume called..........");
		giftCardMediator = (GiftCardMediator) getMediator(GiftCardMediator.class);
		resumeMediator(giftCardMediator);
	}

	@Override
	public String getScreenName() {
		return "PaymentGiftCardSuccessScreen";
	}

}
