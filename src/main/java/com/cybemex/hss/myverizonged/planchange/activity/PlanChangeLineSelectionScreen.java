/*
 * Builds the per-line feature view from the shared, edited plan change answer that
 * PlanChangeScreen writes into, so choices made there show up here. onCreate finds the line by the
 * MDN extra, fills the totals and one row per feature category, and wires Cancel and Done.
 * onResume attaches the mediator and onPause detaches it; row taps and Done use that mediator, so
 * they only work while the screen is resumed. Any failure while building logs the exception and
 * shows the error dialog.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlanItem;
import com.cybemex.hss.myverizonged.common.custom.CustomPlanChangeLineDetailSelection;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DataUtils;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.planchange.vo.LineInfoVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;

/**
 * The features of one line of a multi-line account (extra
 * "com.cybemex.hss.myverizonged.planchange.selectALine" = its MDN) as the calculator has them: one
 * row per feature category, in green when changed, and the line's current and new totals. Tapping a
 * row asks for the options of that feature; Done goes back to the calculator. It uses the
 * calculator's layout.
 */
public class PlanChangeLineSelectionScreen extends BaseAdapterActivity {

	/**
	 * Set only in onResume and detached in onPause; the click handlers read it when they are
	 * tapped, not when they are built.
	 */
	private PlanChangeMediator planChangeMediator;
	private PlanChangeResponseVO planChangeResponseVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.planchangeselectionscreen);
			// The same object PlanChangeScreen edits, so the modified ids, prices and line totals
			// read below hold the user's pending choices.
			planChangeResponseVO = ApplicationController.getInstance().getPlanChangeResponseVO();
			addHeading(planChangeResponseVO);

			final String mdn = getIntent().getStringExtra("com.cybemex.hss.myverizonged.planchange.selectALine");
			LineInfoVO line = null;
			// The loop keeps the last match and does not stop early. If no line matches the MDN,
			// line stays null and the first use below throws, which the catch turns into the error
			// dialog.
			for (LineInfoVO lineInfoVO : planChangeResponseVO.getLineInfoList().getLineInfo()) {
				if (lineInfoVO.getLine().equals(mdn)) {
					line = lineInfoVO;
				}
			}

			TextView currentMdn = (TextView) findViewById(R.id.currentMDN);
			currentMdn.setText(DataUtils.formatMDNWithDash(mdn));
			currentMdn.setVisibility(View.VISIBLE);

			CustomChangePlanItem planChangeItem = (CustomChangePlanItem) findViewById(R.id.planchangeselection_changeplanitem);
			planChangeItem.initCurrentPlanAmount("$" + line.getLTtlPrc() + "/MONTH");
			// The comparison is on text, ignoring case, so two totals are treated as the same only
			// when their strings match exactly, for example "40.00" and "40.00".
			if (!line.getLTtlPrc().equalsIgnoreCase(line.getModifiedlTtlPrc())) {
				planChangeItem.initNewPlanAmount("$" + line.getModifiedlTtlPrc() + "/MONTH");
			}

			LinearLayout featureListLayout = (LinearLayout) findViewById(R.id.planchangeselection_planinfolist);
			for (FeatCatVO featCatVO : line.getCurFeatInfo().getFeatCat()) {
				final String featureId = featCatVO.getFeat().getId();
				int iconId;
				// Only Messages and Data have their own icons; every other category name, in any
				// case, gets the tether icon.
				if (featCatVO.getName().equalsIgnoreCase("Messages")) {
					iconId = R.drawable.messages_icon;
				} else if (featCatVO.getName().equalsIgnoreCase("Data")) {
					iconId = R.drawable.data_icon;
				} else {
					iconId = R.drawable.tether_icon;
				}
				CustomPlanChangeLineDetailSelection featureRow = new CustomPlanChangeLineDetailSelection(this, iconId,
						featCatVO.getName(), featCatVO.getFeat().getModifiedName(), featCatVO.getFeat().getModifiedPrc()) {
					@Override
					public void onClick(View v) {
						// Passes the feature's original id, captured when the row was built,
						// together with the line's MDN; the row does not pass the modified id.
						planChangeMediator.executeFeatureDetailsChangeAction(featureId, "feature", mdn);
					}
				};
				// The row gets the changed style when the user's pending choice differs from the
				// line's current feature; the ids are compared ignoring case.
				if (!featCatVO.getFeat().getId().equalsIgnoreCase(featCatVO.getFeat().getModifiedId())) {
					featureRow.setStyle(-14640858);
				}
				featureListLayout.addView(featureRow);
			}

			CustomToggleButton cancelButton = (CustomToggleButton) findViewById(R.id.planchangeselection_cancelbtn);
			cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			CustomToggleButton doneButton = (CustomToggleButton) findViewById(R.id.planchangeselection_reviewbtn);
			doneButton.initialize("Done", R.drawable.button, R.drawable.button_focus);
			doneButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Done returns through the mediator. Cancel only closes this screen, but edits
					// already written into the shared answer stay there either way.
					planChangeMediator.executeAppendToSelectionScreen();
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
		// The mediator is fetched again on every resume and cleared on pause, so it only acts for
		// the screen in front.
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
		return PlanChangeLineSelectionScreen.class.getSimpleName();
	}
}
