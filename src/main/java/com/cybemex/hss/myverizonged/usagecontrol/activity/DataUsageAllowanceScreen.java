/*
 * Builds a data-allowance screen for one phone line from a response that was stored in the session
 * under this screen's name. The screen fills in the heading, the used/limit text and progress bar,
 * the allowance, the stop-data and alert-contact rows, and Save/Cancel. Each "modified" value is
 * compared with its saved value: a value that differs is shown in green and enables Save. The
 * arrow buttons ask the mediator to launch the same screen for the previous or next number in the
 * plan, wrapping at both ends. The mediator is only assigned in onResume, so every click handler
 * depends on onResume having run before it fires.
 */
package com.cybemex.hss.myverizonged.usagecontrol.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomProgressBar;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usagecontrol.mediator.UsageControlMediator;
import com.cybemex.hss.myverizonged.usagecontrol.vo.NotifyInfoVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtlVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlValidateLoginRespVO;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Screen showing the data allowance of a line.
 */
public class DataUsageAllowanceScreen extends BaseAdapterActivity {

	/**
	 * Data Access variables for this Activity.
	 */
	public UsgCtrlValidateLoginRespVO usgCtrlAuthResponseVO;
	/**
	 * Assigned in onResume rather than onCreate; every row, arrow and Save handler calls through
	 * it.
	 */
	public UsageControlMediator usageControlMediator;

	/**
	 * Index to get the selected item.
	 */
	private String clickedIndex = "";
	/**
	 * Set to true by the alert-contact loop in onCreate when a contact differs from its saved
	 * value, and read once afterwards to decide whether Save is enabled; the shown code never
	 * resets it.
	 */
	public boolean isChanged = false;

	/**
	 * To initialize the UI and other components.
	 * 
	 * @param savedInstanceState Bundle
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The whole build sits in one try, so a null field or a missing list entry in the response
		// ends in the error dialog and leaves the remaining views as the layout defines them.
		try {
			super.onCreate(savedInstanceState);
			// Set the content view.
			setContentView(R.layout.datausageallowancescreen);
			// Load the response stored in the session for this screen.
			usgCtrlAuthResponseVO = (UsgCtrlValidateLoginRespVO) ApplicationController.getInstance().getSessionData(
					DataUsageAllowanceScreen.this.getScreenName());
			// The cast relies on the session holding a UsgCtrlValidateLoginRespVO under this
			// screen's name before the screen starts; if it does not, the cast or a null value
			// throws into the catch.
			if (usgCtrlAuthResponseVO.getPageInfo() != null && usgCtrlAuthResponseVO.getPageInfo().getScrnHdg() != null) {
				addHeading(usgCtrlAuthResponseVO.getPageInfo().getScrnHdg());
			}

			TextView mdn = (TextView) findViewById(R.id.datausageallowance_mdn);
			if (usgCtrlAuthResponseVO.getUsgDtl().getName() != null) {
				// formatWithDash inserts dashes after the third and sixth characters, e.g.
				// "5551234567" becomes "555-123-4567".
				mdn.setText(formatWithDash(usgCtrlAuthResponseVO.getUsgDtl().getName()));
			}

			// Left Arrow button
			CustomToggleImageView leftArrow = (CustomToggleImageView) findViewById(R.id.usagedataallowance_leftarrow);
			// Both arrows are hidden when the plan has exactly one line; with two or more lines,
			// both are set up.
			if (usgCtrlAuthResponseVO.getPlanMDNs().getMDN().size() == 1) {
				leftArrow.setVisibility(View.GONE);
			} else {
				leftArrow.initialize(R.drawable.left_arrow, R.drawable.leftarrow_focus);
				leftArrow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The previous position is the current index minus one. For the first of
						// three lines that is -1, which wraps to index 2.
						int arrowClickedPosition = getThePreviousLinePosition();
						if (arrowClickedPosition < 0) {
							arrowClickedPosition = usgCtrlAuthResponseVO.getPlanMDNs().getMDN().size() - 1;
						}

						DataUsageAllowanceScreen.this.usageControlMediator
								.executeDataAllowanceLaunchAction(usgCtrlAuthResponseVO.getPlanMDNs().getMDN()
										.get(arrowClickedPosition));
					}

				});
			}

			// Right Arrow button
			CustomToggleImageView rightArrow = (CustomToggleImageView) findViewById(R.id.usagedataallowance_rightarrow);

			if (usgCtrlAuthResponseVO.getPlanMDNs().getMDN().size() == 1) {
				rightArrow.setVisibility(View.GONE);
			} else {
				rightArrow.initialize(R.drawable.right_arrow, R.drawable.rightarrow_focus);
				rightArrow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The next position is the current index plus one. For the last of three
						// lines that is 3, which wraps to index 0.
						int arrowClickedPosition = getTheNextLinePosition();
						if (arrowClickedPosition >= usgCtrlAuthResponseVO.getPlanMDNs().getMDN().size()) {
							arrowClickedPosition = 0;
						}
						DataUsageAllowanceScreen.this.usageControlMediator
								.executeDataAllowanceLaunchAction(usgCtrlAuthResponseVO.getPlanMDNs().getMDN()
										.get(arrowClickedPosition));
					}
				});
			}

			// my line string
			TextView myLine = (TextView) findViewById(R.id.usagedataallowance_myline);

			// The "my line" label is shown only when the line's name matches the device's
			// unformatted number, ignoring case.
			if (!usgCtrlAuthResponseVO.getUsgDtl().getName()
					.equalsIgnoreCase(DeviceInfoManager.getPhoneNbrUnformatted())) {
				myLine.setVisibility(View.GONE);
			} else {
				myLine.setText(usgCtrlAuthResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
			}

			// Labels
			TextView subheading = (TextView) findViewById(R.id.datausageallowance_subheading);
			// This screen uses page messages 0, 2, 3 and 4; message 1 is not read here.
			subheading.setText(usgCtrlAuthResponseVO.getPageInfo().getScrnSbHdg().toUpperCase());
			TextView message = (TextView) findViewById(R.id.datausageallowance_message);

			message.setText(Html.fromHtml(usgCtrlAuthResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2)));
			TextView title = (TextView) findViewById(R.id.datausageallowance_title);
			title.setText(usgCtrlAuthResponseVO.getUsgDtl().getText());
			// Used and limit share the first control's unit, e.g. used "1.5", limit "2", unit "GB"
			// gives "1.5GB/2GB LIMIT".
			TextView usedMsg = (TextView) findViewById(R.id.datausageallowance_used);

			// Used / limit text and the usage progress bar
			usedMsg.setText(new StringBuilder(String.valueOf(usgCtrlAuthResponseVO.getUsgDtl().getUsed())).append(
					usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append("/")
					.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getLimit())
					.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append(" LIMIT").toString());

			// Used and max are kept as strings because max may be one of the non-numeric markers
			// checked below.
			final String used = usgCtrlAuthResponseVO.getUsgDtl().getUsed();
			final String max = usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax();

			// The answer carries the shared usage as shrUsed; a line that shares nothing has none.
			final Double shrUsed = usgCtrlAuthResponseVO.getUsgDtl().getShrUsed() == null ? 0D : Double
					.parseDouble(usgCtrlAuthResponseVO.getUsgDtl().getShrUsed());
			Bitmap barBitmap = null;

			// With a marker max, the bar is drawn without a limit mark. Otherwise limit and max
			// must both parse as floats, and the limit's share of max is passed, e.g. limit 2 and
			// max 4 give 50.
			if (max.equalsIgnoreCase("UNLMTD") || max.equalsIgnoreCase("Per Use") || max.equalsIgnoreCase("NA")) {
				barBitmap = CustomProgressBar.generateCustomBar(220, 10, Double.parseDouble(used), shrUsed, max);
			} else {
				final Float limitVal = new Float(usgCtrlAuthResponseVO.getUsgCtl().get(0).getLimit());
				final Float maxVal = new Float(usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax());
				final float percentfloat = (limitVal / maxVal) * 100;
				barBitmap = CustomProgressBar.generateCustomBar(220, 10, Double.parseDouble(used), shrUsed, max, true,
						percentfloat);
			}

			Drawable progressbarDrawable = new BitmapDrawable(barBitmap);
			ImageView daysBar = (ImageView) findViewById(R.id.datausageallowance_bar);
			daysBar.setBackgroundDrawable(progressbarDrawable);

			TextView linesMsg = (TextView) findViewById(R.id.datausageallowance_lines);
			// The usage detail carries its own messages: index 0 is the lines text and index 1 the
			// note below.
			linesMsg.setText(usgCtrlAuthResponseVO.getUsgDtl().getScrnMsgInfo().getScrnMsg().get(0));
			TextView allowance = (TextView) findViewById(R.id.datausageallowance_allowance);
			// A numeric max gets the unit appended ("4" and "GB" give "4GB"); the three markers
			// are shown as they are.
			if (!usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("UNLMTD")
					&& !usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("Per Use")
					&& !usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("NA")) {
				allowance.setText(new StringBuilder(String.valueOf(usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax()))
						.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).toString());
			} else {
				allowance.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax());
			}

			TextView noteMsg = (TextView) findViewById(R.id.datausageallowance_note);
			noteMsg.setText(usgCtrlAuthResponseVO.getUsgDtl().getScrnMsgInfo().getScrnMsg().get(1));
			TextView setDataAllowanceLbl = (TextView) findViewById(R.id.datausageallowance_dataallowancelbl);
			setDataAllowanceLbl.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getText());
			TextView setDataAllowance = (TextView) findViewById(R.id.datausageallowance_dataallowance);

			// There are three states. Indicator "N" shows grey "No Data Allowance Set". A modified
			// limit that differs from the saved one is shown in green. Otherwise the saved limit
			// is shown in the default colour. Only "UNLMTD" and "Per Use" drop the unit after max
			// here, so "NA" still gets the unit, unlike the allowance row above. Example: modified
			// "3", unit "GB", max "4" gives "3GB (4GB)".
			if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedAllowanceSetIndic().equalsIgnoreCase("N")) {
				setDataAllowance.setText("No Data Allowance Set");
				setDataAllowance.setTextColor(getResources().getColor(R.color.dark_grey));
			} else if (!usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedLimit()
					.equalsIgnoreCase(usgCtrlAuthResponseVO.getUsgCtl().get(0).getLimit())) {
				if (!usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("UNLMTD")
						&& !usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("Per Use")) {

					setDataAllowance.setText(new StringBuilder(String.valueOf(usgCtrlAuthResponseVO.getUsgCtl().get(0)
							.getModifiedLimit())).append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append(" (")
							.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax())
							.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append(")").toString());
				} else {
					setDataAllowance.setText(new StringBuilder(String.valueOf(usgCtrlAuthResponseVO.getUsgCtl().get(0)
							.getModifiedLimit())).append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append(" (")
							.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax()).append(")").toString());
				}

				setDataAllowance.setTextColor(0xff3f9142); // green Color #3F9142
			} else {
				if (!usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("UNLMTD")
						&& !usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("Per Use")) {
					setDataAllowance.setText(new StringBuilder(String.valueOf(usgCtrlAuthResponseVO.getUsgCtl().get(0)
							.getLimit())).append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append(" (")
							.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax())
							.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append(")").toString());
				} else {
					setDataAllowance.setText(new StringBuilder(String.valueOf(usgCtrlAuthResponseVO.getUsgCtl().get(0)
							.getLimit())).append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()).append(" (")
							.append(usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax()).append(")").toString());
				}
			}

			final LinearLayout setList = (LinearLayout) findViewById(R.id.set_data_allowance_list);
			setList.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each row passes its own fixed value to the same mediator action: "1" here,
					// "2" for stop data and "3" for the more-info item.
					clickedIndex = "1";
					// call the mediator
					DataUsageAllowanceScreen.this.usageControlMediator.executeSetThresholdAction(clickedIndex);
				}
			});

			TextView stopDataLbl = (TextView) findViewById(R.id.datausageallowance_stopdatalbl);
			final TextView stopData = (TextView) findViewById(R.id.datausageallowance_stopdata);
			stopDataLbl.setText(usgCtrlAuthResponseVO.getUsgCtl().get(1).getText());
			final ImageView greenChkMark = (ImageView) findViewById(R.id.stopdatachkmark);

			// Only the exact text "false", ignoring case, counts as not suspended and shows the
			// control's own first message. Any other value shows the link's first message and the
			// check mark.
			if (usgCtrlAuthResponseVO.getUsgCtl().get(1).getModifiedSusp().equalsIgnoreCase("false")) {
				stopData.setText(usgCtrlAuthResponseVO.getUsgCtl().get(1).getScrnMsgInfo().getScrnMsg().get(0));
			} else {
				stopData.setText(usgCtrlAuthResponseVO.getUsgCtl().get(1).getLink().getScrnMsgInfo().getScrnMsg()
						.get(0));
				greenChkMark.setVisibility(View.VISIBLE);
			}

			// The colour is green only when the modified suspend flag differs from the saved one,
			// independent of which text was chosen above.
			if (!usgCtrlAuthResponseVO.getUsgCtl().get(1).getModifiedSusp()
					.equalsIgnoreCase(usgCtrlAuthResponseVO.getUsgCtl().get(1).getSusp())) {
				stopData.setTextColor(0xff3f9142); // green Color #3F9142
			}
			final LinearLayout stopList = (LinearLayout) findViewById(R.id.stop_data_allowance_list);

			// The stop row is clickable only when the indicator is "Y". Any other value leaves it
			// without a click handler, and the greying below applies to those values too.
			if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedAllowanceSetIndic().equalsIgnoreCase("Y")) {
				stopList.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						clickedIndex = "2";
						// call the mediator
						DataUsageAllowanceScreen.this.usageControlMediator.executeSetThresholdAction(clickedIndex);
					}
				});
			} else { // if allowance indicator is N then no Data Allowance Set. Make these Gray												
				stopDataLbl.setTextColor(getResources().getColor(R.color.dark_grey));
				stopData.setTextColor(getResources().getColor(R.color.dark_grey));
				final ImageView arrow = (ImageView) findViewById(R.id.stopdata_arrow);
				final TextView divider = (TextView) findViewById(R.id.dividerforstopandalert);
				arrow.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
			}
			// who to alert
			final LinearLayout whoToAlertList = (LinearLayout) findViewById(R.id.who_to_alert_list);

			// The alert row is filled and clickable only when the indicator is "Y"; otherwise it
			// is hidden, but its notify entries are still read by Save.
			if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedAllowanceSetIndic().equalsIgnoreCase("Y")) {

				final TextView whoToAlertLbl = (TextView) findViewById(R.id.datausageallowance_whotoalertlbl);
				whoToAlertLbl.setText(usgCtrlAuthResponseVO.getUsgCtl().get(2).getText());
				final TextView whoToAlert = (TextView) findViewById(R.id.datausageallowance_whotoalert);

				String whoToAlertText = "";
				String phoneText = "";
				String emailText = "";
				// firstTime keeps the first required name from starting with "<br/>". Phone and
				// email entries each begin with "<br/>", so the text always reads required names,
				// then phones, then emails, whatever their order in the list.
				Boolean firstTime = true;

				for (int i = 0; i < usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().size(); i++) {

					final String name = usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i)
							.getModifiednm();
					final String alrt = usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getAlrt();

					final String val = usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getVal();

					// Entries with a null or empty modified name are not listed; one that had a
					// saved name counts as a change. If every entry is skipped, the alert text is
					// never set.
					if ((name != null) && !name.equalsIgnoreCase("")) {

						// A TEXT entry marked "required" is listed plainly with no change check.
						// Other TEXT entries are compared in dashed form against the saved name.
						// Every non-TEXT alert type is treated as email and compared raw.
						if (alrt.equalsIgnoreCase("TEXT")) {
							if (val.equalsIgnoreCase("required")) { // cannot be modified
								if (firstTime) {
									whoToAlertText = new StringBuilder(String.valueOf(whoToAlertText)).append(name)
											.toString();
									firstTime = false;
								} else {
									whoToAlertText = new StringBuilder(String.valueOf(whoToAlertText))
											.append("<br/>").append(name).toString();
								}
							} else {
								// Example: a modified "5551234567" against a saved "555-123-4567"
								// is formatted to match, so it counts as unchanged and stays
								// black.
								if (formatWithDash(name).equalsIgnoreCase(
										usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getNm())) {
									// not changed
									phoneText = new StringBuilder(String.valueOf(phoneText)).append("<br/>")
											.append(formatWithDash(name)).toString(); // black color
								} else {
									// changed
									isChanged = true;
									phoneText = new StringBuilder(String.valueOf(phoneText))
											.append("<br/><font color='#3F9142'>").append(formatWithDash(name))
											.append("</font>").toString(); // green color
								}
							}
						} else {
							if (name.equalsIgnoreCase(usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i)
									.getNm())) {
								// not changed
								emailText = new StringBuilder(String.valueOf(emailText)).append("<br/>").append(name)
										.toString(); // black color
							} else {
								// changed
								isChanged = true;
								emailText = new StringBuilder(String.valueOf(emailText)).append("<br/><font color='#3F9142'>")
										.append(name).append("</font>").toString(); // green color
							}
						}

						// The text is rebuilt after each listed entry, so the last call holds
						// every part gathered so far.
						whoToAlert.setText(Html.fromHtml(new StringBuilder(String.valueOf(whoToAlertText))
								.append(phoneText).append(emailText).toString()));
					} else if (!usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getNm().equals("")) {
						// a saved contact was cleared
						isChanged = true;
					}
				}
				whoToAlertList.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// call the mediator
						DataUsageAllowanceScreen.this.usageControlMediator.executeAlertNotifyAction();
					}
				});
			} else {
				whoToAlertList.setVisibility(View.GONE);
			}

			// Labels
			TextView details = (TextView) findViewById(R.id.datausageallowance_details);
			details.setText(Html.fromHtml(new StringBuilder("&#149;")
					.append(usgCtrlAuthResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3)).append("<br/>")
					.append("&#149;").append(usgCtrlAuthResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4))
					.toString()));
			// Cancel button
			CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.datausageallowance_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.datausageallowance_savebtn);
			// Save is enabled when the allowance indicator, the limit or the suspend flag differs
			// from its saved value (ignoring case), or when a contact changed in the loop above.
			if (!(usgCtrlAuthResponseVO.getUsgCtl().get(0).getAllowanceSetIndic()
				.equalsIgnoreCase(usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedAllowanceSetIndic()))
				|| !usgCtrlAuthResponseVO.getUsgCtl().get(0).getLimit()
				.equalsIgnoreCase(usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedLimit())
				|| !usgCtrlAuthResponseVO.getUsgCtl().get(1).getSusp()
				.equalsIgnoreCase(usgCtrlAuthResponseVO.getUsgCtl().get(1).getModifiedSusp()) || isChanged) {				
				saveBtn.initialize("Save", R.drawable.button, R.drawable.button_focus);
				saveBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// Any indicator except "N" takes the review path; "N" asks the mediator to
						// delete for this line's name.
						if (!usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedAllowanceSetIndic()
								.equalsIgnoreCase("N")) {
							ArrayList<String> txtAlrt = new ArrayList<String>();
							ArrayList<String> emailAlrt = new ArrayList<String>();

							// Required entries are left out of both lists. TEXT numbers are
							// stripped of dashes, and a null modified name is kept as a null
							// entry. Alert types other than TEXT and EMAIL are dropped here,
							// although onCreate listed them with the emails.
							for (int index = 0; index < usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo()
									.size(); index++) {
								if (usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(index).getAlrt()
										.equalsIgnoreCase("TEXT")) {
									if (!usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(index).getVal()
											.equalsIgnoreCase("required")) {
										final String modifiedNm = usgCtrlAuthResponseVO.getUsgCtl().get(2)
												.getNotifyInfo().get(index).getModifiednm();
										txtAlrt.add(modifiedNm == null ? null : formatWithoutDash(modifiedNm));
									}
								} else if (usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(index)
										.getAlrt().equalsIgnoreCase("EMAIL")) {
									if (!usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(index).getVal()
											.equalsIgnoreCase("required")) {
										emailAlrt.add(usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo()
												.get(index).getModifiednm());
									}
								}

							}

							// convert the modified limit to a whole number of bytes
							final Double byteVal = Double.parseDouble(usgCtrlAuthResponseVO.getUsgCtl().get(0)
									.getModifiedLimit());

							// This handler runs outside onCreate's try, so a non-numeric modified
							// limit throws here uncaught by it. Example: "1.5" times 1024 times
							// 1024 gives 1572864.0, which formats as "1572864".
							final String allowance = roundToDecimals((byteVal * 1024 * 1024), 0);

							// call the mediator
							DataUsageAllowanceScreen.this.usageControlMediator.executeConfirmUsageControlReviewAction(
									txtAlrt, emailAlrt, allowance, usgCtrlAuthResponseVO.getUsgCtl().get(1)
											.getModifiedSusp(), usgCtrlAuthResponseVO.getUsgDtl().getName());

						} else {
							// delete case
							// call the mediator
							DataUsageAllowanceScreen.this.usageControlMediator
									.executeConfirmUsageControlDeleteAction(usgCtrlAuthResponseVO.getUsgDtl().getName());

						}
					}

				});
			} else {				
				// With nothing changed, Save is drawn with the secondary image as its focus state
				// and disabled.
				saveBtn.initialize("Save", R.drawable.button, R.drawable.secondary_button);
				saveBtn.setEnabled(false);
			}

			LinearLayout infoList = (LinearLayout) findViewById(R.id.datausageallowance_infolist);
			// The more-info item overrides onClick to send the third row value to the same
			// threshold action.
			new CustomListItem(this, usgCtrlAuthResponseVO.getMoreInfo().getText(),
					R.drawable.list_arrow, infoList, 1, true, "none") {
				@Override
				public void onClick(View view) {
					clickedIndex = "3";
					// call the mediator
					DataUsageAllowanceScreen.this.usageControlMediator.executeSetThresholdAction(clickedIndex);
				}
			};

			// set buttons properties.

			setMenuButton1Text("Back");
			// The first menu button goes back, the second returns to the main menu, and the third
			// is hidden.
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			hideMenuButton3();

		} catch (Exception e) {
			// The error is logged and a generic dialog is shown; the activity stays open with
			// whatever views were already filled.
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(this.getScreenName(), "onResume called..........");
		// Restore the UI mediator.
		this.usageControlMediator = (UsageControlMediator) this.getMediator(UsageControlMediator.class);
		this.resumeMediator(this.usageControlMediator);
	}

	/**
	 * The dashed current number is compared with each plan entry, so entries must be stored dashed
	 * to match. For the first line it returns -1, which the left arrow wraps; if no entry matches,
	 * it returns 0.
	 */
	private int getThePreviousLinePosition() {
		int linePosition = 0;
		final String lineNumber = formatWithDash(usgCtrlAuthResponseVO.getUsgDtl().getName());
		for (int i = 0; i < usgCtrlAuthResponseVO.getPlanMDNs().getMDN().size(); i++) {
			if (lineNumber.equalsIgnoreCase(usgCtrlAuthResponseVO.getPlanMDNs().getMDN().get(i))) {
				linePosition = i - 1;
				break;
			}
		}
		return linePosition;
	}

	/**
	 * For the last line it returns the list size, which the right arrow wraps to 0. If no entry
	 * matches it returns 0, so both arrows then go to the first line.
	 */
	private int getTheNextLinePosition() {
		int linePosition = 0;
		final String lineNumber = formatWithDash(usgCtrlAuthResponseVO.getUsgDtl().getName());
		for (int i = 0; i < usgCtrlAuthResponseVO.getPlanMDNs().getMDN().size(); i++) {
			if (lineNumber.equalsIgnoreCase(usgCtrlAuthResponseVO.getPlanMDNs().getMDN().get(i))) {
				linePosition = i + 1;
				break;
			}
		}
		return linePosition;
	}

	/**
	 * Passes null as the line, unlike the arrows, which pass a specific plan number.
	 */
	public void reloadDataAllowance() {
		this.usageControlMediator.executeDataAllowanceLaunchAction(null);
	}

	/**
	 * A string that already contains any dash is returned unchanged. Any other string needs at
	 * least six characters, or substring throws.
	 */
	private String formatWithDash(final String mdn) {
		return mdn.contains("-") ? mdn : new StringBuilder
				(String.valueOf(mdn.substring(0, 3))).append("-").append(mdn.substring(3, 6))
				.append("-").append(mdn.substring(6)).toString();
	}

	/**
	 * Assumes dashes at fixed positions and keeps characters 0–2, 4–6 and 8–11, so "555-123-4567"
	 * becomes "5551234567". A dashed string shorter than 12 characters throws, and characters past
	 * the twelfth are dropped; an undashed string is returned as it is.
	 */
	public static String formatWithoutDash(final String originalNumber) {
		String s = originalNumber;
		// strip the dashes from a number in 123-456-7890 form
		if (originalNumber.contains("-")) {
			final StringBuffer phone10 = new StringBuffer();
			phone10.append(originalNumber.substring(0, 3));
			phone10.append(originalNumber.substring(4, 7));
			phone10.append(originalNumber.substring(8, 12));
			s = phone10.toString();
		} 

		return s;
	}

	/**
	 * Scales by ten to the n, rounds with Math.round, scales back, then formats with a fixed
	 * pattern; any n above 3 is rounded to n places but printed with three. Example: 1.25 with n=1
	 * gives 12.5, which rounds to 13, then 1.3, printed "1.3".
	 */
	public static String roundToDecimals(double fl, final int roundToThisManyDecimalPoints) {
		final double pow = Math.pow(10, roundToThisManyDecimalPoints);
		final double tmpFl = Math.round(fl * pow);
		fl = tmpFl / pow;
		DecimalFormat usage;
		if (roundToThisManyDecimalPoints == 0)
		{
			usage = new DecimalFormat("0");
		}else if (roundToThisManyDecimalPoints == 1)
		{
			usage = new DecimalFormat("0.0");
		}else if (roundToThisManyDecimalPoints == 2)
		{
			usage = new DecimalFormat("0.00");
		}else if (roundToThisManyDecimalPoints == 3)
		{
			usage = new DecimalFormat("0.000");
		}else
			usage = new DecimalFormat("0.000");

		return usage.format(fl);
	}

	/**
	 * Serves both as the session key read in onCreate and as the log tag in onResume.
	 */
	@Override
	public String getScreenName() {
		return "DataUsageAllowanceScreen";
	}

}
