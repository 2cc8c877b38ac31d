/*
 * Offers either plan options or one feature's options, depending on the cached answer's page type,
 * and edits the shared plan change answer in place. onCreate puts a check mark on the option that
 * matches the pending modified id, and addOption records that option's index in checkedOption. Row
 * taps move checkedOption. Select runs applySelection, which copies the chosen option into the
 * modified fields, recomputes the line total for features, and routes back through the mediator.
 * The mediator is attached in onResume and detached in onPause, so Select needs this screen to be
 * resumed.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlan;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.planchange.vo.FeatVO;
import com.cybemex.hss.myverizonged.planchange.vo.LineInfoVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeSelectionRespVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanInfoVO;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The options for the plan (page type planChgSelectPlan: availPlanInfoList) or for one feature of a
 * line (planChgSelectFeature: one featCat per option), from the answer cached under this screen's
 * name. The option in effect in the calculator carries the check mark. Select writes the checked
 * option into the edited plan change answer (ApplicationController.getPlanChangeResponseVO(): the
 * "modified" values, and for a line its new total and hasFeatureChanged) and goes back to the
 * calculator, or for a line of a multi-line account to that line's screen. Cancel only closes this
 * screen.
 */
public class PlanChangeScreen extends BaseAdapterActivity {

	private PlanChangeMediator planChangeMediator;
	/**
	 * The options read from the cached answer. The edited calculator answer below is the one that
	 * receives the choice.
	 */
	private PlanChangeSelectionRespVO planChangeSelectionRespVO;
	private PlanChangeResponseVO planChangeResponseVO;
	private ArrayList<CustomChangePlan> optionRows = new ArrayList<CustomChangePlan>();
	/**
	 * -1 means nothing is checked; addOption and row taps set it to a position in the options
	 * list.
	 */
	private int checkedOption = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.planchangescreen);
			planChangeSelectionRespVO = (PlanChangeSelectionRespVO) getSessionData(getScreenName());
			planChangeResponseVO = ApplicationController.getInstance().getPlanChangeResponseVO();
			addHeading(planChangeSelectionRespVO);

			ArrayList<String> scrnMsg = new ArrayList<String>();
			// Page info itself must be present; only the message info may be missing.
			if (planChangeSelectionRespVO.getPageInfo().getScrnMsgInfo() != null) {
				scrnMsg = planChangeSelectionRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			}
			if (scrnMsg.size() > 0) {
				((TextView) findViewById(R.id.plans_available)).setText(Html.fromHtml(scrnMsg.get(0)));
			}
			TextView unlimitedMessage = (TextView) findViewById(R.id.unltdMessage);
			// The second message is optional, and its view is hidden when that message is absent.
			if (scrnMsg.size() > 1) {
				unlimitedMessage.setText(Html.fromHtml(scrnMsg.get(1)));
			} else {
				unlimitedMessage.setVisibility(View.GONE);
			}

			ImageView icon = (ImageView) findViewById(R.id.planchange_icon);
			TextView category = (TextView) findViewById(R.id.planchange_txt);
			LinearLayout optionList = (LinearLayout) findViewById(R.id.planchange_list);
			if (isPlanSelection()) {
				// The check mark follows modifiedPrcPlanId, so a plan picked earlier stays checked
				// when the screen is opened again.
				PlanInfoVO currentPlan = planChangeResponseVO.getCurPlanInfoList().getPlanInfo().get(0);
				icon.setImageResource(R.drawable.phone_icon);
				category.setText(currentPlan.getCatTxt());
				ArrayList<PlanInfoVO> plans = planChangeSelectionRespVO.getAvailPlanInfoList().getPlanInfo();
				for (int i = 0; i < plans.size(); i++) {
					boolean inEffect = plans.get(i).getPrcPlanId().equals(currentPlan.getModifiedPrcPlanId());
					addOption(optionList, i, plans.get(i).getPrcPlanDesc(),
							"$" + plans.get(i).getMnthlyAcss(), inEffect);
				}
			} else {
				ArrayList<FeatCatVO> options = planChangeSelectionRespVO.getFeatCat();
				// The category is taken from the first option, and every option is treated as
				// belonging to it. An empty list throws, which the catch turns into the error
				// dialog.
				String categoryName = options.get(0).getName();
				if (categoryName.equalsIgnoreCase("Messages")) {
					icon.setImageResource(R.drawable.messages_icon);
				} else if (categoryName.equalsIgnoreCase("Data")) {
					icon.setImageResource(R.drawable.data_icon);
				} else {
					icon.setImageResource(R.drawable.tether_icon);
				}
				category.setText(categoryName);
				// Throws when the line has no category of this name, and the catch turns that into
				// the error dialog.
				FeatVO lineFeat = getLineFeatCat(categoryName).getFeat();
				for (int i = 0; i < options.size(); i++) {
					FeatVO option = options.get(i).getFeat();
					addOption(optionList, i, option.getName(), option.getPrc(), option.getId().equals(lineFeat.getModifiedId()));
				}
			}

			CustomToggleButton cancelButton = (CustomToggleButton) findViewById(R.id.cancel_button_plan_change);
			cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus, 14);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			CustomToggleButton selectButton = (CustomToggleButton) findViewById(R.id.select_button_plan_change);
			selectButton.initialize("Select", R.drawable.button, R.drawable.button_focus, 14);
			selectButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					applySelection();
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

	private boolean isPlanSelection() {
		return "planChgSelectPlan".equals(planChangeSelectionRespVO.getPageInfo().getPageType());
	}

	/**
	 * The index is the option's position in both the options list and optionRows. If more than one
	 * option is in effect, the last one sets checkedOption.
	 */
	private void addOption(LinearLayout optionList, final int index, String name, String price, boolean inEffect) {
		CustomChangePlan optionRow = new CustomChangePlan(this, name, price, inEffect) {
			@Override
			public void onClick(View v) {
				// Tapping only moves the check mark; nothing is written to the shared answer until
				// Select.
				checkedOption = index;
				for (int j = 0; j < optionRows.size(); j++) {
					optionRows.get(j).changeCheckMark(j == index);
				}
			}
		};
		if (inEffect) {
			checkedOption = index;
		}
		optionRows.add(optionRow);
		optionList.addView(optionRow);
	}

	/**
	 * The line the options are for: lineMDN, or the only line of a single-line account.
	 */
	private LineInfoVO getLine() {
		// Matches lineMDN exactly. Otherwise it falls back to the first line, and an empty line
		// list throws.
		for (LineInfoVO lineInfoVO : planChangeResponseVO.getLineInfoList().getLineInfo()) {
			if (lineInfoVO.getLine().equals(planChangeSelectionRespVO.getLineMDN())) {
				return lineInfoVO;
			}
		}
		return planChangeResponseVO.getLineInfoList().getLineInfo().get(0);
	}

	/**
	 * Returns null when the line has no category with this name, compared ignoring case.
	 */
	private FeatCatVO getLineFeatCat(String categoryName) {
		for (FeatCatVO featCatVO : getLine().getCurFeatInfo().getFeatCat()) {
			if (featCatVO.getName().equalsIgnoreCase(categoryName)) {
				return featCatVO;
			}
		}
		return null;
	}

	private void applySelection() {
		// With nothing checked, Select just closes the screen and nothing is changed.
		if (checkedOption < 0) {
			finish();
			return;
		}
		if (isPlanSelection()) {
			PlanInfoVO option = planChangeSelectionRespVO.getAvailPlanInfoList().getPlanInfo().get(checkedOption);
			PlanInfoVO currentPlan = planChangeResponseVO.getCurPlanInfoList().getPlanInfo().get(0);
			// Only the modified fields are written; the original id and price stay as they are so
			// screens can compare the two.
			currentPlan.setModifiedPrcPlanId(option.getPrcPlanId());
			currentPlan.setModifiedMnthlyAcss(option.getMnthlyAcss());
			currentPlan.setModifiedMax(option.getMax());
			planChangeMediator.executeAppendToSelectionScreen();
			return;
		}
		FeatCatVO optionCat = planChangeSelectionRespVO.getFeatCat().get(checkedOption);
		FeatVO lineFeat = getLineFeatCat(optionCat.getName()).getFeat();
		lineFeat.setModifiedId(optionCat.getFeat().getId());
		lineFeat.setModifiedName(optionCat.getFeat().getName());
		lineFeat.setModifiedPrc(optionCat.getFeat().getPrc());

		// The line's new total is its total with each feature's price swapped for the one in effect.
		LineInfoVO line = getLine();
		// The total is rebuilt from the line's original total on every Select, so repeated choices
		// do not add up. Example: total 50.00, a feature changed from "$10.00" to "$15.00", gives
		// 50 - 10 + 15 = 55.00. substring(1) drops the first character of each price.
		double lineTotal = Double.parseDouble(line.getLTtlPrc());
		boolean featureChanged = false;
		for (FeatCatVO featCatVO : line.getCurFeatInfo().getFeatCat()) {
			FeatVO feat = featCatVO.getFeat();
			if (!feat.getId().equalsIgnoreCase(feat.getModifiedId())) {
				featureChanged = true;
				lineTotal = lineTotal - Double.parseDouble(feat.getPrc().substring(1))
						+ Double.parseDouble(feat.getModifiedPrc().substring(1));
			}
		}
		// Locale.US keeps a dot as the decimal separator, so the text can be parsed again and
		// compared later.
		line.setModifiedlTtlPrc(String.format(Locale.US, "%.2f", lineTotal));
		// "Y" when any feature's pending id differs from its current id, so switching back to
		// every original choice gives "N".
		line.setHasFeatureChanged(featureChanged ? "Y" : "N");

		// With several lines the flow goes back to this line's screen, passing its MDN; a
		// single-line account goes straight to the calculator.
		if (planChangeResponseVO.getLineInfoList().getLineInfo().size() > 1) {
			planChangeMediator.executeLineSelectionScreen(line.getLine(), true);
		} else {
			planChangeMediator.executeAppendToSelectionScreen();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// applySelection uses this mediator, which is fetched again on each resume and cleared on
		// pause.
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
		return PlanChangeScreen.class.getSimpleName();
	}
}
