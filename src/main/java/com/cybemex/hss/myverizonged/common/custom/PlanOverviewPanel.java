/*
 * Builds a plan summary panel of a heading, one row per plan detail and a change-plan button, from
 * the plan info in an upgrade-check response. The three-argument constructor stores the response
 * and mediator before inflating, so initializeLayout fills the panel at once; the other
 * constructors leave the response null and only inflate. refreshPlanOverviewPanel swaps in a new
 * response and rebuilds, clearing the old rows first.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.home.vo.PlanDtlVO;
import com.cybemex.hss.myverizonged.home.vo.PlanInfoVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

public class PlanOverviewPanel extends LinearLayout {
	HomeMediator homeMediator;
	UpgradeCheckResponseVO upgradeCheckResponseVO;
	/**
	 * Set by the first refresh and never reset; while true, each setup removes the existing rows
	 * before adding new ones, so repeated refreshes don't stack rows.
	 */
	Boolean refreshFlag = false;

	public PlanOverviewPanel(Context context) {
		super(context);
		initializeLayout(context);
	}

	public PlanOverviewPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	public PlanOverviewPanel(Context context,
			UpgradeCheckResponseVO upgradeCheckResponseVO,
			HomeMediator homeMediator) {
		super(context);

		// These fields must be assigned before initializeLayout, which sets the panel up only when
		// the response is non-null.
		this.upgradeCheckResponseVO = upgradeCheckResponseVO;
		this.homeMediator = homeMediator;
		initializeLayout(context);
	}

	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.common_custom_planoverviewpanel, this, true);

		if (upgradeCheckResponseVO != null) {
			setupPlanOverviewPanel(context);
		}
	}

	public void refreshPlanOverviewPanel(Context context,
			UpgradeCheckResponseVO upgradeCheckResponseVO) {
		this.upgradeCheckResponseVO = upgradeCheckResponseVO;
		refreshFlag = true;
		setupPlanOverviewPanel(context);
	}

	public void setupPlanOverviewPanel(Context context) {
		PlanInfoVO planInfoVO = upgradeCheckResponseVO.getPlanInfo();
		setTag("plan");

		TextView planHeadingTextView = (TextView) findViewById(R.id.planoverviewpanel_heading);
		planHeadingTextView.setText(planInfoVO.getHdg());

		LinearLayout planInfoLayout = (LinearLayout) findViewById(R.id.planoverviewpanel_infolayout);

		if (refreshFlag) {
			planInfoLayout.removeAllViews();
		}

		// Rows are added in list order; entries whose data is null or "NA" in any case are
		// skipped.
		for (int i = 0; i < planInfoVO.getPlanDtl().size(); i++) {

			/* Skip line items without a data value */
			if (planInfoVO.getPlanDtl().get(i).getData() != null) {
				PlanDtlVO planDtl = planInfoVO.getPlanDtl().get(i);
				if (!planDtl.getData().equalsIgnoreCase("NA")) {
					Boolean hasBorder = false;
					// Only the entry named CurPlan, in any case, keeps its separator line.
					if (planDtl.getNm().equalsIgnoreCase("CurPlan")) {
						hasBorder = true;
					}

					// Message and data share one HTML label, the data in black after two spaces,
					// and the null value hides the row's value text; message "Plan:" with data
					// "Basic" gives the label source "Plan:  <font color='#000000'>Basic</font>".
					OverviewLineItem llv2 = new OverviewLineItem(
							context,
							planDtl.getMsg()
									+ "  <font color='#000000'>"
									+ planDtl.getData() + "</font>", null,
							hasBorder, Color.BLACK);
					planInfoLayout.addView(llv2);
				}
			}

		}

		CustomToggleButton planButton = (CustomToggleButton) findViewById(R.id.planoverviewpanel_button);
		// "N" in any case hides the button; any other value shows it after passing the button
		// text, the normal and focused drawables, the number 14, the name changePlanButton and the
		// mediator to initialize.
		if (planInfoVO.getAllowPlanChgIndic().equalsIgnoreCase("N")) {
			planButton.setVisibility(View.GONE);
		} else {
			planButton.initialize(planInfoVO.getBtn(), R.drawable.button,
					R.drawable.button_focus, 14, "changePlanButton",
					homeMediator);
			planButton.setVisibility(View.VISIBLE);
		}
	}
}
