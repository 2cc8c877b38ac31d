/*
 * Handles the case where both the card security code and the ZIP code were rejected. It reads a
 * ResponseVO from the session under this screen's name, shows its user error message, and labels
 * two input fields with the first two screen messages. Continue passes both entered values, code
 * first and ZIP second, to PaymentInvalidCcidZipMediator.executeCcidZipReentryAction. Cancel
 * forwards to HomeScreen with a clear-top intent through the FORWARD command. The mediator is set
 * in onResume. Any failure while building the screen, including too few messages, is logged and
 * shown as an error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentInvalidCcidZipMediator;

/**
 * This Activity class is used for showing Credit Card Security code and ZIP
 * invalid screen.
 */
public class PaymentInvalidCcidZipScreen extends BaseAdapterActivity {
	/**
	 * Assigned in onResume; the Continue handler uses it only when clicked.
	 */
	public PaymentInvalidCcidZipMediator paymentInvalidCcidZipMediator;
	/**
	 * Both fields are kept so the click handler reads their current text at click time.
	 */
	public EditText ccidfield, zipfield;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentinvalidccidzipscreen);

			// The key matches getScreenName; if the lookup yields null, the next call throws and
			// is handled by the catch.
			ResponseVO responseVO = (ResponseVO) ApplicationController
					.getInstance().getSessionData(
							"PaymentInvalidCcidZipScreen");

			// Set Heading and SubHeading
			addHeading(responseVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.paymentinvalidccidzip_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());

			// Set Main Text
			TextView main_txt = (TextView) findViewById(R.id.paymentinvalidccidzip_txt);
			// The main text is the server's user error message, not the screen messages.
			main_txt.setText(responseVO.getErrInfo().getErrUsrMsg());

			TextView ccidtxt = (TextView) findViewById(R.id.paymentinvalidccidzip_ccidtxt);
			// Index 0 labels the security code field and index 1 labels the ZIP field; a list with
			// fewer than two entries throws IndexOutOfBoundsException, which the catch turns into
			// the error dialog.
			ccidtxt.setText(responseVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(0));
			ccidfield = (EditText) findViewById(R.id.paymentinvalidccidzip_ccidfield);

			TextView ziptxt = (TextView) findViewById(R.id.paymentinvalidccidzip_ziptxt);
			ziptxt.setText(responseVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(1));
			// The view ids must exist in paymentinvalidccidzipscreen, or the cast and later
			// getText calls fail.
			zipfield = (EditText) findViewById(R.id.paymentinvalidccidzip_zipfield);
			// Cancel Button
			CustomToggleButton cancelbtn = (CustomToggleButton) findViewById(R.id.paymentinvalidccidzip_cancelbtn);
			cancelbtn.initialize("Cancel", R.drawable.secondary_button,
					R.drawable.secondary_button_focus);
			cancelbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent();
					// When this intent starts HomeScreen, FLAG_ACTIVITY_CLEAR_TOP removes the
					// activities above an existing HomeScreen instead of adding another.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ICommand command = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					command.execute(PaymentInvalidCcidZipScreen.this,
							"HomeScreen", i);
				}
			});

			// Continue Button
			CustomToggleButton continuebtn = (CustomToggleButton) findViewById(R.id.paymentinvalidccidzip_continuebtn);
			continuebtn.initialize("Continue", R.drawable.button,
					R.drawable.button_focus);
			continuebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Argument order matters: the security code text goes first and the ZIP text
					// second, both unvalidated and possibly empty.
					paymentInvalidCcidZipMediator
							.executeCcidZipReentryAction(ccidfield.getText()
									.toString(), zipfield.getText().toString());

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
		// Fetched by class and resumed on every return to the screen.
		paymentInvalidCcidZipMediator = (PaymentInvalidCcidZipMediator) getMediator(PaymentInvalidCcidZipMediator.class);

		// Resume the stored mediator
		resumeMediator(paymentInvalidCcidZipMediator);
	}

	/**
	 * Only the default saving runs; the screen state is rebuilt from the session in onCreate.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public String getScreenName() {
		return "PaymentInvalidCcidZipScreen";
	}

}
