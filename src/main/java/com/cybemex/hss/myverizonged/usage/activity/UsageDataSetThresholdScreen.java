/*
 * Lets the user choose which data usage alert thresholds are on for a line, using a
 * UsageDataAlertsVO stored in session data under "UsageDataSetThresholdScreen". onCreate draws one
 * row per threshold: a fixed checkmark when its value is "required", and a checkbox otherwise,
 * with each checkbox kept in checkBoxList in row order. Save walks the thresholds again in the
 * same order, pairs each non-required one with the next checkbox, and hands the resulting
 * name/value pairs to the usage mediator set in onResume. Setup failures are logged and shown as a
 * generic error dialog.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListLine;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.AlrtThrsholdVO;
import com.cybemex.hss.myverizonged.usage.vo.ThresholdSaveNameVO;
import com.cybemex.hss.myverizonged.usage.vo.ThresholdSaveVO;
import com.cybemex.hss.myverizonged.usage.vo.ThresholdSaveValueVO;
import com.cybemex.hss.myverizonged.usage.vo.ThrsholdInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.ArrayList;

public class UsageDataSetThresholdScreen extends BaseAdapterActivity {

	/*
	 * ==========================================
	 * 		Class Members
	 * ==========================================
	 */

	// VO reference for this activity
	public UsageDataAlertsVO usageDataAlertsVO;
	public UsageMediator usageMediator;
	/**
	 * Replaced by a new instance on every Save, so values from an earlier tap are not carried
	 * over.
	 */
	public ThresholdSaveVO thresholdSaveVO = new ThresholdSaveVO();
	/**
	 * Holds only the checkboxes of non-required thresholds, in row order. Save relies on that
	 * order to map each box back to its threshold.
	 */
	public ArrayList<CheckBox> checkBoxList = new ArrayList<CheckBox>();

	/**
	 * Suffix for the thresholdName and thresholdValue parameter names, advanced once per threshold
	 * and started again at 0 on each Save.
	 */
	public int index=0;

	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.usagedatasetthresholdscreen);

			usageDataAlertsVO = (UsageDataAlertsVO) ApplicationController.getInstance().getSessionData("UsageDataSetThresholdScreen");

			// Page info and its messages are used without null checks, so a missing piece throws
			// and the catch block shows the error dialog.
			addHeading(usageDataAlertsVO.getPageInfo().getScrnHdg());

			TextView number = (TextView) findViewById(R.id.usagedatasetthreshold_number);
			// Message 0 is the line number being set up. Messages 1 and 2 are read below as the
			// my-line label and the main message, so at least three messages are expected.
			number.setText(usageDataAlertsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

			TextView myLine = (TextView) findViewById(R.id.usagedatasetthreshold_myline);
			// The my-line label appears only when the shown number equals this device's formatted
			// phone number, compared ignoring case.
			if(usageDataAlertsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0).equalsIgnoreCase(DeviceInfoManager.getPhoneNbrFormatted())) {
				myLine.setText(usageDataAlertsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
			} else {
				myLine.setVisibility(View.GONE);
			}

			TextView subheading = (TextView) findViewById(R.id.usagedatasetthreshold_subheading);
			subheading.setText(usageDataAlertsVO.getPageInfo().getScrnSbHdg());

			TextView scrnMsg = (TextView) findViewById(R.id.usagedatasetthreshold_message);
			scrnMsg.setText(usageDataAlertsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2));

			int size = usageDataAlertsVO.getAlrtInfo().getAlrtThrshold().size();

			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.usagedatasetthreshold_list);

			for (int i = 0; i < size; i++) {
				AlrtThrsholdVO alrtThrsholdVO = usageDataAlertsVO.getAlrtInfo().getAlrtThrshold().get(i);

				RelativeLayout relativeLayout = new RelativeLayout(this);

				LinearLayout linearLayoutVertical = new LinearLayout(this);
				linearLayoutVertical.setOrientation(LinearLayout.VERTICAL);

				LinearLayout.LayoutParams percentParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				percentParams.topMargin = 10;
				percentParams.leftMargin = 10;

				TextView percent = new TextView(this);
				percent.setTextSize(17);
				percent.setTextColor(Color.BLACK);
				percent.setTypeface(null,Typeface.BOLD);
				percent.setText(alrtThrsholdVO.getName());
				percent.setId(100);
				linearLayoutVertical.addView(percent, percentParams);

				LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				messageParams.leftMargin = 10;

				TextView message = new TextView(this);
				message.setTextSize(15);
				message.setTextColor(Color.BLACK);
				message.setText(alrtThrsholdVO.getText());
				linearLayoutVertical.addView(message, messageParams);

				relativeLayout.addView(linearLayoutVertical);

				// The indicator is a 25 by 25 square pinned to the row's right edge and centred
				// vertically.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(25, 25);

				params.rightMargin = 10;

				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.CENTER_VERTICAL);

				// Only the first ThrsholdInfoVO of each threshold decides its state, both here and
				// in Save.
				ThrsholdInfoVO thrsholdInfoVO = alrtThrsholdVO.getThrsholdInfo().get(0);

				if(thrsholdInfoVO.getVal().equalsIgnoreCase("required")){
					ImageView checkmark = new ImageView(this);
					checkmark.setImageResource(R.drawable.greencheckmark);
					relativeLayout.addView(checkmark, params);
				}else{
					CheckBox checkBox = new CheckBox(this);
					checkBox.setButtonDrawable(R.drawable.customcheckbox);
					// Any value other than "required" or "true", compared ignoring case, leaves
					// the box unchecked.
					if(thrsholdInfoVO.getVal().equalsIgnoreCase("true")){
						checkBox.setChecked(true);
					}
					checkBoxList.add(checkBox);
					relativeLayout.addView(checkBox, params);
				}

				LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				llParams.bottomMargin = 10;

				linearLayout.addView(relativeLayout, llParams);

				// Separators go only between rows, so three thresholds get two lines.
				if (i < (size-1)) {
					CustomListLine listLine = new CustomListLine(this, linearLayout.getWidth(), 0xFFD0D0D0);
					linearLayout.addView(listLine);
				}
			}

			CustomToggleButton cancelBtn= (CustomToggleButton) findViewById(R.id.usagedatasetthreshold_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Closes the screen without sending anything to the mediator.
					finish();
				}
			});

			CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.usagedatasetthreshold_savebtn);
			saveBtn.initialize("Save", R.drawable.button, R.drawable.button_focus);
			saveBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Check boxes exist only for non-required thresholds, so they are counted separately
					int checkBoxIndex = 0;
					index = 0;
					thresholdSaveVO = new ThresholdSaveVO();
					for (int z=0; z<usageDataAlertsVO.getAlrtInfo().getAlrtThrshold().size(); z++) {
						// For thresholds valued required, true and false, checkBoxList holds two
						// boxes. This loop emits thresholdName0 to thresholdName2 with values Y,
						// then the first box's state, then the second's, which gives Y, Y, N if
						// the boxes are left untouched.
						ThrsholdInfoVO thrsholdInfoVO = usageDataAlertsVO.getAlrtInfo().getAlrtThrshold().get(z).getThrsholdInfo().get(0);
						ThresholdSaveNameVO thresholdSaveNameVO = new ThresholdSaveNameVO();
						ThresholdSaveValueVO thresholdSaveValueVO = new ThresholdSaveValueVO();

						thresholdSaveNameVO.setParamName("thresholdName"+index);
						thresholdSaveNameVO.setParamValue(thrsholdInfoVO.getNm());
						thresholdSaveValueVO.setParamName("thresholdValue"+index);
						index++;

						if(thrsholdInfoVO.getVal().equalsIgnoreCase("required")){
							thresholdSaveValueVO.setParamValue("Y");
						}else{
							// The post-increment moves to the next checkbox only for non-required
							// rows, keeping boxes aligned with the thresholds that created them.
							if(checkBoxList.get(checkBoxIndex++).isChecked()){
								thresholdSaveValueVO.setParamValue("Y");
							}else{
								thresholdSaveValueVO.setParamValue("N");
							}
						}

						thresholdSaveVO.setThresholdSaveName(thresholdSaveNameVO);
						thresholdSaveVO.setThresholdSaveValue(thresholdSaveValueVO);
					}
					// The number shown from message 0 is passed alongside the collected pairs.
					usageMediator.executeSaveThresholdAction(thresholdSaveVO,usageDataAlertsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			// Only Back and Main Menu are offered on this screen.
			hideMenuButton3();

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// usageMediator, which Save and reloadDataAlerts both call, gets its value here, so both
		// depend on onResume having run.
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
	}

	/**
	 * Hands the given line number to the mediator's data alerts launch action.
	 */
	public void reloadDataAlerts(String mdn) {
		usageMediator.executeDataAlertsLaunchAction(mdn);
	}

	public String getScreenName() {
		return "UsageDataSetThresholdScreen";
	}

}
