/*
 * Lets the user pay an amount other than the listed choices, entered as separate dollar and cents
 * fields. onCreate fills the message from the first PayDiff entry and appends its first overdue
 * message as HTML when one exists. On OK, the handler finds the past-due amount among the
 * SelectAmt entries and joins the padded fields into a "dollars.cents" string. It then validates
 * the amount in stages, each showing a dialog and stopping on failure. Finally it stores "$" plus
 * the amount on the VO, caches the VO and hands it to the mediator obtained in onResume.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.text.Html;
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
import com.cybemex.hss.myverizonged.payment.mediator.PaymentSelectAmountMediator;
import com.cybemex.hss.myverizonged.payment.vo.OvrdueMsgInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PayDiffVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.SelectAmtVO;

public class PaymentDifferentAmountScreen extends BaseAdapterActivity {

	private static final String ERROR_INVALID_CHARACTER = "Invalid Character(s). Please enter digits only ";
	private static final String INVALID_AMOUNT = "The amount you entered is invalid, please try again. Thank you.";
	/**
	 * At use, this text is followed by the past-due number and ". Thank you.".
	 */
	private static final String INVALID_AMOUNT_PASTDUE = "We apologize, but we cannot process the amount you entered as that amount should be equal to or greater than the past due amount of ";
	private EditText amtDollarField;
	private EditText amtDecimalField;
	private PaymentSelectAmountMediator paymentSelectAmountMediator;

	private PaymentSelectAmountResponseVO paymentSelectAmountResponseVO;

	public void onCreate(final Bundle savedInstanceState) {
		try {

			super.onCreate(savedInstanceState);

			setContentView(R.layout.paymentdifferentamountscreen);

			paymentSelectAmountResponseVO = ((PaymentSelectAmountResponseVO) ApplicationController.getInstance()
					.getSessionData("PaymentDifferentAmountScreen"));

			addHeading(paymentSelectAmountResponseVO.getPageInfo().getScrnHdg());

			final TextView subheading = (TextView) findViewById(R.id.paymentdifferentamount_subheading);
			subheading.setText(paymentSelectAmountResponseVO.getPageInfo().getScrnSbHdg());

			final TextView scrnMsg = (TextView) findViewById(R.id.paymentdifferentamount_txt);
			scrnMsg.setText(paymentSelectAmountResponseVO.getPayDiff().get(0).getMsg());

            //Adding overdueMsgInfo to the screen
            if(paymentSelectAmountResponseVO.getPayDiff().get(0).getOvrdueMsgInfo().size()!=0){
                // The two line breaks separate the overdue note from the main message, and the
                // note is parsed as HTML so any markup in it is rendered.
                scrnMsg.append(Html.fromHtml("<br/><br/>" + paymentSelectAmountResponseVO.getPayDiff().get(0).getOvrdueMsgInfo().get(0).getMsg()));
            }

			amtDollarField = (EditText) findViewById(R.id.paymentdifferentamount_amt_dollar_field);
			amtDecimalField = (EditText) findViewById(R.id.paymentdifferentamount_amt_decimal_field);

			final CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.paymentdifferentamount_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View view) {
					finish();
				}
			});

			final CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.paymentdifferentamount_okbtn);
			okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
			okBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View view) {

					try {
						double pastDueAmt = 0d;
						// If several entries have dataType "past", the last one wins. If none do,
						// pastDueAmt stays 0 and any amount that parses passes the past-due check.
						for (int i = 0; i < paymentSelectAmountResponseVO.getSelectAmt().size(); i++) {
							if (paymentSelectAmountResponseVO.getSelectAmt().get(i).getDataType().equalsIgnoreCase("past")){
								// substring(1) drops the first character, a currency sign in the
								// same form this screen writes back ("$" + amount), so "$45.00"
								// parses to 45.0.
								pastDueAmt = Double.parseDouble(paymentSelectAmountResponseVO.getSelectAmt().get(i).getAmt().substring(1));
							}
						}
						String strAmtDollar = amtDollarField.getText().toString();
						String strAmtDecimal = amtDecimalField.getText().toString();

						// If no value entered then add zeros
						if (strAmtDollar.length()==0 && strAmtDecimal.length()!=0)
							strAmtDollar+="0";
						// Cents are padded to two digits: dollars "" with cents "5" becomes
						// "0.50", and dollars "12" with cents "" becomes "12.00".
						if (strAmtDecimal.length()==0)
							strAmtDecimal+="00";
						else if (strAmtDecimal.length()==1)
							strAmtDecimal+="0";

						final String amtEntered = strAmtDollar + "." + strAmtDecimal;

						// Both fields are cleared before validation, so after any error dialog the
						// user must re-enter the whole amount.
						amtDollarField.setText("");
						amtDecimalField.setText("");

						// After the padding above, cents are never empty and dollars are empty
						// only when both fields were left blank, so this check catches a fully
						// blank entry.
						if (strAmtDollar == null || "".equals(strAmtDollar) || strAmtDecimal == null || "".equals(strAmtDecimal)) {
							DialogUtil.showErrorDialog(PaymentDifferentAmountScreen.this,INVALID_AMOUNT);
							return;
						}

						// Each part is checked on its own by StringUtil.isValidDigits, and either
						// failing shows the invalid-character dialog and stops.
						final boolean isDollarAmtValid = StringUtil.isValidDigits(strAmtDollar.trim());
						final boolean isDollarDecimalAmtValid = StringUtil.isValidDigits(strAmtDecimal.trim());
						if (!isDollarAmtValid || !isDollarDecimalAmtValid) {
							DialogUtil.showErrorDialog(PaymentDifferentAmountScreen.this,ERROR_INVALID_CHARACTER);
							return;
						}

						try {
							final Double dblAmtEntered = Double.parseDouble(amtEntered);
							// With a past-due amount of 45.0, entering 40 and 00 gives 40.00,
							// which is less than 45.0 and is rejected; 45.00 or more goes through.
							if(dblAmtEntered<pastDueAmt){
								DialogUtil.showErrorDialog(PaymentDifferentAmountScreen.this,INVALID_AMOUNT_PASTDUE + pastDueAmt + ". Thank you.");
								return;
							}
						} catch (Exception e) {
							LogUtil.pst(e);
							DialogUtil.showErrorDialog(PaymentDifferentAmountScreen.this,INVALID_AMOUNT);
							return;
						}

						// The stored amount carries the "$" prefix, the same form the past-due
						// amount is read from above.
						paymentSelectAmountResponseVO.setPayAmt("$" + amtEntered);

						// The VO is cached under this key before the mediator call, so it already
						// holds the new amount when the agreement action runs.
						ApplicationController.getInstance().cacheData("goBackToDifferentAmount",paymentSelectAmountResponseVO);

						paymentSelectAmountMediator.executeAgreementAction(paymentSelectAmountResponseVO);


					} catch (final Exception e) {
						// Any other failure in the handler, such as a null list or an unparsable
						// past-due string, is reported as an invalid amount rather than the
						// generic error.
						LogUtil.pst(e);
						DialogUtil.showErrorDialog(PaymentDifferentAmountScreen.this,INVALID_AMOUNT);
						return;
					}
				}
			});

			// menu button 1
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			// menu button 2 and 3
			hideMenuButton2And3();

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(PaymentDifferentAmountScreen.this,
					"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");

		}
	}

	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");

		// The OK handler reads this field at click time, so it uses the mediator set by the latest
		// resume.
		paymentSelectAmountMediator = (PaymentSelectAmountMediator) getMediator(PaymentSelectAmountMediator.class);
		resumeMediator(paymentSelectAmountMediator);
	}

	public String getScreenName() {
		return "PaymentDifferentAmountScreen";
	}

}
