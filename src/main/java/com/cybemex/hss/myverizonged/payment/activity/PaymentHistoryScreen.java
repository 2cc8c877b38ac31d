/*
 * Lists past payments from a PaymentHistoryVO read from the session under this screen's name. Each
 * entry becomes a row built in code: the date sits at the left and the amount is pinned to the
 * row's right edge. Rows are appended to the layout's list container in the order the VO holds
 * them. There is no mediator; the only action is the Back menu button, and any setup exception is
 * logged and reported with an error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.vo.PaymentHistoryVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtHistVO;

/**
 * This Activity class is used for showing payment card history
 */
public class PaymentHistoryScreen extends BaseAdapterActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymenthistoryscreen);

			PaymentHistoryVO paymentHistoryVO = (PaymentHistoryVO) ApplicationController
					.getInstance().getSessionData("PaymentHistoryScreen");

			// Set Heading and SubHeading
			addHeading(paymentHistoryVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.paymenthistory_subheading);
			subheading.setText(paymentHistoryVO.getPageInfo().getScrnSbHdg());

			LinearLayout list = (LinearLayout) findViewById(R.id.paymenthistory_list);

			// An empty history adds no rows and leaves the container blank.
			int size = paymentHistoryVO.getPmtHist().size();
			for (int i = 0; i < size; i++) {
				RelativeLayout tempLayout = new RelativeLayout(this);
				// These params go only to the amount view; the date is added with default params
				// and stays at the row's left.
				RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// This rule right-aligns the amount inside the same row, so both values share one
				// line.
				rparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				TextView date = new TextView(this);
				date.setText(paymentHistoryVO.getPmtHist().get(i).getDt());
				date.setTextColor(Color.BLACK);
				// The plain setTextSize overload treats 17 as scaled pixels.
				date.setTextSize(17);
				tempLayout.addView(date);

				TextView amount = new TextView(this);
				amount.setText(paymentHistoryVO.getPmtHist().get(i).getAmt());
				amount.setTextColor(Color.BLACK);
				amount.setTextSize(17);
				tempLayout.addView(amount, rparams);

				// One row per history entry, appended after the rows added before it.
				list.addView(tempLayout);

			}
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
		// Unlike the other payment screens, this one fetches and resumes no mediator, because
		// nothing here sends an action.
		super.onResume();

		LogUtil.d(getScreenName(), "onResume called..........");
	}

	@Override
	public String getScreenName() {
		return "PaymentHistoryScreen";
	}

}
