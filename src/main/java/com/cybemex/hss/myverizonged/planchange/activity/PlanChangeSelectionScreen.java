/*
 * Builds a plan-change calculator screen from the shared plan-change response held by
 * ApplicationController, comparing each current price or id with its modified counterpart.
 * onCreate reads a working response and an original response, then computes a running monthly
 * total with calcRunningTotalForSingleLine or calcRunningTotalForMultiLine. It adds plan, feature
 * or per-line rows, highlighting those whose values differ. The Review button gathers changed plan
 * ids, per-line Messages and Data feature ids and the rounded total, and passes them to
 * PlanChangeMediator. Both mediators are fetched in onResume, so click handlers read the fields at
 * click time.
 */
package com.cybemex.hss.myverizonged.planchange.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlanItem;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomPlanChangeLineDetailSelection;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;
import com.cybemex.hss.myverizonged.planchange.mediator.PlanChangeMediator;
import com.cybemex.hss.myverizonged.planchange.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.planchange.vo.LineInfoVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanInfoVO;

import java.util.ArrayList;

/**
 * This activity class is for displaying the plans and the features on the
 * calculator screen
 * 
 */
public class PlanChangeSelectionScreen extends BaseAdapterActivity {

	/**
	 * Working response whose modified* fields are compared with their plain counterparts to find
	 * changes; read in onCreate, by the calc methods and by the Review handler.
	 */
	private PlanChangeResponseVO planChangeResponseVO;

	private PlanChangeMediator planChangeMediator;

	/**
	 * Response whose plan and feature ids serve as the pre-change ids for detail lookups and for
	 * the plan comparison in the Review handler.
	 */
	private PlanChangeResponseVO originalPlanChangeResponseVO;

	/**
	 * New monthly total; it starts at the current plan total and each calc method adds the price
	 * differences to it.
	 */
	private double lineRunningTotal = 0.00d;
	
	/**
	 * Assigned in onResume and used only by the Change Feature item that is shown when
	 * onlyVoiceFlag is set.
	 */
	private MyFeaturesListMediator myFeaturesListMediator;
	/**
	 * True when the current plan's feature display indicator is "N". Rows then lose their
	 * navigation and a Change Feature item is added.
	 */
	private Boolean onlyVoiceFlag = false;
	
	/**
	 * Looked up and shown only in the single-line branch.
	 */
	TextView mobileHotSpotTextView;
	TextView mobileHotSpotLineTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception while building the screen, such as a null field or an unparsable price,
		// lands in the catch at the end, which logs it and shows an error dialog over whatever was
		// built so far.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.planchangeselectionscreen);
			planChangeResponseVO = ApplicationController.getInstance()
					.getPlanChangeResponseVO();
			originalPlanChangeResponseVO = ApplicationController.getInstance()
					.getOriginalPlanChangeResponseVO();
			
			
			// A null indicator throws here and goes straight to the error dialog.
			if(planChangeResponseVO.getCurPlanInfoList().getFeatDispIndic().equalsIgnoreCase("N")){
				onlyVoiceFlag = true;
			}
			

			// Add the screen heading
			if (planChangeResponseVO.getPageInfo() != null
					&& planChangeResponseVO.getPageInfo().getScrnHdg() != null) {
				addHeading(planChangeResponseVO.getPageInfo().getScrnHdg());
			}

			final CustomChangePlanItem planChangeItem = (CustomChangePlanItem) findViewById(R.id.planchangeselection_changeplanitem);
			// The current total is shown as received, so "80.00" becomes "$80.00/MONTH".
			planChangeItem.initCurrentPlanAmount("$"
					+ planChangeResponseVO.getCurPlanTtl() + "/MONTH");
			// The seed for lineRunningTotal must be parsable; otherwise the catch handles it.
			lineRunningTotal = Double.parseDouble(planChangeResponseVO
					.getCurPlanTtl());
			
		

			// Add the plan and the feature information
			LinearLayout planListLayout = (LinearLayout) findViewById(R.id.planchangeselection_planinfolist);
			Boolean planFeatureChanged = false;
			Boolean multiLine = false;
			boolean isLegacyMobileHotSpotFeatureAvailable = false;
			if (planChangeResponseVO.getLineInfoList().getLineInfo().size() > 1) {
				multiLine = true;
				planFeatureChanged = calcRunningTotalForMultiLine();
			} else {
				// Index 0 tells whether anything changed. Index 1 is true only when a Data feature
				// changed while a Mobile HotSpot category exists, and the hotspot fee was
				// deducted; it is used below to hide the hotspot row and message.
				boolean[] planInfoData = calcRunningTotalForSingleLine();
				planFeatureChanged = planInfoData[0];
				isLegacyMobileHotSpotFeatureAvailable = planInfoData[1];

			}

			// The new amount appears only when a change was found; the total is rounded to two
			// places by roundToDecimals first.
			if (planFeatureChanged) {
				String finalTotal = planChangeItem.roundToDecimals(
						lineRunningTotal, 2);
				planChangeItem.initNewPlanAmount("$" + finalTotal + "/MONTH");
			}

			String category = planChangeResponseVO.getCurPlanInfoList()
					.getPlanInfo().get(0).getCatTxt();
			String allowance = null;
			// When the modified max equals the max, ignoring case, the category is appended ("450"
			// with category "X" gives "450 X"). Otherwise only the modified max is shown.
			if (planChangeResponseVO.getCurPlanInfoList().getPlanInfo().get(0)
					.getModifiedMax()
					.equalsIgnoreCase(
							planChangeResponseVO.getCurPlanInfoList()
									.getPlanInfo().get(0).getMax())) { //comparing Modified max and MAX
				allowance = planChangeResponseVO.getCurPlanInfoList()
						.getPlanInfo().get(0).getModifiedMax()
						+ " " + category;
			} else {
				allowance = planChangeResponseVO.getCurPlanInfoList()
						.getPlanInfo().get(0).getModifiedMax();
			}
			// The cost shown is the modified monthly access, not the current one.
			String planCost = "$"
					+ planChangeResponseVO.getCurPlanInfoList().getPlanInfo()
							.get(0).getModifiedMnthlyAcss();

			// Getting the plans informations
			CustomPlanChangeLineDetailSelection minutesLineItem = new CustomPlanChangeLineDetailSelection(
					this, R.drawable.phone_icon, category, allowance, planCost) {

				@Override
				public void onClick(View v) { //uses the original plan id to get the plan details
					planChangeMediator.executePlanDetailsChangeAction(originalPlanChangeResponseVO
							.getCurPlanInfoList().getPlanInfo().get(0)
							.getPrcPlanId());
				}
			};
			// A differing monthly access highlights the plan row with the same style value used
			// for every changed row on this screen.
			if (!planChangeResponseVO.getCurPlanInfoList().getPlanInfo().get(0)
					.getMnthlyAcss()
					.equalsIgnoreCase(planChangeResponseVO
							.getCurPlanInfoList().getPlanInfo().get(0)
							.getModifiedMnthlyAcss())) {
				minutesLineItem.setStyle(-14640858);
			}

			planListLayout.addView(minutesLineItem);
			// For multiple lines the line level list is shown

			if (multiLine) {

				// For a "VM" plan on several lines, the first line's first feature category gets a
				// static row (setCustomise(0)) built from its unmodified name and price.
				if (planChangeResponseVO.getCurPlanInfoList().getPlanInfo()
						.get(0).getCat().equalsIgnoreCase("VM")) {

					category = planChangeResponseVO.getLineInfoList()
							.getLineInfo().get(0).getCurFeatInfo().getFeatCat()
							.get(0).getName();
					allowance = planChangeResponseVO.getLineInfoList()
							.getLineInfo().get(0).getCurFeatInfo().getFeatCat()
							.get(0).getFeat().getName();
					planCost = planChangeResponseVO.getLineInfoList()
							.getLineInfo().get(0).getCurFeatInfo().getFeatCat()
							.get(0).getFeat().getPrc();
					int iconId = 0;
					iconId = R.drawable.messages_icon;
					CustomPlanChangeLineDetailSelection messageVMLineItem = new CustomPlanChangeLineDetailSelection(
							this, iconId, category, allowance, planCost);
					messageVMLineItem.setCustomise(0);

					planListLayout.addView(messageVMLineItem);
				}

				// The line-level heading, text and list are hidden by default and shown only for
				// multiple lines.
				TextView tvLine = (TextView) findViewById(R.id.planchangeselection_line);
				tvLine.setVisibility(View.VISIBLE);
				// Adding the line is adding custom changed plan/feature for
				// multiple lines of the same account
				TextView lineListHeading = (TextView) findViewById(R.id.planchangeselection_linelevelhdg);
				lineListHeading.setText(planChangeResponseVO.getLineInfoList()
						.getTxt());
				lineListHeading.setVisibility(View.VISIBLE);

				LinearLayout lineListLayout = (LinearLayout) findViewById(R.id.planchangeselection_linelevellist);
				lineListLayout.setVisibility(View.VISIBLE);

				for (int i = 0; i < planChangeResponseVO.getLineInfoList()
						.getLineInfo().size(); i++) {
					LineInfoVO lineVO = planChangeResponseVO.getLineInfoList()
							.getLineInfo().get(i);

					// Final copy so the anonymous click handler can pass this line's number to the
					// line selection screen.
					final String mdnFinal = planChangeResponseVO
							.getLineInfoList().getLineInfo().get(i).getLine();

					CustomListItem lineItem = null;
					// With onlyVoiceFlag set, the row overrides touch and focus handling, and no
					// click handler leads to line selection.
					if (onlyVoiceFlag) {
						lineItem = new CustomListItem(this) {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								return false;
							}

							@Override
							public void onFocusChange(View v, boolean hasFocus) {
							}
						};
					}else{
						lineItem = new CustomListItem(this) {

							@Override
							public void onClick(View v) {
								planChangeMediator.executeLineSelectionScreen(
										mdnFinal, false);
							}
						};
					}
					// A line whose total differs from its modified total gets the highlight value
					// in its second style slot; unchanged lines stay black.
					if (!lineVO.getLTtlPrc().equalsIgnoreCase(
							lineVO.getModifiedlTtlPrc())) {
						lineItem.setStyles(Color.BLACK,
								-14640858, "none");
					} else {
						lineItem.setStyles(Color.BLACK,
								Color.BLACK, "none");
					}

					// The onlyVoiceFlag variant calls initialize without the arrow drawable; both
					// variants show the modified line total parsed and rounded to two places.
					if(onlyVoiceFlag){
						lineItem.initialize(
								lineVO.getLine(),
								"$"
										+ planChangeItem
												.roundToDecimals(
														Double.parseDouble(lineVO
																.getModifiedlTtlPrc()),
														2), lineListLayout, i,
								true);
					}else{
						lineItem.initialize(
								lineVO.getLine(),
								"$"
										+ planChangeItem
												.roundToDecimals(
														Double.parseDouble(lineVO
																.getModifiedlTtlPrc()),
														2),
								R.drawable.list_arrow, lineListLayout, i, true);
					}
					}
			}else{
				
				//adding hotspot message layout
				mobileHotSpotTextView = (TextView) findViewById(R.id.mobileHotSpotMessage);	
				mobileHotSpotLineTextView = (TextView) findViewById(R.id.mobileHotSpotMessageLine);	
				
				String mobileHotSpotMsg = planChangeResponseVO
						.getLineInfoList().getLineInfo().get(0).getMobileHotspotMsg();
				LogUtil.d("PlanChangeSelectionScreen","mobileHotSpotMsg"+mobileHotSpotMsg);
				// The hotspot message shows only when it is non-empty and the hotspot fee was not
				// deducted from the total.
				if (mobileHotSpotMsg != null && !mobileHotSpotMsg.equals("") && !isLegacyMobileHotSpotFeatureAvailable) {
					mobileHotSpotTextView.setText(mobileHotSpotMsg);
					mobileHotSpotTextView.setVisibility(View.VISIBLE);
					mobileHotSpotLineTextView.setVisibility(View.VISIBLE);
	
				}
				
				// Single Line
				for (int j = 0; j < planChangeResponseVO.getLineInfoList()
						.getLineInfo().size(); j++) {
					int curFeatArrayLength = planChangeResponseVO
							.getLineInfoList().getLineInfo().get(j)
							.getCurFeatInfo().getFeatCat().size();
					for (int p = 0; p < curFeatArrayLength; p++) {

						category = planChangeResponseVO.getLineInfoList()
								.getLineInfo().get(j).getCurFeatInfo()
								.getFeatCat().get(p).getName();
						allowance = planChangeResponseVO.getLineInfoList()
								.getLineInfo().get(j).getCurFeatInfo()
								.getFeatCat().get(p).getFeat().getModifiedName();
						planCost = planChangeResponseVO.getLineInfoList()
								.getLineInfo().get(j).getCurFeatInfo()
								.getFeatCat().get(p).getFeat().getModifiedPrc();

						int iconId = 0;

						// Final so the click handler below can send the pre-change feature id.
						final String id = originalPlanChangeResponseVO
								.getLineInfoList().getLineInfo().get(j)
								.getCurFeatInfo().getFeatCat().get(p).getFeat()
								.getId();
						// Any category other than Messages or Data, hotspot included, gets the
						// tether icon.
						if (category.equalsIgnoreCase("Messages")) {
							iconId = R.drawable.messages_icon;
						} else if (category.equalsIgnoreCase("Data")) {
							iconId = R.drawable.data_icon;
						} else {
							iconId = R.drawable.tether_icon;
						}
						CustomPlanChangeLineDetailSelection customPlanChangeLineDetailSelection = null;
						// && binds tighter than ||, so the test is ("VM" plan and Messages) or
						// Mobile Hotspot; those rows are static with setCustomise(0).
						if (planChangeResponseVO.getCurPlanInfoList()
								.getPlanInfo().get(0).getCat()
								.equalsIgnoreCase("VM")
								&& category.equalsIgnoreCase("Messages")
								|| category.equalsIgnoreCase("Mobile Hotspot")) {
							customPlanChangeLineDetailSelection = new CustomPlanChangeLineDetailSelection(
									this, iconId, category, allowance, planCost);
							customPlanChangeLineDetailSelection.setCustomise(0);
						}
						else if(onlyVoiceFlag){
							customPlanChangeLineDetailSelection = new CustomPlanChangeLineDetailSelection(
									this, iconId, category, allowance, planCost) {
								public void onTouch(View v) {
								}
							};
							customPlanChangeLineDetailSelection.setCustomiseNoArrow();
							
						}
						else {
							customPlanChangeLineDetailSelection = new CustomPlanChangeLineDetailSelection(
									this, iconId, category, allowance, planCost) {

								@Override
								public void onClick(View v) {
									planChangeMediator
											.executeFeatureDetailsChangeAction(
													id, "feature",
													planChangeResponseVO
															.getLineInfoList()
															.getLineInfo()
															.get(0).getLine());
								}
							};
						}

						// A feature whose id differs from its modified id is highlighted like the
						// changed plan row.
						if (!planChangeResponseVO.getLineInfoList()
								.getLineInfo().get(j).getCurFeatInfo()
								.getFeatCat().get(p).getFeat().getId()
								.equalsIgnoreCase(planChangeResponseVO
										.getLineInfoList().getLineInfo().get(j)
										.getCurFeatInfo().getFeatCat().get(p)
										.getFeat().getModifiedId())) {
							customPlanChangeLineDetailSelection.setStyle(-14640858);
						}
						
						// Once its fee has been deducted, the hotspot row is still added but
						// hidden.
						if(category.equalsIgnoreCase("Mobile HotSpot")){
							if(isLegacyMobileHotSpotFeatureAvailable){
								customPlanChangeLineDetailSelection.setVisibility(View.GONE);
								}
						}
	
						planListLayout.addView(customPlanChangeLineDetailSelection);
							
					}
				}

			}

			// Cancel only finishes this activity and sends nothing to the mediator.
			CustomToggleButton plabnChangeReviewScreenCancelButton = (CustomToggleButton) findViewById(R.id.planchangeselection_cancelbtn);
			plabnChangeReviewScreenCancelButton.initialize("Cancel",
					R.drawable.secondary_button, R.drawable.secondary_button_focus);
			plabnChangeReviewScreenCancelButton
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});

			CustomToggleButton plabnChangeReviewButton = (CustomToggleButton) findViewById(R.id.planchangeselection_reviewbtn);
			// When nothing changed, the button shows the secondary drawable in both states and is
			// disabled.
			if (!planFeatureChanged) {//if no change is there in the running total
				plabnChangeReviewButton.initialize("Review",
						R.drawable.secondary_button, R.drawable.secondary_button);
				plabnChangeReviewButton.setEnabled(false);
			} else {
				plabnChangeReviewButton.initialize("Review",
						R.drawable.button, R.drawable.button_focus);
			}
			

			plabnChangeReviewButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Parallel lists passed as they stand to executeChangePlanReviewAction;
					// newPlanId and newPlanCatCd grow together.
					ArrayList<String> newPlanId = new ArrayList<String>();
					ArrayList<String> oldPlanId = new ArrayList<String>();
					ArrayList<String> newPlanCatCd = new ArrayList<String>();
					ArrayList<String> newLineMsgFeat = new ArrayList<String>();
					ArrayList<String> newLineDataFeat = new ArrayList<String>();
					ArrayList<String> line = new ArrayList<String>();
					Boolean isChanged = false;
					int noOfLines = 0;
					// Only the first plan's current id is sent as the old plan id.
					oldPlanId.add(planChangeResponseVO.getCurPlanInfoList()
							.getPlanInfo().get(0).getPrcPlanId());
					for (int i = 0; i < planChangeResponseVO.getCurPlanInfoList()
							.getPlanInfo().size(); i++) {
						// A plan counts as new when its modified id differs, ignoring case, from
						// the original response's first plan id.
						if (!planChangeResponseVO.getCurPlanInfoList()
								.getPlanInfo().get(i).getModifiedPrcPlanId()
								.equalsIgnoreCase(originalPlanChangeResponseVO
										.getCurPlanInfoList().getPlanInfo()
										.get(0).getPrcPlanId())) {

							newPlanId.add(planChangeResponseVO
									.getCurPlanInfoList().getPlanInfo().get(i)
									.getModifiedPrcPlanId());
							newPlanCatCd.add(planChangeResponseVO
									.getCurPlanInfoList().getPlanInfo().get(i)
									.getCat());
						}
						for (int j = 0; j < planChangeResponseVO
								.getLineInfoList().getLineInfo().size(); j++) {
							// A line counts once in line and noOfLines if any of its features
							// changed. Only Messages and Data ids go into the feature lists, both for
							// each such line (unchanged ones as they are), so they line up with line.
							Boolean featChange = false;
							// First pass: a single category whose id differs from its modified id
							// marks the whole line as changed.
							for (int k = 0; k < planChangeResponseVO
									.getLineInfoList().getLineInfo().get(j)
									.getCurFeatInfo().getFeatCat().size(); k++) {
								if (!planChangeResponseVO.getLineInfoList()
										.getLineInfo().get(j).getCurFeatInfo()
										.getFeatCat().get(k).getFeat().getId()
										.equalsIgnoreCase(planChangeResponseVO
												.getLineInfoList()
												.getLineInfo().get(j)
												.getCurFeatInfo().getFeatCat()
												.get(k).getFeat()
												.getModifiedId())) {
									featChange = true;
								}
							}
							if (featChange) {
								for (int k = 0; k < planChangeResponseVO
										.getLineInfoList().getLineInfo().get(j)
										.getCurFeatInfo().getFeatCat().size(); k++) {
										if (planChangeResponseVO
												.getLineInfoList().getLineInfo()
												.get(j).getCurFeatInfo()
												.getFeatCat().get(k).getName()
												.equalsIgnoreCase("messages")) {
											newLineMsgFeat
													.add(planChangeResponseVO
															.getLineInfoList()
															.getLineInfo()
															.get(j)
															.getCurFeatInfo()
															.getFeatCat().get(k)
															.getFeat()
															.getModifiedId());

										} else if (planChangeResponseVO
												.getLineInfoList().getLineInfo()
												.get(j).getCurFeatInfo()
												.getFeatCat().get(k).getName()
												.equalsIgnoreCase("data")) {

											newLineDataFeat
													.add(planChangeResponseVO
															.getLineInfoList()
															.getLineInfo()
															.get(j)
															.getCurFeatInfo()
															.getFeatCat().get(k)
															.getFeat()
															.getModifiedId());
										}

								}
								line.add(planChangeResponseVO.getLineInfoList()
										.getLineInfo().get(j).getLine());
								// noOfLines always equals the number of entries added to line.
								noOfLines = noOfLines + 1;
							}
						}
					}
					// The total is sent rounded to cents, as the screen shows it.
					planChangeMediator.executeChangePlanReviewAction(newPlanId, oldPlanId,
							newPlanCatCd, newLineMsgFeat, newLineDataFeat, line, noOfLines,
							planChangeItem.roundToDecimals(lineRunningTotal, 2));

				}
			});
			
			
			//if features are not displayed, a change feature item is loaded instead
			TextView addFeatureTxt = (TextView) findViewById(R.id.planchangeselection_changFeatureTxt);
			// These views stay hidden unless onlyVoiceFlag is set.
			LinearLayout addFeatureList = (LinearLayout) findViewById(R.id.planchangeselection_changFeature);
			if(onlyVoiceFlag){
				addFeatureTxt.setVisibility(View.VISIBLE);
				addFeatureList.setVisibility(View.VISIBLE);
				CustomListItem myFeaturesList = new CustomListItem(this) {

					@Override
					public void onClick(View v) {
						
						myFeaturesListMediator.executeMyFeaturesLaunchAction();
					}
				};

				// The item opens the features flow through myFeaturesListMediator; it shows "  "
				// as its second text.
				myFeaturesList.initialize("Change Feature", "  ",
						R.drawable.list_arrow, addFeatureList, 0, false);
			}
			
			/*
			 * Back button should always have the same functionality as Go back
			 * to previous screen
			 */
			setMenuButton1Text("Back");
			// The first menu button acts as Back through the base activity's handler.
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			// Main Menu Button
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			// Only two menu buttons are used on this screen.
			hideMenuButton3();
		} catch (Exception e) {
			// Reached for any failure in onCreate, including parse errors from the calc methods.
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}

	}

	/**
	 * Adds single-line price differences to lineRunningTotal. It returns {anyChange,
	 * hotspotFeeDeducted}; both start false, and index 0 becomes true from a plan or feature
	 * change.
	 */
	private boolean[] calcRunningTotalForSingleLine() {

		boolean planFeatureChanged = false;
		boolean dataplanFeatureChanged = false;
		double dataplanFeatureCost = 0.00d;
		boolean isLegacyMobileHotSpotFeatureAvailable = false;
		boolean[] dataChangedWithMobileHotSpot = new boolean[2];

		PlanInfoVO planInfoVO = planChangeResponseVO.getCurPlanInfoList()
				.getPlanInfo().get(0);
		// Monthly access values are compared as strings and parsed only when they differ. For
		// example, "60" to "70" adds 10, taking a total of 80.00 to 90.00.
		if (!planInfoVO.getMnthlyAcss().equalsIgnoreCase(
				planInfoVO.getModifiedMnthlyAcss())) {
			planFeatureChanged = true;
			double num = Double.parseDouble(planInfoVO.getMnthlyAcss());
			double modifiedNum = Double
					.parseDouble(planInfoVO.getModifiedMnthlyAcss());
			double total = modifiedNum - num;

			lineRunningTotal = lineRunningTotal + total;
			dataChangedWithMobileHotSpot[0] = planFeatureChanged;
		}

		ArrayList<LineInfoVO> lineInfo = planChangeResponseVO.getLineInfoList()
				.getLineInfo();
		ArrayList<FeatCatVO> curFeatInfo = lineInfo.get(0).getCurFeatInfo()
				.getFeatCat();

		for (int j = 0; j < curFeatInfo.size(); j++) {

			// The hotspot cost is taken from the unmodified price with its leading character
			// dropped, so "$20.00" parses as 20.00.
			if (curFeatInfo.get(j).getName().equalsIgnoreCase("Mobile HotSpot")) {
				isLegacyMobileHotSpotFeatureAvailable = true;
				dataplanFeatureCost = Double
						.parseDouble(curFeatInfo.get(j).getFeat().getPrc()
								.substring(1));
				LogUtil.d("PlanChangeSelectionScreen",
						"isLegacyMobileHotSpotFeatureAvailable"
								+ isLegacyMobileHotSpotFeatureAvailable);
			}
			double total = 0.0d;
			LogUtil.d(getScreenName(),
					"*******calcRunningTotalForLine........."
							+ curFeatInfo.get(j).getFeat().getPrc());

			// Matching ids, ignoring case, mean the feature is unchanged and adds nothing to the
			// total.
			if (curFeatInfo.get(j).getFeat().getId()
					.equalsIgnoreCase(curFeatInfo.get(j).getFeat().getModifiedId())) {
			} else {
				// For a rate other than "Month", the whole modified price is added, not a
				// difference; a modified "$15.00" adds 15.
				if (!curFeatInfo.get(j).getFeat().getPrcRate()
						.equalsIgnoreCase("Month")) { // For one-time charge.
					total = Double.parseDouble(curFeatInfo.get(j).getFeat()
							.getModifiedPrc().substring(1));
				} else {
					// A monthly feature adds the new price minus the old one, so "$30.00" to
					// "$40.00" adds 10.
					double num = Double.parseDouble(curFeatInfo.get(j)
							.getFeat().getPrc().substring(1));
					double modifiedNum = Double.parseDouble(curFeatInfo.get(j)
							.getFeat().getModifiedPrc().substring(1));
					total = modifiedNum - num;
				}
				lineRunningTotal = lineRunningTotal + total;
				// Once set, the Data flag stays true for the rest of the loop.
				if (curFeatInfo.get(j).getName().equalsIgnoreCase("Data")) {
					dataplanFeatureChanged = true;
					LogUtil.d("PlanChangeSelectionScreen",
							"isDataPlanChanged: " + dataplanFeatureChanged);
				}

				dataChangedWithMobileHotSpot[0] = true;
			}

			// This check runs on every pass, so the hotspot fee is deducted whether the hotspot
			// category comes before or after Data. For example, a Data change of +10 with a $20
			// hotspot nets -10.
			if (dataplanFeatureChanged) {
				// the mobile hotspot fee is deducted only once
				if (isLegacyMobileHotSpotFeatureAvailable && !dataChangedWithMobileHotSpot[1]) {
					lineRunningTotal = (lineRunningTotal - dataplanFeatureCost);
					dataChangedWithMobileHotSpot[1] = true;
					LogUtil.d("PlanChangeSelectionScreen",
							"lineRunningTotal after reducing mobile hotspot fees: "
									+ lineRunningTotal);
				}

			}

		}

		return dataChangedWithMobileHotSpot;
	}

	/**
	 * Adds the plan's monthly access difference plus, for each line flagged "Y" in
	 * hasFeatureChanged, its modified minus current line total. Returns true if either occurs;
	 * individual feature ids are not inspected here.
	 */
	private boolean calcRunningTotalForMultiLine() {
		boolean planFeatureChanged = false;
		if (!planChangeResponseVO.getCurPlanInfoList().getPlanInfo().get(0)
				.getMnthlyAcss()
				.equalsIgnoreCase(
						planChangeResponseVO.getCurPlanInfoList()
								.getPlanInfo().get(0).getModifiedMnthlyAcss())) {
			planFeatureChanged = true;
			double num = Double.parseDouble(planChangeResponseVO
					.getCurPlanInfoList().getPlanInfo().get(0).getMnthlyAcss());
			double modifiedNum = Double.parseDouble(planChangeResponseVO
					.getCurPlanInfoList().getPlanInfo().get(0)
					.getModifiedMnthlyAcss());
			double total = modifiedNum - num;

			lineRunningTotal = lineRunningTotal + total;
		}

		for (int j = 0; j < planChangeResponseVO.getLineInfoList()
				.getLineInfo().size(); j++) {
			// A flag other than "Y" skips the line even if its totals differ; a null flag throws.
			if (planChangeResponseVO.getLineInfoList().getLineInfo().get(j)
					.getHasFeatureChanged().equalsIgnoreCase("Y")) {
				// Feature has been changed.
				double num = Double.parseDouble(planChangeResponseVO
						.getLineInfoList().getLineInfo().get(j).getLTtlPrc());
				double modifiedNum = Double.parseDouble(planChangeResponseVO
						.getLineInfoList().getLineInfo().get(j)
						.getModifiedlTtlPrc());
				double total = modifiedNum - num;
				lineRunningTotal = lineRunningTotal + total;
				planFeatureChanged = true;

			}
		}
		return planFeatureChanged;
	}

	/**
	 * Mediators are fetched and resumed here rather than in onCreate. Handlers created in onCreate
	 * read the fields when clicked, so they must not run before resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		planChangeMediator = (PlanChangeMediator) getMediator(PlanChangeMediator.class);
		resumeMediator(planChangeMediator);
		myFeaturesListMediator = (MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		resumeMediator(myFeaturesListMediator);
	}

	/**
	 * Also used as the log tag in calcRunningTotalForSingleLine.
	 */
	@Override
	public String getScreenName() {
		return "PlanChangeSelectionScreen";
	}

}
