package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayEnrollMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayEnrollVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.setupwizard.manage.vo.ManageMVVO;

import java.util.ArrayList;

/**
 * Confirmation and review screen for AutoPay enrollment. It lists the confirmation details, and
 * when a detail has no data it shows a day-of-month spinner in its place. Continue either
 * navigates away or hands off to the terms and conditions step.
 */
public class AutoPayEnrollConfirmationScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener{
	
	private AutoPayEnrollMediator autoPayEnrollMediator;
	private AutoPayEnrollVO autoPayEnrollVO;
	private Spinner daySpinner;
	/**
	 * This is read once when the activity object is created, not on each resume.
	 */
	private ManageMVVO manageMVVO = ApplicationController.getInstance().getManageMVVO();
	private CustomSpinnerAdapter dayAdapter;
	private ArrayList<String> dayList = new ArrayList<String>();
	
	public void onCreate(Bundle savedInstanceState) {
		try{
		super.onCreate(savedInstanceState);
		// Sets the main content view
		setContentView(R.layout.autopayenrollconfirmationscreen);
		
		// Retrieves the session data from previous screen
		autoPayEnrollVO = (AutoPayEnrollVO)ApplicationController.getInstance().getSessionData("AutoPayEnrollConfirmationScreen");
		
        // Retrieves heading and subheading from XML using VO
        addHeading(autoPayEnrollVO.getPageInfo().getScrnHdg());
        TextView subheading = (TextView) findViewById(R.id.autopayenrollconfirmation_subheading);
        subheading.setText(autoPayEnrollVO.getPageInfo().getScrnSbHdg());
        
        // Retrieves the first heading that appears at the beginning from XML using VO
        TextView headingTxt = (TextView) findViewById(R.id.autopayenrollconfirmation_hdgtxt);
        headingTxt.setText(autoPayEnrollVO.getCnfmInfo().get(0).getMsg());
        
        // Retrieves information that appear below heading
        TextView message = (TextView) findViewById(R.id.autopayenrollconfirmation_txt);
             
        // On the registration confirmation page the last detail entry is left out
        int size = autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().size();
        // A value of -1 means no detail lacked data, so the day spinner section stays hidden and
        // daySpinner stays unset.
        int dayIndex = -1;
        if(autoPayEnrollVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration") && autoPayEnrollVO.getPageInfo().getScrnSbHdg().equalsIgnoreCase("CONFIRMATION"))
        {	
        	// On the registration confirmation page the last detail is never shown.
        	size=size-1;
        }

        String messageString = "";
        for(int i = 0; i<size;i++)
        {	
        	// If confirm payment page, create the next line of information
        	if(autoPayEnrollVO.getPageInfo().getPageType().equalsIgnoreCase("confirmPayment"))
        	{	
        		// confirmPayment pages print every entry, even one with empty data, so dayIndex
        		// stays -1 there.
        		messageString+= autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(i).getLbl()+" <b>"+autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(i).getData()+"</b>";
        	}
        	// If data is available in the field
        	else if(autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(i).getData() != null && !autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(i).getData().equalsIgnoreCase(""))
        	{	
        		messageString+= autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(i).getLbl()+" <b>"+autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(i).getData()+"</b>";
        	}
        	// If no data is available in the field, stop here and drop the trailing line break
        	else
        	{
        		// The first entry without data becomes the day selector. Setting i to size-1 ends
        		// the loop after this pass and skips the trailing break.
        		dayIndex = i;
        		i=size-1;
        		// This removes the 10-character "<br/><br/>" appended after the previous entry,
        		// turning "A <b>x</b><br/><br/>" into "A <b>x</b>". It requires that an earlier
        		// entry exists, so it is skipped when nothing has been appended yet.
        		if(messageString.length() >= 10)
        		{
        			messageString = messageString.substring(0, messageString.length()-10);
        		}
        	}
        		// Pad the message line onto a new line
        		if(i!=size-1)
        		{	
        			// Breaks go only between entries, so the last shown entry has none.
        			messageString+="<br/><br/>"; 
        		}
        }
        
        // Display text with bold formatting applied
        message.setText(Html.fromHtml(messageString));
		
        // If day of the month field contains information within VO
		if(dayIndex>=0)
		{	
			RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.autopayenrollconfirmation_relativelayout);
			relativeLayout.setVisibility(View.VISIBLE);
			
			// Date of the month information
			TextView txt2 = (TextView) findViewById(R.id.autopayenrollconfirmation_txt2);
			// The label of the data-less entry becomes the caption above the spinner.
			txt2.setText(autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(dayIndex).getLbl());
			
			// Creating of spinner for user to select date of the month
			int daySize = autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(dayIndex).getDayDtl().get(0).getDay().size();
			for(int j = 0; j<daySize;j++)
	        {
				dayList.add(autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(dayIndex).getDayDtl().get(0).getDay().get(j));
	        } 
			daySpinner=(Spinner)findViewById(R.id.autopayenrollconfirmation_spinner);
	        dayAdapter = new CustomSpinnerAdapter(this, dayList,"Day of the Month");
	        daySpinner.setAdapter(dayAdapter);
	        daySpinner.setOnItemSelectedListener(this);
	        
	        // Creates the remaining information by looping through the remaining VO data
	        TextView txt3 = (TextView) findViewById(R.id.autopayenrollconfirmation_txt3);
	        // Entries after the day selector are shown below the spinner in a separate text view.
	        // They are printed even if their data is empty.
	        for(int k=dayIndex+1;k<size;k++)
			{
	        	Spanned content = Html.fromHtml(autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(k).getLbl()+" <b>"+autoPayEnrollVO.getCnfmInfo().get(0).getCnfmDtl().get(k).getData()+"</b>");
	        	txt3.append(content);
	        	
	        	// Pads line with a new line
	        	if(k!=(size-1))
	        	{	
	        		txt3.append(Html.fromHtml("<br/><br/>"));
	        	}
			}
		}
		
    	// After completing registration enrollment, the enroll item in the My Verizon item list is marked as checked
	    if(autoPayEnrollVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration") && autoPayEnrollVO.getPageInfo().getScrnSbHdg().equalsIgnoreCase("CONFIRMATION"))
		{	
	    	// Every item whose id is "enroll" is marked as checked, not just the first match.
	    	for(int i=0;i<manageMVVO.getItemInfoList().getItemInfo().size();i++)
			{
				if(manageMVVO.getItemInfoList().getItemInfo().get(i).getId().equalsIgnoreCase("enroll"))
				{	
					manageMVVO.getItemInfoList().getItemInfo().get(i).setShowChk("true");
				}
			}
		}
        
        // Creation of only the continue button
        CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.autopayenrollconfirmation_continuebtn);
        continueBtn.initialize("Continue", R.drawable.button,R.drawable.button_focus);
        continueBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Determines where the continue button should take you
				if(autoPayEnrollVO.getPageInfo().getScrnSbHdg().equalsIgnoreCase("CONFIRMATION"))
				{	
					// Return to the Manage My Verizon screen
					if(autoPayEnrollVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration"))
					{
						Intent intent = new Intent();
						// With CLEAR_TOP, an existing instance of the target screen in the task is
						// reused and the screens above it are closed.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ICommand command = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
						command.execute(AutoPayEnrollConfirmationScreen.this, "ManageMyVerizonScreen", intent);
					}
					// Pop to home screen
					else
					{
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						ICommand command = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
						command.execute(AutoPayEnrollConfirmationScreen.this, "HomeScreen", intent);
					}
				}
				// Continue button implies continuing on with the enrollment process and call should be made to mediator
				else 
				{	
				
					// If the user updates day of the month for enroll/edit of card/ACH
					if((autoPayEnrollVO.getPageInfo().getPageType().equalsIgnoreCase("savedACHReviewPayment") || autoPayEnrollVO.getPageInfo().getPageType().equalsIgnoreCase("savedCardReviewPayment")) && daySpinner != null)
					{
						// The day spinner is built only when a detail had no data (dayIndex >= 0).
						autoPayEnrollVO.setDay(dayList.get(daySpinner.getSelectedItemPosition()));
					}
					
					autoPayEnrollMediator.executeTermsConditionsAction(autoPayEnrollVO);
				}
			}
		});	
        
        // Determines the MenuOptions based on the page information
        if(autoPayEnrollVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration"))
        {	
        	// Confirmation pages offer only Main Menu. Review pages add Back. Registration uses
        	// the setup wizard's Main Menu handler.
        	if(autoPayEnrollVO.getPageInfo().getScrnSbHdg().equalsIgnoreCase("CONFIRMATION"))
        	{	
        		setMenuButton1Text("Main Menu");
        		addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn1);
        		hideMenuButton2And3();
        	}
        	else
        	{
        		setMenuButton1Text("Back");
        		addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        		setMenuButton2Text("Main Menu");
        		addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn2);
        		hideMenuButton3();
        	}
        }
        else
        {	
        	if(autoPayEnrollVO.getPageInfo().getScrnSbHdg().equalsIgnoreCase("CONFIRMATION"))
        	{	
        		setMenuButton1Text("Main Menu");
        		addMainMenuBtnOnClick(R.id.menulayout_btn1);
        		hideMenuButton2And3();
        	}
        	else
        	{
        		setMenuButton1Text("Back");
        		addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        		setMenuButton2Text("Main Menu");
        		addMainMenuBtnOnClick(R.id.menulayout_btn2);
        		hideMenuButton3();
        	}
        }


		}
		catch(Exception ex)
		{	
			LogUtil.pst(ex);
			DialogUtil.showErrorDialog(AutoPayEnrollConfirmationScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,	long id) {
		dayAdapter.setSelectedPosition(position);
	}
	/**
	 * Resumes the mediator
	 */
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(),"onResume called..........");
		// The mediator is set only here, so the Continue handler depends on onResume having run.
		autoPayEnrollMediator = (AutoPayEnrollMediator) getMediator(AutoPayEnrollMediator.class);
		resumeMediator(autoPayEnrollMediator);
	}
	/**
	 * Returns name of screen
	 * Used for back and cancel button functionality
	 */
	   @Override
	    public String getScreenName() {
	        return "AutoPayEnrollConfirmationScreen";
	    }

}
