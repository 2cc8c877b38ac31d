/*
 * Renders the review answer cached under this screen's name. Both total boxes show the same
 * current and new totals. The screen messages are placed by their index through setMessage. The
 * line section depends on the line count: with more than one line, the single-line rows are hidden
 * and one block per line is added; with zero or one line, the line heading is hidden and
 * showSingleLineFeatures fills the fixed rows. Submit only asks the mediator to go to the terms,
 * passing no data. The mediator is attached in onResume and detached in onPause.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlanItem;
import com.cybemex.hss.myverizonged.common.custom.CustomLineLevelBlock;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.planchange.vo.LineInfoVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgInfoVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgReviewResponseVO;

import java.util.ArrayList;

/**
 * Review of a plan change, from the review answer cached under this screen's name: the current and
 * new monthly totals, the new plan, the features of the only line or one block per line, the
 * recurring charge and effective date messages. Screen messages: 0 the confirmation text, 1 and 2
 * the plan and account headings, 3 the line heading, 4 the recurring charge, 5 the effective date
 * (followed by effDt), 6 the disclaimer. Submit goes on to the terms and conditions; Cancel only
 * closes this screen.
 */
public class PlanChangeReviewandSubmitScreen extends BaseAdapterActivity {

	private PlanChangeMediator planChangeMediator;
	private PlanChgReviewResponseVO planChgReviewResponseVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.planchangereviewscreen);
			planChgReviewResponseVO = (PlanChgReviewResponseVO) getSessionData(getScreenName());
			addHeading(planChgReviewResponseVO);

			// Built once and given to both total boxes, so the top and bottom boxes always match.
			String currentTotal = "$" + planChgReviewResponseVO.getCurPlanTtl() + "/MONTH";
			String newTotal = "$" + planChgReviewResponseVO.getNewPlanTtl() + "/MONTH";
			CustomChangePlanItem changePlanItemTop = (CustomChangePlanItem) findViewById(R.id.planchangereview_changeplanitem_top);
			changePlanItemTop.initCurrentPlanAmount(currentTotal);
			changePlanItemTop.initNewPlanAmount(newTotal);
			CustomChangePlanItem changePlanItemBottom = (CustomChangePlanItem) findViewById(R.id.planchangereview_changeplanitem_bottom);
			changePlanItemBottom.initCurrentPlanAmount(currentTotal);
			changePlanItemBottom.initNewPlanAmount(newTotal);

			ArrayList<String> scrnMsg = new ArrayList<String>();
			// Without page or message info the list stays empty, and setMessage then leaves every
			// message view as the layout has it.
			if (planChgReviewResponseVO.getPageInfo() != null && planChgReviewResponseVO.getPageInfo().getScrnMsgInfo() != null) {
				scrnMsg = planChgReviewResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			}
			setMessage(R.id.confirm_txt, scrnMsg, 0, "");
			setMessage(R.id.newPlan_SettingsTxt, scrnMsg, 1, "");
			setMessage(R.id.accLevel_SettingsTxt, scrnMsg, 2, "");
			setMessage(R.id.linelvl_settingsTxt, scrnMsg, 3, "");
			setMessage(R.id.recurring_msg, scrnMsg, 4, "");
			// The effective date is added after a space, before the HTML is parsed, so it takes on
			// any markup that is still open in message 5.
			setMessage(R.id.bottom_msg, scrnMsg, 5, " " + planChgReviewResponseVO.getEffDt());
			setMessage(R.id.disclaimer_msg, scrnMsg, 6, "");

			// The plan row: the new plan, or the current one when only features change.
			if (planChgReviewResponseVO.getPlanChgInfoList() != null
					&& planChgReviewResponseVO.getPlanChgInfoList().getPlanChgInfo().size() > 0) {
				// Only the first plan change entry is shown; any later entries are ignored.
				PlanChgInfoVO planChgInfoVO = planChgReviewResponseVO.getPlanChgInfoList().getPlanChgInfo().get(0);
				((TextView) findViewById(R.id.minutesTxt)).setText(planChgInfoVO.getNewPrcPlanDesc());
				((TextView) findViewById(R.id.min_priceTxt)).setText("$" + planChgInfoVO.getNewMnthlyAcss());
			}

			// A missing line list is treated the same as an empty one.
			ArrayList<LineInfoVO> lines = new ArrayList<LineInfoVO>();
			if (planChgReviewResponseVO.getLineChgInfoList() != null) {
				lines = planChgReviewResponseVO.getLineChgInfoList().getLineInfo();
			}
			// Each block gets the whole answer and its index, so the blocks come in the same order
			// as the lines.
			if (lines.size() > 1) {
				findViewById(R.id.mesg_label).setVisibility(View.GONE);
				findViewById(R.id.messagesTxt).setVisibility(View.GONE);
				findViewById(R.id.mesg_priceTxt).setVisibility(View.GONE);
				findViewById(R.id.dataFeatureLyt).setVisibility(View.GONE);
				LinearLayout lineLevelList = (LinearLayout) findViewById(R.id.planchangereview_linelevellist);
				for (int i = 0; i < lines.size(); i++) {
					lineLevelList.addView(new CustomLineLevelBlock(this, planChgReviewResponseVO, i));
				}
			} else {
				// With zero lines nothing more is filled, so the single-line rows keep their
				// layout text.
				findViewById(R.id.linelvl_settingsTxt).setVisibility(View.GONE);
				if (lines.size() == 1) {
					showSingleLineFeatures(lines.get(0));
				}
			}

			CustomToggleButton cancelButton = (CustomToggleButton) findViewById(R.id.review_cancel_btn);
			cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus, 14);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			CustomToggleButton submitButton = (CustomToggleButton) findViewById(R.id.review_submit_btn);
			submitButton.initialize("Submit", R.drawable.button, R.drawable.button_focus, 14);
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancel below only finishes; Submit is the only way onward from this screen.
					planChangeMediator.executeTermsandConditionsAction();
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
	 * Sets the text only when the index exists. For example, with five messages, indexes 5 and 6
	 * are skipped, so the effective date suffix is not shown either.
	 */
	private void setMessage(int viewId, ArrayList<String> scrnMsg, int index, String suffix) {
		TextView textView = (TextView) findViewById(viewId);
		if (scrnMsg.size() > index) {
			textView.setText(Html.fromHtml(scrnMsg.get(index) + suffix));
		}
	}

	/**
	 * The messages, data and mobile hotspot rows of a single-line account, from its new features.
	 */
	private void showSingleLineFeatures(LineInfoVO line) {
		// The hotspot message is shown whenever the line has one, even when the line has no new
		// features.
		if (line.getMobileHotspotMsg() != null) {
			TextView hotspotMessage = (TextView) findViewById(R.id.mobileHotspotMessage);
			hotspotMessage.setText(line.getMobileHotspotMsg());
			hotspotMessage.setVisibility(View.VISIBLE);
		}
		// Without new features the messages and data rows keep their layout text.
		if (line.getNewFeatInfo() == null) {
			return;
		}
		for (FeatCatVO featCatVO : line.getNewFeatInfo().getFeatCat()) {
			// Categories are matched by name, ignoring case. Any other name is skipped, and a
			// repeated category overwrites the earlier one.
			if (featCatVO.getName().equalsIgnoreCase("Messages")) {
				((TextView) findViewById(R.id.messagesTxt)).setText(featCatVO.getFeat().getName());
				((TextView) findViewById(R.id.mesg_priceTxt)).setText(featCatVO.getFeat().getPrc());
			} else if (featCatVO.getName().equalsIgnoreCase("Data")) {
				((TextView) findViewById(R.id.dataTxt)).setText(featCatVO.getFeat().getName());
				((TextView) findViewById(R.id.data_priceTxt)).setText(featCatVO.getFeat().getPrc());
			} else if (featCatVO.getName().equalsIgnoreCase("Mobile Hotspot")) {
				// The hotspot row is shown only when a Mobile Hotspot category is present.
				findViewById(R.id.hotspotFeatureLyt).setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.hotspotDetail)).setText(featCatVO.getFeat().getName());
				((TextView) findViewById(R.id.hotspotPrice)).setText(featCatVO.getFeat().getPrc());
				// The removed marker appears only when the feature's changed flag is "Y".
				if ("Y".equalsIgnoreCase(featCatVO.getFeat().getIsChanged())) {
					findViewById(R.id.hotspotRemoved).setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Submit relies on this mediator, which is only set while the screen is resumed.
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
		return PlanChangeReviewandSubmitScreen.class.getSimpleName();
	}
}
