/*
 * Shows a screen where the user types a CCID value for a cobranded card payment. It is built from
 * the PaymentSelectAmountResponseVO stored in session data under this screen's name. Headings and
 * the field label come from that VO. The tip image and the Submit button hand the same VO to the
 * mediator, which is fetched in onResume, so the click handlers rely on onResume having run before
 * any tap. Submit writes the typed CCID into the VO before delegating, while Back just finishes
 * the activity.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentCobrandedCardMediator;
import com.cybemex.hss.myverizonged.payment.vo.AgrmntVO;
import com.cybemex.hss.myverizonged.payment.vo.CobrandedVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

public class PaymentCobrandedCardScreen extends BaseAdapterActivity {

	private EditText ccidField;

	private PaymentSelectAmountResponseVO paymentSelectAmountResponseVO;
	
	private PaymentCobrandedCardMediator paymentCobrandedCardMediator;

	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.paymentcobrandedcardscreen);

			// The session key matches getScreenName(). If the entry is missing, the VO is null,
			// the next line throws, and the catch below shows the generic error dialog.
			paymentSelectAmountResponseVO = ((PaymentSelectAmountResponseVO) ApplicationController.getInstance()
					.getSessionData("PaymentCobrandedCardScreen"));

			addHeading(paymentSelectAmountResponseVO.getPageInfo().getScrnHdg());

			final TextView subheading = (TextView) findViewById(R.id.paymentcobrandedcard_subheading);
			subheading.setText(paymentSelectAmountResponseVO.getPageInfo().getScrnSbHdg());

			final TextView ccidTxt = (TextView) findViewById(R.id.paymentcobrandedcard_ccidtxt);
			// The label is the first screen message of the first cobranded entry of the first
			// agreement. An empty list at any of these levels throws and ends in the catch.
			ccidTxt.setText((CharSequence) (paymentSelectAmountResponseVO.getAgrmnt().get(0)
					.getCobranded().get(0)).getScrnMsg().get(0));

			// EXPOSE THE CCID TEXT FIELD
			ccidField = (EditText) findViewById(R.id.paymentcobrandedcard_ccidedit);

			final ImageView ccidTipImg = (ImageView) findViewById(R.id.paymentcobrandedcard_ccidimg);
			ccidTipImg.setOnClickListener(new View.OnClickListener() {

				public void onClick(final View v) {
					// The "cobranded" argument tells the mediator which tooltip to show for this
					// VO.
					paymentCobrandedCardMediator.executeToolTipAction(paymentSelectAmountResponseVO,"cobranded");
				}
			});

			// INITIATE BACK BUTTON
			CustomToggleButton backBtn = (CustomToggleButton) findViewById(R.id.paymentcobrandedcard_backbtn);
			backBtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			backBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View view) {
					finish();
				}
			});

			// INITIATE SUBMIT BUTTON
			CustomToggleButton submitBtn = (CustomToggleButton) findViewById(R.id.paymentcobrandedcard_submitbtn);
			submitBtn.initialize("Submit", R.drawable.button, R.drawable.button_focus);
			submitBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View view) {
					// The CCID is copied into the VO exactly as typed, with no local check, and
					// then the whole VO goes to the mediator.
					paymentSelectAmountResponseVO.setCcid(ccidField.getText().toString());
					paymentCobrandedCardMediator.executeSubmitAction(paymentSelectAmountResponseVO);
				}
			});

			// menu button 1
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			// menu button 2
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			// menu button 3
			hideMenuButton3();

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(PaymentCobrandedCardScreen.this,
					"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");

		}
	}

	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is looked up on each resume rather than in onCreate, so the listeners above
		// use whatever mediator the latest resume set.
		paymentCobrandedCardMediator = (PaymentCobrandedCardMediator) getMediator(PaymentCobrandedCardMediator.class);
		resumeMediator(paymentCobrandedCardMediator);
	}

	/**
	 * This only defers to the superclass; the screen content is rebuilt from session data in
	 * onCreate, not from this bundle.
	 */
	public void onSaveInstanceState(final Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	public String getScreenName() {
		return "PaymentCobrandedCardScreen";
	}

}
