/*
 * Shows a payment error page whose message and buttons depend on the pageType of the ResponseVO
 * read from session data under this screen's name. Duplicate-payment and ACH errors show OK and
 * Pay. A technical error shows Close, CCID or zip-code failures show only a centred Pay, and any
 * other type shows the page's first screen message with Close. Close, OK and the hardware back key
 * all forward to HomeScreen with FLAG_ACTIVITY_CLEAR_TOP, while Pay calls one of two mediator
 * actions chosen again by pageType.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.cybemex.hss.myverizonged.payment.mediator.PaymentErrorMediator;

public class PaymentErrorScreen extends BaseAdapterActivity {

	private ResponseVO responseVO;
	/**
	 * This field is assigned in onResume, and the Pay listener reads it at click time.
	 */
	public PaymentErrorMediator paymentErrorMediator;

	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.paymenterrorscreen);

			responseVO = (ResponseVO) ApplicationController.getInstance().getSessionData("PaymentErrorScreen");

			addHeading(responseVO.getPageInfo().getScrnHdg());

			final TextView subheading = (TextView) findViewById(R.id.paymenterror_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());

			final TextView scrnMsg = (TextView) findViewById(R.id.paymenterror_txt);

			// All three buttons are looked up first and only some are made visible below; the
			// others keep whatever visibility the layout gives them.
			final CustomToggleButton closeBtn = (CustomToggleButton) findViewById(R.id.paymenterror_closebtn);
			final CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.paymenterror_okbtn);
			final CustomToggleButton payBtn = (CustomToggleButton) findViewById(R.id.paymenterror_paybtn);

			// pageType is compared case-insensitively, and a null pageType throws and reaches the
			// catch with the generic dialog.
			if (responseVO.getPageInfo().getPageType().equalsIgnoreCase("dupPaymentError")
					|| responseVO.getPageInfo().getPageType().equalsIgnoreCase("achpayerror")
					|| responseVO.getPageInfo().getPageType().equalsIgnoreCase("duplicatePayment")) {
				scrnMsg.setText(responseVO.getErrInfo().getErrUsrMsg());
				okBtn.setVisibility(View.VISIBLE);
				payBtn.setVisibility(View.VISIBLE);
			} else if (responseVO.getPageInfo().getPageType().equalsIgnoreCase("payTechError")) {
				scrnMsg.setText(responseVO.getErrInfo().getErrUsrMsg());
				closeBtn.setVisibility(View.VISIBLE);
			} else if (responseVO.getPageInfo().getPageType().equalsIgnoreCase("ccidfailed")
					|| responseVO.getPageInfo().getPageType().equalsIgnoreCase("zipcodefailed")) {
				scrnMsg.setText(responseVO.getErrInfo().getErrUsrMsg());
				payBtn.setVisibility(View.VISIBLE);
				// Pay is the only button shown here, so it gets a fixed width of 145 pixels and is
				// centred horizontally.
				final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(145,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				payBtn.setLayoutParams(params);
			} else {
				// Unlisted page types use the page's own first screen message instead of errInfo.
				scrnMsg.setText((CharSequence) responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
				closeBtn.setVisibility(View.VISIBLE);
			}

			closeBtn.initialize("Close", R.drawable.button, R.drawable.button_focus);
			closeBtn.setOnClickListener(new View.OnClickListener() {

				public void onClick(final View view) {
					final Intent intent = new Intent();
					// With CLEAR_TOP, if HomeScreen is already in the task, the activities above
					// it are removed instead of a new HomeScreen being stacked.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					final ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					cmd.execute(PaymentErrorScreen.this, "HomeScreen", intent);
				}
			});

			okBtn.initialize("OK", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			okBtn.setOnClickListener(new View.OnClickListener() {

				public void onClick(final View view) {
					final Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					final ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					cmd.execute(PaymentErrorScreen.this, "HomeScreen", intent);
				}
			});

			payBtn.initialize("Pay", R.drawable.button, R.drawable.button_focus);
			payBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View view) {
					// achpayerror shows Pay alongside the duplicate types but is routed to the
					// plain pay action; only dupPaymentError and duplicatePayment reach the
					// duplicate action.
					if (responseVO.getPageInfo().getPageType().equalsIgnoreCase("ccidfailed")
							|| responseVO.getPageInfo().getPageType().equalsIgnoreCase("zipcodefailed")
							|| responseVO.getPageInfo().getPageType().equalsIgnoreCase("achpayerror")) {
						paymentErrorMediator.executePayAction();
					} else {
						paymentErrorMediator.executePayDuplicateAction();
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
			DialogUtil.showErrorDialog(PaymentErrorScreen.this,
					"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	// handle hardware keypress
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// This screen's session data is cleared before leaving, so a later visit needs a
			// freshly stored ResponseVO.
			appController.clearCurrentScreenSessionData(getScreenName());
			final Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			final ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
			cmd.execute(PaymentErrorScreen.this, "HomeScreen", intent);

		}

		// The event still goes to the superclass, so the default back handling also runs after the
		// forward.
		return super.onKeyDown(keyCode, event);
	}

	public void onResume() {
		super.onResume();
		paymentErrorMediator = (PaymentErrorMediator) getMediator(PaymentErrorMediator.class);
		resumeMediator(paymentErrorMediator);

	}

	public String getScreenName() {
		return "PaymentErrorScreen";
	}

}
