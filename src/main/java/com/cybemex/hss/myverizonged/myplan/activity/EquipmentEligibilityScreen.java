/*
 * Everything is built once in onCreate from the PlanEqpEligResponseVO cached for this screen. All
 * the steps run inside one try, so any exception logs, shows the error dialog and leaves the views
 * filled up to that point. The four buttons' handlers come from BaseAdapterActivity.
 */
package com.cybemex.hss.myverizonged.myplan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DataUtils;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.myplan.vo.EqpEligInfoVO;
import com.cybemex.hss.myverizonged.myplan.vo.PlanEqpEligResponseVO;

import java.util.ArrayList;

/**
 * Shows the upgrade eligibility of a line read from the session under this screen's name: the line,
 * the eligibility message, and a bar of the contract months served out of ttlMnth (mnthRmn months
 * remaining), marked at 0, a third, two thirds and the end.
 */
public class EquipmentEligibilityScreen extends BaseAdapterActivity {

	private PlanEqpEligResponseVO planEqpEligResponseVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.equipmenteligibilityscreen);

			// The cast response comes from the session store under getScreenName's value. If
			// nothing is cached, the getPageInfo call below fails at the latest, and the outer
			// catch handles it.
			planEqpEligResponseVO = (PlanEqpEligResponseVO) ApplicationController.getInstance().getSessionData("EquipmentEligibilityScreen");
			addHeading(planEqpEligResponseVO);

			TextView subHeading = (TextView) findViewById(R.id.new_every_two);
			if (planEqpEligResponseVO.getPageInfo().getScrnSbHdg() != null) {
				subHeading.setText(planEqpEligResponseVO.getPageInfo().getScrnSbHdg());
			}
			// The list starts empty, so the size checks further down still work when the page has
			// no message info. Message 0 goes above the bar and message 1 below it.
			ArrayList<String> scrnMsg = new ArrayList<String>();
			if (planEqpEligResponseVO.getPageInfo().getScrnMsgInfo() != null) {
				scrnMsg = planEqpEligResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			}
			if (scrnMsg.size() > 0) {
				((TextView) findViewById(R.id.top_msg)).setText(scrnMsg.get(0));
			}

			EqpEligInfoVO eqpEligInfoVO = planEqpEligResponseVO.getEqpEligInfo();
			((TextView) findViewById(R.id.in_mdn)).setText(DataUtils.formatMDNWithDash(eqpEligInfoVO.getMdn()));
			// Only the device's own line is labelled "My Line".
			if (eqpEligInfoVO.getMdn() != null && eqpEligInfoVO.getMdn().equals(HttpConnectionManager.getInstance().getMdn())) {
				((TextView) findViewById(R.id.in_myline)).setText("My Line");
			}
			((TextView) findViewById(R.id.in_eligible_msg_upper)).setText(eqpEligInfoVO.getEligMsg());

			// The bar is hidden when the answer gives no contract length.
			int totalMonths = 0;
			int monthsRemaining = 0;
			// Integer.parseInt also throws NumberFormatException on null. So a missing or
			// non-numeric ttlMnth or mnthRmn resets totalMonths to 0 and hides the bar, even when
			// ttlMnth alone parsed.
			try {
				totalMonths = Integer.parseInt(eqpEligInfoVO.getTtlMnth());
				monthsRemaining = Integer.parseInt(eqpEligInfoVO.getMnthRmn());
			} catch (NumberFormatException e) {
				totalMonths = 0;
			}
			if (totalMonths > 0) {
				ProgressBar progressBar = (ProgressBar) findViewById(R.id.in_eligible_progressbar);
				progressBar.setMax(totalMonths);
				// Progress is the months served, clamped at 0. With ttlMnth 24 and mnthRmn 6 the
				// bar shows 18 of 24; with mnthRmn 30 it shows 0.
				progressBar.setProgress(Math.max(0, totalMonths - monthsRemaining));
				// The labels use integer division, totalMonths * i / 3. For 24 they read 0, 8, 16,
				// 24; for 20 they read 0, 6, 13, 20.
				int[] marks = { R.id.progress1, R.id.progress2, R.id.progress3, R.id.progress4 };
				for (int i = 0; i < marks.length; i++) {
					((TextView) findViewById(marks[i])).setText(Integer.toString(totalMonths * i / 3));
				}
			} else {
				findViewById(R.id.layout_progressbar).setVisibility(View.GONE);
			}
			if (scrnMsg.size() > 1) {
				((TextView) findViewById(R.id.in_eligible_msg_lower)).setText(scrnMsg.get(1));
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public String getScreenName() {
		// This is the key onCreate reads the cached response under.
		return "EquipmentEligibilityScreen";
	}
}
