/*
 * Shows the confirmation summary for the autopay modify flow from the session value object. It
 * then either sends the value object to the mediator's terms-and-conditions action (Continue) or
 * returns to the home screen (Close). The page type decides the layout: "confirmPayment" shows
 * each detail as label plus bold data with only Close visible. Any other type shows only Continue
 * and turns a detail with no data into a day-of-month spinner whose choice is written to the value
 * object before the terms action. onResume supplies the mediator, and setup errors become a
 * generic error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayModifyMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayModifyVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

import java.util.ArrayList;

/**
 * This screen is confirmation screen for the autopay modify flow
 */
public class AutoPayModifyConfirmationScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener {

	/** mediator for confirmation screen*/
	private AutoPayModifyMediator autoPayModifyMediator;
	/** value object for confirmation screen*/
	private AutoPayModifyVO autoPayModifyVO;
	
	/**
	 * Filled only when a detail on a non-confirmPayment page has null or empty data; otherwise it
	 * stays empty.
	 */
	private ArrayList<String> dayList = new ArrayList<String>();
	private CustomSpinnerAdapter dayAdapter;
	/**
	 * Stays null unless such a detail was found, which is why the Continue handler checks it
	 * before use.
	 */
	private Spinner daySpinner;
	/**
	 * creates the screen and layout
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try{
			super.onCreate(savedInstanceState);  		
			setContentView(R.layout.autopaymodifyconfirmationscreen);

			// Keyed by this screen's name; the cast requires an AutoPayModifyVO to be stored
			// there.
			autoPayModifyVO = (AutoPayModifyVO)ApplicationController.getInstance().getSessionData("AutoPayModifyConfirmationScreen");

			addHeading(autoPayModifyVO.getPageInfo().getScrnHdg());

			
			TextView subheading = (TextView) findViewById(R.id.autopaymodifyconfirmation_subheading);
			subheading.setText(autoPayModifyVO.getPageInfo().getScrnSbHdg());
			
			TextView headingTxt = (TextView) findViewById(R.id.autopaymodifyconfirmation_hdgtxt);
			headingTxt.setText(autoPayModifyVO.getCnfmInfo().get(0).getMsg());

			TextView message = (TextView) findViewById(R.id.autopaymodifyconfirmation_txt);
			
			// Each detail of cnfmInfo entry 0 adds one block of text to the single message view.
			int size = autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().size();
			for (int loop = 0; loop < size; loop++) {
				// On confirmPayment pages a label "Amount:" with data "10.00" is appended as
				// "Amount: " followed by "10.00" in bold.
				if(autoPayModifyVO.getPageInfo().getPageType().equalsIgnoreCase("confirmPayment"))
					message.append(Html.fromHtml(autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getLbl() + " <b>" + autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getData() + "</b>"));
				else {
					// The label is appended as plain text with a trailing space, and the data or
					// spinner follows it.
					message.append(autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getLbl() + " ");
					// Null or empty data marks the detail as carrying a day list instead of a
					// value.
					if(autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getData() != null && !autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getData().equalsIgnoreCase(""))
						message.append(Html.fromHtml("<b>" + autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getData() + "<b>"));
					else {
						// Only the first dayDtl entry is read. If several details have empty data,
						// their days all go into the same dayList and the one spinner is set up
						// again.
						int daySize = autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getDayDtl().get(0).getDay().size();
						for (int dayLoop = 0; dayLoop < daySize; dayLoop++) {
							dayList.add(autoPayModifyVO.getCnfmInfo().get(0).getCnfmDtl().get(loop).getDayDtl().get(0).getDay().get(dayLoop));
						}
						daySpinner = (Spinner) findViewById(R.id.autopaymodifyconfirmation_dayspinner);
						daySpinner.setVisibility(View.VISIBLE);
						dayAdapter = new CustomSpinnerAdapter(this, dayList, "Day of the Month");
						daySpinner.setAdapter(dayAdapter);
						daySpinner.setOnItemSelectedListener(this);
					}
				}
				// Two line breaks separate blocks, with none after the last. With 3 details,
				// breaks follow blocks 0 and 1.
				if(loop != size-1)
					message.append(Html.fromHtml("<br/><br/>"));
			}	
			
			CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.autopaymodifyconfirmation_continuebtn);
			CustomToggleButton closeBtn = (CustomToggleButton) findViewById(R.id.autopaymodifyconfirmation_closebtn);
			// Exactly one of the two buttons is left visible, chosen by page type.
			if(autoPayModifyVO.getPageInfo().getPageType().equalsIgnoreCase("confirmPayment"))
				continueBtn.setVisibility(View.GONE);
			else
				closeBtn.setVisibility(View.GONE);
			
			// Both buttons are initialized and wired even though one of them is hidden.
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
	        continueBtn.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View view) {
		            // the day spinner only exists outside the confirmPayment page
		            if(!autoPayModifyVO.getPageInfo().getPageType().equalsIgnoreCase("confirmPayment") && daySpinner != null
		            		&& daySpinner.getSelectedItemPosition() >= 0 && daySpinner.getSelectedItemPosition() < dayList.size())
		            	autoPayModifyVO.setDay(dayList.get(daySpinner.getSelectedItemPosition()));
	                // The range check skips the day update when the spinner reports no selection
	                // (-1), so the value object keeps its earlier day in that case.
	                autoPayModifyMediator.executeTermsConditionsAction(autoPayModifyVO);
	            }
	        });
			
			closeBtn.initialize("Close", R.drawable.button, R.drawable.button_focus);
			closeBtn.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View view) {
					Intent intent = new Intent();
					// With FLAG_ACTIVITY_CLEAR_TOP, an existing home screen in the task is brought
					// forward and the activities above it are removed. The forward command gets
					// this intent together with the target name "HomeScreen".
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					cmd.execute(AutoPayModifyConfirmationScreen.this, "HomeScreen", intent);
	            }
	        });
			
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		}
		catch(Exception e){
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Only reached once the spinner has been built, because this listener is attached in the
		// same step that creates dayAdapter.
		dayAdapter.setSelectedPosition(position);
	}	
	
	/**
	 * resumes the mediator
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The Continue handler relies on this field being set here before any click.
		autoPayModifyMediator = (AutoPayModifyMediator) getMediator(AutoPayModifyMediator.class);
		resumeMediator(autoPayModifyMediator);
	}
	   
	@Override
	public String getScreenName()
	{
		return "AutoPayModifyConfirmationScreen";
	}
	
}
