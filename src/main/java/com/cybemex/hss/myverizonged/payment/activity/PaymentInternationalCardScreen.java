/*
 * Presents information about an international card, using an EnterNewPaymentVO stored in the
 * session under this screen's name. The screen-message lines are joined with blank-line breaks
 * into one text block. Continue sends that same VO to PaymentInternationalCardMediator's save
 * action. Cancel forwards to HomeScreen through the FORWARD command with a clear-top intent. The
 * mediator is fetched and resumed in onResume, so the Continue handler relies on onResume having
 * run before a click. Back and Main Menu buttons are shown, and any setup exception becomes an
 * error dialog.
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
import com.cybemex.hss.myverizonged.payment.mediator.PaymentInternationalCardMediator;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

/**
 * This Activity class is used for showing International card information.
 */
public class PaymentInternationalCardScreen extends BaseAdapterActivity {

	/**
	 * Set in onResume; a null value here would only surface when Continue is clicked.
	 */
	private PaymentInternationalCardMediator paymentInternationalCardMediator;
	/**
	 * Kept as a field so the Continue handler can send the VO loaded during onCreate.
	 */
	private EnterNewPaymentVO enterNewPaymentVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentinternationalcardscreen);

			// The key matches getScreenName; a missing entry makes the heading call throw, which
			// is handled by the catch below.
			enterNewPaymentVO = (EnterNewPaymentVO) ApplicationController
					.getInstance().getSessionData(
							"PaymentInternationalCardScreen");

			// Set Heading and SubHeading
			addHeading(enterNewPaymentVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.paymentinternationalcard_subheading);
			subheading.setText(enterNewPaymentVO.getPageInfo().getScrnSbHdg());

			// Set Main Text
			TextView main_txt = (TextView) findViewById(R.id.paymentinternationalcard_txt);
			int size = enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
					.size();
			// For messages A and B the text is A, an empty line, then B; there is no separator
			// after the last message.
			for (int i = 0; i < size; i++) {
				main_txt.append(enterNewPaymentVO.getPageInfo().getScrnMsgInfo()
						.getScrnMsg().get(i));

				if (i != size - 1) {
					main_txt.append(Html.fromHtml("<br/><br/>"));

				}
			}

			// Cancel Button
			CustomToggleButton cancelbtn = (CustomToggleButton) findViewById(R.id.paymentinternationalcard_cancelbtn);
			cancelbtn.initialize("Cancel", R.drawable.secondary_button,
					R.drawable.secondary_button_focus);
			cancelbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent();
					// When this intent starts HomeScreen, FLAG_ACTIVITY_CLEAR_TOP reuses an
					// existing HomeScreen in the task and drops the activities above it instead of
					// stacking a new one.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Navigation goes through the command object rather than startActivity, with
					// the target named by the string "HomeScreen".
					ICommand command = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					command.execute(PaymentInternationalCardScreen.this,
							"HomeScreen", i);
				}
			});

			// ContinueButton
			CustomToggleButton continuebtn = (CustomToggleButton) findViewById(R.id.paymentinternationalcard_continuebtn);
			continuebtn.initialize("Continue", R.drawable.button,
					R.drawable.button_focus);
			continuebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The VO is passed as loaded; the screen edits none of its fields.
					paymentInternationalCardMediator
							.executeSaveInternationalCardAction(enterNewPaymentVO);

				}
			});

			// Back Button
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			// Main Menu Button
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			// Only the third button is hidden here, because this screen uses the second one for
			// Main Menu.
			hideMenuButton3();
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

		// The mediator is looked up by class each time the screen resumes and is then resumed.
		paymentInternationalCardMediator = (PaymentInternationalCardMediator) getMediator(PaymentInternationalCardMediator.class);

		// Resume the stored mediator
		resumeMediator(paymentInternationalCardMediator);
	}

	@Override
	public String getScreenName() {
		return "PaymentInternationalCardScreen";
	}

}
