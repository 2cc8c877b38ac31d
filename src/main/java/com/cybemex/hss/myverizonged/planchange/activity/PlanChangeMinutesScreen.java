/*
 * Shows the plans available in the plan change answer cached under this screen's name and keeps
 * one of them selected. Each row's tap writes the selection flags straight into that cached
 * answer's plan objects and redraws the check marks, then showNewTotal recomputes the monthly
 * total. Submit hands the whole answer, with its flags, to the mediator. The mediator is attached
 * in onResume and detached in onPause.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlan;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlanItem;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanInfoVO;

import java.util.ArrayList;

/**
 * Lists the plans available (availPlanInfoList) of the plan change answer cached under this screen's
 * name, with a check mark on the selected one (at first the current plan). Tapping a plan selects it
 * and shows the new monthly total; Submit sends the selected plan through the mediator, which asks
 * for a plan when none but the current one is selected.
 */
public class PlanChangeMinutesScreen extends BaseAdapterActivity {

	private PlanChangeMediator planChangeMediator;
	private PlanChangeResponseVO planChangeResponseVO;
	/**
	 * Filled in the same order as the plans list, so index j names both the plan and its row in
	 * the tap handler.
	 */
	private ArrayList<CustomChangePlan> planRows = new ArrayList<CustomChangePlan>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.changeplanselectionscreen);
			planChangeResponseVO = (PlanChangeResponseVO) getSessionData(getScreenName());
			addHeading(planChangeResponseVO);
			TextView screenMsg = (TextView) findViewById(R.id.screenmsg);
			// When there is no screen message info, the text view keeps whatever the layout gives
			// it.
			if (planChangeResponseVO.getPageInfo().getScrnMsgInfo() != null) {
				screenMsg.setText(Html.fromHtml(planChangeResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			final CustomChangePlanItem planChangeItem = (CustomChangePlanItem) findViewById(R.id.planchangeselection_changeplanitem);
			planChangeItem.initCurrentPlanAmount("$" + planChangeResponseVO.getCurPlanTtl() + "/MONTH");

			LinearLayout allPlansLayout = (LinearLayout) findViewById(R.id.all_plans_layout);
			final ArrayList<PlanInfoVO> plans = planChangeResponseVO.getAvailPlanInfoList().getPlanInfo();
			for (int i = 0; i < plans.size(); i++) {
				final PlanInfoVO planInfoVO = plans.get(i);
				CustomChangePlan planRow = new CustomChangePlan(this, planInfoVO.getPrcPlanDesc(),
						"$" + planInfoVO.getMnthlyAcss(), "Y".equalsIgnoreCase(planInfoVO.getSelected())) {
					@Override
					public void onClick(View v) {
						// One plan is selected at a time: the tapped one.
						for (int j = 0; j < plans.size(); j++) {
							// Plans are compared by identity, so exactly the tapped object gets
							// "Y" and all others get "N". These flags are what Submit sends.
							plans.get(j).setSelected(plans.get(j) == planInfoVO ? "Y" : "N");
							planRows.get(j).changeCheckMark(plans.get(j) == planInfoVO);
						}
						showNewTotal(planChangeItem, planInfoVO);
					}
				};
				planRows.add(planRow);
				allPlansLayout.addView(planRow);
			}

			CustomToggleButton cancelButton = (CustomToggleButton) findViewById(R.id.cancel_btn);
			cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus, 14);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			CustomToggleButton submitButton = (CustomToggleButton) findViewById(R.id.submit_btn);
			submitButton.initialize("Submit", R.drawable.button, R.drawable.button_focus, 14);
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the whole cached answer; which plan was chosen is known only from the
					// selected flags set by the row taps.
					planChangeMediator.executeSubmitPlanChangeAction(planChangeResponseVO);
				}
			});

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

	/**
	 * The new total is the current total with the current plan's price swapped for the selected one's;
	 * it is cleared when the current plan is selected again.
	 */
	private void showNewTotal(CustomChangePlanItem planChangeItem, PlanInfoVO selectedPlan) {
		// Choosing the user's own plan clears the new amount rather than showing the current total
		// again.
		if ("Y".equalsIgnoreCase(selectedPlan.getIsMyPlan())) {
			planChangeItem.initNewPlanAmount("");
			return;
		}
		// Example: current total 100, own plan 60, chosen plan 80, so 100 - 60 + 80 = 120 is shown
		// as "$" + 120 rounded to 2 places + "/MONTH". Every plan flagged as the user's own is
		// subtracted. A non-numeric price throws here, inside the tap handler, outside the
		// onCreate catch.
		double total = Double.parseDouble(planChangeResponseVO.getCurPlanTtl());
		for (PlanInfoVO planInfoVO : planChangeResponseVO.getAvailPlanInfoList().getPlanInfo()) {
			if ("Y".equalsIgnoreCase(planInfoVO.getIsMyPlan())) {
				total = total - Double.parseDouble(planInfoVO.getMnthlyAcss());
			}
		}
		total = total + Double.parseDouble(selectedPlan.getMnthlyAcss());
		planChangeItem.initNewPlanAmount("$" + planChangeItem.roundToDecimals(total, 2) + "/MONTH");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Fetched each resume and cleared on pause, so Submit only works while this screen is in
		// front.
		planChangeMediator = (PlanChangeMediator) getMediator(PlanChangeMediator.class);
		resumeMediator(planChangeMediator);
	}

	@Override
	public void onPause() {
		super.onPause();
		clearActivityFromMediator(planChangeMediator);
	}

	@Override
	public String getScreenName() {
		return PlanChangeMinutesScreen.class.getSimpleName();
	}
}
