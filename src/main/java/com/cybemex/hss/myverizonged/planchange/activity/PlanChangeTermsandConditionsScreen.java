/*
 * Shows the plan-change terms and conditions screen, built from the review response held by the
 * application controller. Current and new monthly totals appear in two plan-item views, followed
 * by a recurring-charge note, the effective date and the list of terms. Cancel closes the screen,
 * while Accept asks the plan-change mediator to run the confirm request. The mediator is attached
 * in onResume and released in onPause, so the Accept handler relies on the screen being resumed.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlanItem;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgReviewResponseVO;

public class PlanChangeTermsandConditionsScreen extends BaseAdapterActivity {

	private PlanChangeMediator planChangeMediator;
	private PlanChgReviewResponseVO planChgReviewResponseVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			LogUtil.d(getScreenName(), " onCreate..........");
			super.onCreate(savedInstanceState);
			setContentView(R.layout.planchangetermsscreen);
			// The review response comes from the application controller rather than from session
			// data keyed by screen name, so a null value throws below and the error dialog is
			// shown.
			planChgReviewResponseVO = ApplicationController.getInstance().getPlanChgReviewResponseVO();
			if ((planChgReviewResponseVO).getPageInfo() != null && (planChgReviewResponseVO).getPageInfo().getScrnHdg() != null) {
				this.addHeading((planChgReviewResponseVO).getPageInfo().getScrnHdg());
			}
			CustomChangePlanItem customChangePlanItem_top = (CustomChangePlanItem) this.findViewById(R.id.planchangeterms_changeplanitem_top);
			// Totals are shown unchanged, wrapped as a monthly price: a total of 45.00 becomes
			// "$45.00/MONTH". The same two strings are given to both the top and the bottom plan
			// items.
			customChangePlanItem_top.initCurrentPlanAmount("$" + (planChgReviewResponseVO).getCurPlanTtl() + "/MONTH");
			customChangePlanItem_top.initNewPlanAmount("$" + (planChgReviewResponseVO).getNewPlanTtl() + "/MONTH");
			CustomChangePlanItem customChangePlanItem_bottom = (CustomChangePlanItem) this.findViewById(R.id.planchangeterms_changeplanitem_bottom);
			customChangePlanItem_bottom.initCurrentPlanAmount("$" + (planChgReviewResponseVO).getCurPlanTtl() + "/MONTH");
			customChangePlanItem_bottom.initNewPlanAmount("$" + (planChgReviewResponseVO).getNewPlanTtl() + "/MONTH");
			TextView mnthlyRecurring = (TextView) this.findViewById(R.id.recurring_msg_terms);

			// The message list must hold at least nine entries because indices 7 and 8 are read. A
			// shorter list throws, and the catch block shows the error dialog instead.
			if ((planChgReviewResponseVO).getPageInfo() != null && (planChgReviewResponseVO).getPageInfo().getScrnMsgInfo().getScrnMsg().get(7) != null) {
				mnthlyRecurring.setText((planChgReviewResponseVO).getPageInfo().getScrnMsgInfo().getScrnMsg().get(7));
			}
			TextView changesEffectDt = (TextView) this.findViewById(R.id.bottom_msg_terms);

			if ((planChgReviewResponseVO).getPageInfo() != null && (planChgReviewResponseVO).getPageInfo().getScrnMsgInfo().getScrnMsg().get(8) != null) {
				// The effective date is joined to message 8 with a single space.
				changesEffectDt.setText((planChgReviewResponseVO).getPageInfo().getScrnMsgInfo().getScrnMsg().get(8) + " " + (planChgReviewResponseVO).getEffDt());
			}
			// Terms are shown only when the term list exists, and the subheading is parsed as
			// HTML.
			if ((planChgReviewResponseVO).getTermInfo().getTerm() != null) {
				TextView tv = (TextView) this.findViewById(R.id.screenmsg_terms);
				tv.setText(Html.fromHtml((planChgReviewResponseVO).getTermInfo().getSbHdg()));
				TextView tv1 = (TextView) this.findViewById(R.id.terms_and_condition);
				// The text is cleared before appending. Each term is then followed by two HTML
				// breaks, so three terms produce three blocks separated by blank lines.
				tv1.setText("");
				for (int i = 0; i < (planChgReviewResponseVO).getTermInfo().getTerm().size(); i++) {
					tv1.append(Html.fromHtml((planChgReviewResponseVO).getTermInfo().getTerm().get(i) + "<br/> <br/> "));
				}
			}

			CustomToggleButton cancelButton = (CustomToggleButton) this.findViewById(R.id.planchangeterms_cancelbtn);
			cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus, 14);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancel only closes this activity, and no request is sent.
					finish();
				}
			});

			CustomToggleButton acceptButton = (CustomToggleButton) this.findViewById(R.id.planchangeterms_acceptbtn);
			acceptButton.initialize("Accept", R.drawable.button, R.drawable.button_focus, 14);
			acceptButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the confirm task. handleResult sends its result to the confirm
					// branch, which on success shows a dialog instead of navigating.
					planChangeMediator.executeConfirmPlanChangeAction();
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

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		planChangeMediator = (PlanChangeMediator) getMediator(PlanChangeMediator.class);
		resumeMediator(planChangeMediator);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Releases this activity from the mediator while it is paused. onResume attaches it again
		// before any later button press.
		clearActivityFromMediator(planChangeMediator);
		LogUtil.d(getScreenName(), "pause called");
	}

	@Override
	public String getScreenName() {
		return PlanChangeTermsandConditionsScreen.class.getSimpleName();
	}
}
