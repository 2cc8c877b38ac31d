/*
 * Shows the plan-change "select a line" screen. It reads a cached plan-change response, fills a
 * heading and two message lines from its page info, and adds one selectable row for each current
 * plan to a list layout. Tapping a row passes that plan's index to the plan-change mediator, which
 * starts the select-plan request. The mediator is fetched in onResume, so the rows depend on the
 * activity having resumed before any tap.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomPlanChangeSelection;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanInfoVO;

public class PlanChangeSelectaLineScreen extends BaseAdapterActivity {

	private PlanChangeResponseVO planChangeresponseVO;
	private PlanChangeMediator planChangeMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.planchangeselectaline);
			// The response must already be stored under this screen's simple name. A missing entry
			// makes the lines below throw, and the catch block turns that into the error dialog.
			planChangeresponseVO = (PlanChangeResponseVO) ApplicationController.getInstance().getSessionData(PlanChangeSelectaLineScreen.class.getSimpleName());

			if (planChangeresponseVO.getPageInfo() != null && planChangeresponseVO.getPageInfo().getScrnHdg() != null) {
				this.addHeading(planChangeresponseVO.getPageInfo().getScrnHdg());
			}
			TextView subheading = (TextView) findViewById(R.id.mesg_header);

			// Page info, its message info and at least two messages must be present. A null value
			// or a shorter list throws here or on the next lines and ends in the catch block's
			// error dialog.
			if (planChangeresponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) != null) {
				subheading.setText(planChangeresponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
			}

			TextView message = (TextView) findViewById(R.id.scrmesg_txt_chng_plan);
			message.setText(planChangeresponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));

			LinearLayout linearLayoutLst = (LinearLayout) findViewById(R.id.custom_chg_plan_selectaPlan);

			for (int i = 0; i < planChangeresponseVO.getCurPlanInfoList().getPlanInfo().size(); i++) {

				// idx is a final copy of the loop counter, so each anonymous row keeps its own
				// position. When the row is clicked, the plan is read again from the response
				// field at that position.
				final int idx = i;
				// Each row is built from the plan at the same position as the index its click
				// handler later uses.
				CustomPlanChangeSelection customplanselectLine = new CustomPlanChangeSelection(this, planChangeresponseVO.getCurPlanInfoList().getPlanInfo().get(idx)) {

					@Override
					public void onClick(View v) {
						planChangeMediator.executeSelectPlanAction(planChangeresponseVO.getCurPlanInfoList().getPlanInfo().get(idx).getPlanIdx());
					}

				};
				linearLayoutLst.addView(customplanselectLine);
			}
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			// Only Back and Main Menu are offered, so the third menu button is hidden.
			hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		planChangeMediator = (PlanChangeMediator) getMediator(PlanChangeMediator.class);
		resumeMediator(planChangeMediator);
	}

	@Override
	public String getScreenName() {
		return PlanChangeSelectaLineScreen.class.getSimpleName();
	}
}
