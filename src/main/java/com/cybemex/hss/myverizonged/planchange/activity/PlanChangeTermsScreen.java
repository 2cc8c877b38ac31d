/*
 * Shows the terms text of a plan change answer and hands the Accept choice to the plan change
 * mediator. onCreate reads the answer from session data under this screen's name and fills the
 * texts. onResume fetches the mediator and onPause hands it back, so a mediator is present
 * whenever the screen can take clicks. Any exception during setup is logged and replaced by a
 * generic error dialog, and the remaining setup steps are skipped.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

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
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;

/**
 * The terms an employee plan must accept before a plan change. Shows the sub-heading and the screen
 * messages of the plan change answer cached under this screen's name. Accept goes on by the answer's
 * page type (the mediator picks the minutes or the selection screen); Cancel only closes this screen.
 * It shares the layout of the terms and conditions screen, without its plan totals.
 */
public class PlanChangeTermsScreen extends BaseAdapterActivity {

	/**
	 * Assigned on every onResume and passed to clearActivityFromMediator on pause. Android resumes
	 * an activity before it delivers clicks, so the Accept listener finds it set.
	 */
	private PlanChangeMediator planChangeMediator;
	/**
	 * Read once in onCreate. The Accept listener reads its page type at click time, not at setup.
	 */
	private PlanChangeResponseVO planChangeResponseVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.planchangetermsscreen);
			// The cast expects a PlanChangeResponseVO stored under "PlanChangeTermsScreen". Any
			// other type throws ClassCastException, which the catch below turns into the error
			// dialog.
			planChangeResponseVO = (PlanChangeResponseVO) getSessionData(getScreenName());
			addHeading(planChangeResponseVO);

			// These rows and messages are part of the shared layout and stay hidden here.
			findViewById(R.id.planchangeterms_changeplanitem_top).setVisibility(View.GONE);
			findViewById(R.id.planchangeterms_changeplanitem_bottom).setVisibility(View.GONE);
			findViewById(R.id.recurring_msg_terms).setVisibility(View.GONE);
			findViewById(R.id.bottom_msg_terms).setVisibility(View.GONE);

			TextView subHeading = (TextView) findViewById(R.id.screenmsg_terms);
			// Each null check leaves that view with its layout text when the answer has no
			// sub-heading or message. Html.fromHtml renders the server's markup tags instead of
			// showing them.
			if (planChangeResponseVO.getPageInfo().getScrnSbHdg() != null) {
				subHeading.setText(Html.fromHtml(planChangeResponseVO.getPageInfo().getScrnSbHdg()));
			}
			TextView terms = (TextView) findViewById(R.id.terms_and_condition);
			if (planChangeResponseVO.getPageInfo().getScrnMsgInfo() != null) {
				terms.setText(Html.fromHtml(planChangeResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			CustomToggleButton cancelButton = (CustomToggleButton) findViewById(R.id.planchangeterms_cancelbtn);
			cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus, 14);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			CustomToggleButton acceptButton = (CustomToggleButton) findViewById(R.id.planchangeterms_acceptbtn);
			acceptButton.initialize("Accept", R.drawable.button, R.drawable.button_focus, 14);
			acceptButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The page type is passed unchanged. Choosing the next screen is left to the
					// mediator.
					planChangeMediator.executeAgreeTermsAction(planChangeResponseVO.getPageInfo().getPageType());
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
	public void onPause() {
		super.onPause();
		clearActivityFromMediator(planChangeMediator);
	}

	@Override
	public String getScreenName() {
		// Evaluates to "PlanChangeTermsScreen", the session key that onCreate reads. Renaming the
		// class changes the key.
		return PlanChangeTermsScreen.class.getSimpleName();
	}
}
