/*
 * Handles a rejected ZIP code. It shows the user error message from a ResponseVO read from the
 * session under this screen's name, and offers one field for a new ZIP. Continue passes the
 * field's text to PaymentInvalidCcidZipMediator.executeZipReentryAction, the ZIP-only counterpart
 * of the combined re-entry action. Cancel forwards to HomeScreen with a clear-top intent through
 * the FORWARD command. The mediator is taken from onResume, and any setup exception is logged and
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
 * This Activity class is used for showing ZIP invalid screen.
 */
public class PaymentInvalidZipScreen extends BaseAdapterActivity {
	/**
	 * Set in onResume and read only inside the Continue click handler.
	 */
	public PaymentInvalidCcidZipMediator paymentInvalidCcidZipMediator;
	/**
	 * A field so the handler reads whatever the user has typed at click time.
	 */
	public EditText zipfield;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentinvalidzipscreen);
			// The key matches getScreenName; a missing entry makes the following calls throw,
			// which the catch handles.
			ResponseVO responseVO = (ResponseVO) ApplicationController
					.getInstance().getSessionData(
							"PaymentInvalidZipScreen");

			// Set Heading and SubHeading
			addHeading(responseVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.paymentinvalidzip_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());

			// Set Main Text

			TextView main_txt = (TextView) findViewById(R.id.paymentinvalidzip_txt);
			// The main text comes from the error info rather than from the screen messages.
			main_txt.setText(responseVO.getErrInfo().getErrUsrMsg());

			// The field has no label text set from the response here; its label comes only from
			// the layout.
			zipfield = (EditText) findViewById(R.id.paymentinvalidzip_zipfield);

			// Cancel Button
			CustomToggleButton cancelbtn = (CustomToggleButton) findViewById(R.id.paymentinvalidzip_cancelbtn);
			cancelbtn.initialize("Cancel", R.drawable.secondary_button,
					R.drawable.secondary_button_focus);
			cancelbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i = new Intent();
					// When this intent starts HomeScreen, FLAG_ACTIVITY_CLEAR_TOP drops the
					// activities above an existing HomeScreen instead of stacking a new one.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ICommand command = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					command.execute(PaymentInvalidZipScreen.this,
							"HomeScreen", i);
				}
			});

			// Continue Button
			CustomToggleButton continuebtn = (CustomToggleButton) findViewById(R.id.paymentinvalidzip_continuebtn);
			continuebtn.initialize("Continue", R.drawable.button,
					R.drawable.button_focus);
			continuebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The ZIP is passed exactly as typed; an empty field sends an empty string,
					// and any validation is left to the mediator.
					paymentInvalidCcidZipMediator
							.executeZipReentryAction(zipfield.getText()
									.toString());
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
		// The mediator is looked up by class on each resume and then resumed.
		paymentInvalidCcidZipMediator = (PaymentInvalidCcidZipMediator) getMediator(PaymentInvalidCcidZipMediator.class);

		// Resume the stored mediator
		resumeMediator(paymentInvalidCcidZipMediator);
	}

	/**
	 * Defers fully to the default; nothing from this screen is stored, so recreation reloads from
	 * the session.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * The returned name is the same string used as the session key in onCreate.
	 */
	@Override
	public String getScreenName() {
		return "PaymentInvalidZipScreen";
	}

}
