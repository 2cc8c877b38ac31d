/*
 * Shows a gift card's balance rows and lets the user choose how much of the card to spend. Each
 * row of the first balance entry is drawn as a non-interactive item, and its value is kept in
 * totalAmt, pastDueAmt or gcBal by row type for the click handlers. On the zero-balance page type
 * the choice list is hidden and Back and Cancel buttons appear. Otherwise each select-amount entry
 * becomes a list item whose click sets a pay amount capped by the card balance and calls the
 * mediator's agreement action. Entries of other types open the different-amount flow instead.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.GiftCardMediator;
import com.cybemex.hss.myverizonged.payment.vo.BalInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.BalOvrInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.GiftCardVO;
import com.cybemex.hss.myverizonged.payment.vo.SelectAmtVO;

public class PaymentGiftCardSelectAmountScreen extends BaseAdapterActivity {
	private GiftCardMediator giftCardMediator;
	private GiftCardVO giftCardVO;
	/**
	 * Raw balance strings with a leading symbol, e.g. "$80.00"; each stays null if no row of its
	 * type exists, and a later row of the same type overwrites an earlier one.
	 */
	private String totalAmt;
	private String pastDueAmt;
	/**
	 * Also receives the value of any row whose type is neither "total" nor "past".
	 */
	private String gcBal;
    /**
     * Loop index kept as a field; click handlers use their own final copy, position, since j
     * equals the list size once the loop ends.
     */
    private int j;

	// Activity Creation Methods

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentgiftcardselectamountscreen);
			giftCardVO = (GiftCardVO) ApplicationController.getInstance()
					.getSessionData("PaymentGiftCardSelectAmountScreen");

			addHeading(giftCardVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.paymentgiftcardselectamount_subheading);
			subheading.setText(giftCardVO.getPageInfo().getScrnSbHdg());

			LinearLayout msgList = (LinearLayout) findViewById(R.id.paymentgiftcardselectamount_msglist);

			// Read-only balance row that ignores touch and focus
			class GiftCardMsg extends CustomListItem {
				public GiftCardMsg(BaseAdapterActivity activity) {
					super(activity);
				}

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false reports the touch as not handled, and the empty
					// onFocusChange drops the focus reaction, so balance rows stay static.
					return false;
				}

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
				}
			}
			for (int i = 0; i < giftCardVO.getBalInfo().get(0).getBalOvrInfo().size(); i++) {
				GiftCardMsg giftCardMsg = new GiftCardMsg(this);
				if (giftCardVO.getBalInfo().get(0).getBalOvrInfo().get(i)
						.getDataType().equalsIgnoreCase("total")) {
					this.totalAmt = giftCardVO
							.getBalInfo().get(0).getBalOvrInfo().get(i).getVal();
					// Same green as the confirm screen's totals, written as an opaque ARGB value;
					// past-due values are red, all others black.
					giftCardMsg.setStyles(Color.BLACK, 0xFF3F9142, "right");
				}

				else if (giftCardVO.getBalInfo().get(
						0).getBalOvrInfo().get(i).getDataType().equalsIgnoreCase(
						"past")) {
					this.pastDueAmt = giftCardVO
							.getBalInfo().get(0).getBalOvrInfo().get(i).getVal();
					giftCardMsg.setStyles(Color.BLACK, Color.RED, "right");
				}

				else {
					this.gcBal = giftCardVO.getBalInfo()
							.get(0).getBalOvrInfo().get(i).getVal();
					giftCardMsg.setStyles(Color.BLACK, Color.BLACK, "right");
				}

				// Label and value come from the row, and i sets the item's position inside
				// msgList.
				giftCardMsg.initialize(giftCardVO
						.getBalInfo().get(0).getBalOvrInfo().get(i).getNm(),
						giftCardVO.getBalInfo().get(0)
								.getBalOvrInfo().get(i).getVal(), msgList, i, true);
			}

			TextView optListHdg = (TextView) findViewById(R.id.paymentgiftcardselectamount_optlisthdg);
			LinearLayout optList = (LinearLayout) findViewById(R.id.paymentgiftcardselectamount_optlist);

			// When there is zero amount on the GiftCard
			if (giftCardVO.getPageInfo().getPageType().equalsIgnoreCase(
					"gcValidateZeroCardBalance")) {

				// Page type is compared case-insensitively; in the zero-balance case only the
				// first screen message is shown, as a plain heading, and the choice list is
				// hidden.
				optListHdg.setText((CharSequence) giftCardVO.getPageInfo().getScrnMsgInfo()
						.getScrnMsg().get(0));
				optList.setVisibility(View.GONE);

				RelativeLayout buttons = (RelativeLayout) findViewById(R.id.paymentgiftcardselectamount_buttons);
				buttons.setVisibility(View.VISIBLE);

				CustomToggleButton backBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcardselectamount_backbtn);
				backBtn.initialize("Back", R.drawable.secondary_button,
						R.drawable.secondary_button_focus);
				backBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Unlike the other paths, Back stores "0" without a "$" before handing the
						// VO to the mediator.
						giftCardVO.setPayAmt("0");
						giftCardMediator.executeGiftCardBackAction(giftCardVO);

					}
				});

				CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.paymentgiftcardselectamount_cancelbtn);
				cancelBtn.initialize("Cancel", R.drawable.button,
						R.drawable.button_focus);
				cancelBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			} else {
				optListHdg.setText(Html.fromHtml("<b>"
						+ giftCardVO.getPageInfo().getScrnMsgInfo()
								.getScrnMsg().get(0) + "</b>"));
				// One arrow item per select-amount entry, added to optList at index j.
				for ( j = 0; j < giftCardVO.getSelectAmt().size(); j++) {
					final int position = j;
					CustomListItem selectAmt = new CustomListItem(this,
							giftCardVO.getSelectAmt().get(j).getMsg(),
							R.drawable.list_arrow, optList, j, true, "none") {
						@Override
						public void onClick(View v) {
							if (giftCardVO.getSelectAmt()
									.get(position).getDataType()
									.equalsIgnoreCase("total")) // total
							{
								// The total choice pays the smaller of total and card balance:
								// total "$80.00" with card "$50.00" gives 80 > 50, so "$50.00" is
								// stored with its symbol intact.
								double num1 = Double.parseDouble(totalAmt.substring(1));
								double num2 = Double.parseDouble(gcBal.substring(1));
								if (num1 > num2) // That is Total amount is
													// greater than GC Bal
									giftCardVO.setPayAmt(gcBal);
								else
									giftCardVO.setPayAmt(totalAmt);
								giftCardMediator.executeGiftCardAgreementAction(giftCardVO);
							} else if (giftCardVO.getSelectAmt().get(
									position).getDataType().equalsIgnoreCase("past")) // past
																						// due
							{
								// Same capping for past due: "$40.00" due against "$50.00" on the
								// card pays "$40.00"; on a tie the past-due string is used.
								double num1 = Double.parseDouble(pastDueAmt.substring(1));
								double num2 = Double.parseDouble(gcBal.substring(1));
								if (num1 > num2)
									giftCardVO.setPayAmt(gcBal);
								else
									giftCardVO.setPayAmt(pastDueAmt);
								giftCardMediator.executeGiftCardAgreementAction(giftCardVO);
							} else if (giftCardVO.getSelectAmt().get(
									position).getDataType().equalsIgnoreCase("gcBal")) // gcBalance
							{
								// Pays the smaller of card balance and total, so this choice and
								// the total choice store the same amount; only the string chosen
								// on a tie differs.
								double num1 = Double.parseDouble(gcBal.substring(1));
								double num2 = Double.parseDouble(totalAmt.substring(1));
								if (num1 > num2)
									giftCardVO.setPayAmt(totalAmt);
								else
									giftCardVO.setPayAmt(gcBal);
								giftCardMediator.executeGiftCardAgreementAction(giftCardVO);
							} else
								giftCardMediator
										.executeGiftCardDifferentAmountAction(giftCardVO); // other
																							// amount
																							// than
																							// the
																							// three
																							// fixed
																							// amounts
						}
					};
				}

			}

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
		// Handlers read this field when clicked, so they use the mediator from the latest resume.
		giftCardMediator = (GiftCardMediator) getMediator(GiftCardMediator.class);
		resumeMediator(giftCardMediator);
	}

	@Override
	public String getScreenName() {
		// Also the key under which onCreate looks up this screen's VO in session data.
		return "PaymentGiftCardSelectAmountScreen";
	}
}
