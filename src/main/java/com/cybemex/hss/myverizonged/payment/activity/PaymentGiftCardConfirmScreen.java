/*
 * Builds a read-only payment result screen from a GiftCardVO taken from session data: a heading, a
 * subheading, then the first thanks entry's message and one line per balance row, with each amount
 * colored by row type. A positive "total" row turns on a button that simply closes this screen.
 * Done forwards to "HomeScreen" through the FORWARD command. Any exception while building the
 * screen is logged and replaced by a generic error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.GiftCardMediator;
import com.cybemex.hss.myverizonged.payment.vo.BalOvrInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.GiftCardVO;
import com.cybemex.hss.myverizonged.payment.vo.ThanksInfoVO;

/**
 * This class creates a activity that records the flow for payment using a gift card. ....
 * 
 * 
 */

public class PaymentGiftCardConfirmScreen extends BaseAdapterActivity {

	public GiftCardMediator giftCardMediator;
	public GiftCardVO giftCardVO;

	/**
	 * Set during onCreate when a "total" row holds a positive amount, then read once to decide
	 * whether the extra button gets wired up.
	 */
	public boolean showBtn = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentgiftcardconfirmscreen);
			// Session data is keyed by this screen's name, so the caller must store the VO under
			// that key first; if the lookup yields null, the next line throws and the catch block
			// shows the error dialog.
			giftCardVO = (GiftCardVO) ApplicationController.getInstance()
					.getSessionData("PaymentGiftCardConfirmScreen");

			addHeading(giftCardVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.paymentgiftcardconfirm_subheading);
			subheading.setText(giftCardVO.getPageInfo().getScrnSbHdg());

			TextView scrnMsg = (TextView) findViewById(R.id.paymentgiftcardconfirm_txt);
			// Only the first thanks entry is used; the two breaks set the intro message apart from
			// the balance lines appended below.
			scrnMsg.setText(Html.fromHtml(giftCardVO.getThanksInfo().get(
					0).getMsg()
					+ "<br/><br/>"));

			int size = giftCardVO.getThanksInfo().get(0).getBalOvrInfo()
					.size();

			for (int i = 0; i < size; i++) {
				// Each line is the row's label, a space, then its bold amount: "total" is green,
				// "past" is red and any other type is plain bold, with types matched
				// case-insensitively.
				scrnMsg.append(giftCardVO
						.getThanksInfo().get(0).getBalOvrInfo().get(i).getMsg() + " ");
				if (giftCardVO.getThanksInfo()
						.get(0).getBalOvrInfo().get(i).getDataType()
						.equalsIgnoreCase("total")) {
					// The check below drops the first character of the amount before parsing, e.g.
					// "$12.50" gives 12.5 and turns showBtn on, while "$0.00" leaves it unchanged.
					scrnMsg.append(Html
							.fromHtml("<font color='#3F9142'><b>"
									+ giftCardVO
											.getThanksInfo().get(0).getBalOvrInfo().get(i)
											.getAmt() + "</b></font>"));
					// A remaining total allows another payment
					if (Double.parseDouble(giftCardVO
							.getThanksInfo().get(0).getBalOvrInfo().get(i).getAmt()
							.substring(1)) > 0)
						showBtn = true;
				} else if (giftCardVO
						.getThanksInfo().get(0).getBalOvrInfo().get(i).getDataType()
						.equalsIgnoreCase("past")) {
					scrnMsg.append(Html
							.fromHtml("<font color='#FF0000'><b>"
									+ giftCardVO
											.getThanksInfo().get(0).getBalOvrInfo().get(i)
											.getAmt() + "</b></font>"));
				} else {
					scrnMsg.append(Html.fromHtml("<b>"
							+ giftCardVO
									.getThanksInfo().get(0).getBalOvrInfo().get(i)
									.getAmt() + "</b>"));
				}

				// Breaks go only between lines, so the last line has no trailing gap.
				if (i != size - 1)
					scrnMsg.append(Html.fromHtml("<br/><br/>"));
			}

			// When false, this button is neither initialized nor given a listener here, so it
			// keeps whatever the layout defines.
			if (showBtn) {
				CustomToggleButton makeAnotherPaymentBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcardconfirm_makeanotherpaymentbtn);
				makeAnotherPaymentBtn.initialize("Make Another Payment",
						R.drawable.secondary_button, R.drawable.secondary_button_focus, 13, 8, 8);
				makeAnotherPaymentBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}

			CustomToggleButton doneBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcardconfirm_donebtn);
			doneBtn.initialize("Done", R.drawable.button, R.drawable.button_focus);
			doneBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent returnIntent = new Intent();
					// CLEAR_TOP asks Android to drop activities above the target if it already
					// runs in the task, as far as the command launches with this intent.
					returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ICommand command = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					command.execute(PaymentGiftCardConfirmScreen.this, "HomeScreen",
							returnIntent);
				}
			});
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			hideMenuButton2And3();

		} catch (Exception e) {
			// Failures such as a missing VO or an amount that cannot be parsed land here, after
			// part of the screen may already be set up.
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. "
									+ "We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	// Activity Life Cycle
	/** Called after screen is on or onCreate */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		giftCardMediator = (GiftCardMediator) getMediator(GiftCardMediator.class);
		resumeMediator(giftCardMediator);
	}

	@Override
	public String getScreenName() {
		return "PaymentGiftCardConfirmScreen";
	}

}
