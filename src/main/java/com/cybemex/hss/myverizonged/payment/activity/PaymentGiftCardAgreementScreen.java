/*
 * Shows a confirmation for paying by gift card, using the GiftCardVO held in session data under
 * this screen's name. The message is the second screen message followed by the pay amount in bold.
 * I Agree passes the VO to the mediator fetched in onResume, and Cancel sets the amount to "0"
 * before closing.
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

public class PaymentGiftCardAgreementScreen extends BaseAdapterActivity {
	
	private GiftCardVO giftCardVO;

	private GiftCardMediator giftCardMediator;
	
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.paymentgiftcardagreementscreen);

			giftCardVO = (GiftCardVO) ApplicationController.getInstance().getSessionData("PaymentGiftCardAgreementScreen");

			addHeading(giftCardVO.getPageInfo().getScrnHdg());

			final TextView subheading = (TextView) findViewById(R.id.paymentgiftcardagreement_subheading);
			subheading.setText(giftCardVO.getPageInfo().getScrnSbHdg());
			
			final TextView scrnMsg = (TextView) findViewById(R.id.paymentgiftcardagreement_txt);		
			// Index 1 is the second message, so the list needs at least two entries. The text is
			// parsed as HTML, so with an amount of "$20.00" it ends in a non-breaking space and a
			// bold "$20.00".
			scrnMsg.setText(Html.fromHtml(giftCardVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)+"&nbsp;<b>"+giftCardVO.getPayAmt()+"</b>"));
			
			final CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcardagreement_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View view) {
					// The amount is reset on the VO obtained from session data before finishing,
					// so the declined amount is no longer held on it.
					giftCardVO.setPayAmt("0");
					finish();
				}
			});
			
			final CustomToggleButton iagreeBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcardagreement_iagreebtn);
			iagreeBtn.initialize("I Agree", R.drawable.button, R.drawable.button_focus);
			iagreeBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View view) {
					giftCardMediator.executeGiftCardIAgreeAction(giftCardVO);
				}
			});

			// menu button 1
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			// menu button 2 and 3
			hideMenuButton2And3();
		} catch (final Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(PaymentGiftCardAgreementScreen.this,
					"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");

		}
	}
	
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is fetched on each resume, and the I Agree listener reads it at click time.
		giftCardMediator = (GiftCardMediator) getMediator(GiftCardMediator.class);
		resumeMediator(giftCardMediator);

	}

	public String getScreenName() {
		return "PaymentGiftCardAgreementScreen";
	}

}
