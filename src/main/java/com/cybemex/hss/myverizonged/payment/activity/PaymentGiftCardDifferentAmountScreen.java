/*
 * Collects a custom gift card payment amount from separate dollar and cents fields. OK pads and
 * joins the two parts and then rejects non-digit input, amounts below the past-due balance and
 * unparsable values. Otherwise it stores the amount with a "$" prefix in the session GiftCardVO
 * and passes the VO to the mediator's agreement action. Cancel just closes the screen. The VO
 * comes from session data in onCreate, while the mediator is fetched in onResume, which runs
 * before any button can be clicked.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.StringUtil;
import com.cybemex.hss.myverizonged.payment.mediator.GiftCardMediator;
import com.cybemex.hss.myverizonged.payment.vo.GiftCardVO;
import com.cybemex.hss.myverizonged.payment.vo.SelectAmtVO;

/**
 * This class creates a activity that records the flow for payment using a gift card. ....
 * 
 * 
 */
public class PaymentGiftCardDifferentAmountScreen extends BaseAdapterActivity {
	
	private GiftCardMediator giftCardMediator;
	private GiftCardVO giftCardVO;
	
	/**
	 * closes this screen.
	 *
	 */
	private class CancelBtnListener implements View.OnClickListener {
		public void onClick(View v) {
			finish();
		}
	}
	
	private class OkBtnListener implements View.OnClickListener {
		public void onClick(View v) {
			// Minimum allowed amount: the last "past" row's value with its first character
			// dropped, e.g. "$25.00" gives 25.0; with no such row it stays 0.0 and any amount
			// passes this check.
			double pastDueAmt = 0.0;
			for(int i = 0; i < giftCardVO.getSelectAmt().size(); i++) {
				if(giftCardVO.getSelectAmt().get(i).getDataType().equalsIgnoreCase("past")) {
					pastDueAmt = Double.parseDouble( giftCardVO.getSelectAmt().get(i).getAmt().substring(1) );
				}
			}
			String strAmtDollar = amtDollarField.getText().toString();
			String strAmtDecimal = amtDecimalField.getText().toString() ;
			
			// Cents without dollars get a zero dollar part, so "" and "5" become "0" and "5".
			if(strAmtDollar.length() == 0 && strAmtDecimal.length() != 0) {
				strAmtDollar+=  "0" ;
			} 
			
			
			// Cents are right-padded, so "5" means fifty cents and yields "12.50" with dollars
			// "12"; entries of two or more digits are kept as typed.
			if(strAmtDecimal.length() == 0) {
				strAmtDecimal += "00";
			} else if(strAmtDecimal.length() == 1) {
				strAmtDecimal += "0";
			}
			
			String amtEntered = strAmtDollar + "." + strAmtDecimal ;
				
			// Both fields are cleared before any check, so every error dialog leaves the user to
			// retype the whole amount.
			amtDollarField.setText("");
			amtDecimalField.setText("");
			
			// After padding the cents part is never empty, so only a fully blank entry (dollars
			// still "") reaches the INVALID_AMOUNT branch below.
			if(strAmtDollar != null && ! "".equals(strAmtDollar) 
					&& strAmtDecimal != null && ! "".equals(strAmtDecimal) ) {
			
				// Each part is checked separately after trimming; a failure shows
				// ERROR_INVALID_CHARACTER and sends nothing to the mediator.
				if(!StringUtil.isValidDigits(strAmtDollar.trim()) || ! StringUtil.isValidDigits(strAmtDecimal.trim())) {
					DialogUtil
							.showErrorDialog(
									PaymentGiftCardDifferentAmountScreen.this,
									 	ERROR_INVALID_CHARACTER );
					return;
				}				
				
				LogUtil.d("!!!!!!!", "amtEntered=" + amtEntered);
				
				try{
					Double dblAmtEntered = Double.parseDouble(amtEntered);
					LogUtil.d("!!!!!!!", "amtEntered=" + amtEntered);
					// An amount equal to the past-due balance is accepted; e.g. with $25.00 past
					// due, 20.00 is rejected and 25.00 passes.
					if( dblAmtEntered < pastDueAmt) {
						DialogUtil
								.showErrorDialog(
										PaymentGiftCardDifferentAmountScreen.this,
										INVALID_AMOUNT_PASTDUE);
						return;		
					}
				}catch(Exception e) {
					LogUtil.pst(e);
					DialogUtil
							.showErrorDialog(
									PaymentGiftCardDifferentAmountScreen.this,
									INVALID_AMOUNT);
					return;
				}
				
				// The "$" prefix keeps the same form as the VO amounts elsewhere, which are parsed
				// after dropping their first character.
				giftCardVO.setPayAmt("$" + amtEntered);
				giftCardMediator.executeGiftCardAgreementAction(giftCardVO);
				
				return;
			} else {
				DialogUtil
						.showErrorDialog(
								PaymentGiftCardDifferentAmountScreen.this,
								INVALID_AMOUNT);
			}
		}
	}
	
	private EditText amtDollarField;
	private EditText amtDecimalField;

	/**
	 * Dialog texts for the three rejection cases in OkBtnListener.
	 */
	private static final String ERROR_INVALID_CHARACTER = "Invalid Character(s). Please enter digits only.";
	private static final String INVALID_AMOUNT_PASTDUE = "Invalid Amount. Amount entered is less then the past due balance.";
	private static final String INVALID_AMOUNT = "Invalid Amount. Please re-enter.";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentgiftcarddifferentamountscreen);
			giftCardVO = (GiftCardVO) ApplicationController.getInstance()
					.getSessionData("PaymentGiftCardDifferentAmountScreen");

			addHeading( giftCardVO.getPageInfo().getScrnHdg() );

			TextView subheading = (TextView) findViewById(R.id.paymentgiftcarddifferentamount_subheading);
			subheading.setText( giftCardVO.getPageInfo().getScrnSbHdg() );

			TextView scrnMsg = (TextView) findViewById(R.id.paymentgiftcarddifferentamount_txt);
			// Shows the third screen message; the list needs at least three entries or the catch
			// block takes over.
			scrnMsg.setText( ((CharSequence)giftCardVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2)) );

			amtDollarField = (EditText) findViewById(R.id.paymentgiftcarddifferentamount_amtfield);
			amtDecimalField = (EditText) findViewById(R.id.paymentdifferentamount_amt_decimal_field);
			
			CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcarddifferentamount_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button,
					R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new CancelBtnListener());

			CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcarddifferentamount_okbtn);
			okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
			okBtn.setOnClickListener(new OkBtnListener());
			
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			hideMenuButton2And3();
			
		} catch (Exception e) {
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
		// Fetched on every resume; OkBtnListener reads this field at click time.
		giftCardMediator = (GiftCardMediator) getMediator(GiftCardMediator.class);
		resumeMediator(giftCardMediator);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public String getScreenName() {
		return "PaymentGiftCardDifferentAmountScreen";
	}
}
