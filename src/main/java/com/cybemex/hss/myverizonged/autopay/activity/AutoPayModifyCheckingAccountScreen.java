/*
 * Collects a new checking account's routing number, account number, payment day and nickname,
 * checks them, stores them in the session value object and hands that object to the mediator under
 * the "newACH" action. onCreate reads the value object from ApplicationController session data and
 * fills the labels from checkInfo entries 0 to 3, building the day spinner from entry 2. onResume
 * fetches the mediator that the Continue handler calls, and clears the three text fields each time
 * the screen comes back. Any exception during setup is logged and replaced by a generic error
 * dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayModifyMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayModifyVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

import java.util.ArrayList;

/**
 * This screen is new checking account screen for manage autopays
 */
public class AutoPayModifyCheckingAccountScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener {

	/** mediator for new checking account screen*/
	private AutoPayModifyMediator autoPayModifyMediator;
	/** value object for new checking account screen*/
	private AutoPayModifyVO autoPayModifyVO;	
		
	/**
	 * Day strings copied from checkInfo entry 2; spinner positions index straight into this list,
	 * which is how the Continue handler turns the selection back into a day value.
	 */
	private ArrayList<String> dayList = new ArrayList<String>();
	/**
	 * Shared with onItemSelected, which reports each newly chosen row to it.
	 */
	private CustomSpinnerAdapter dayAdapter;
	private EditText nicknamefield;
	private EditText routingfield;
	private EditText accountfield;
	private Spinner daySpinner;

	/**
	 * creates the screen and layout
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// A missing session object, or fewer than four checkInfo entries, throws here and lands in
		// the catch below, leaving the screen only partly built.
		try{
			super.onCreate(savedInstanceState);  		
			setContentView(R.layout.autopaymodifycheckingaccountscreen);
			
			// Session data is keyed by this screen's name, and the cast requires the stored object
			// to be an AutoPayModifyVO.
			autoPayModifyVO = (AutoPayModifyVO)ApplicationController.getInstance().getSessionData("AutoPayModifyCheckingAccountScreen");

			addHeading(autoPayModifyVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.autopaymodifycheckingaccount_subheading);
			subheading.setText(autoPayModifyVO.getPageInfo().getScrnSbHdg());

			TextView routingtxt = (TextView) findViewById(R.id.autopaymodifycheckingaccount_routingtxt);
			// checkInfo index 0 labels the routing field; indexes 1, 2 and 3 below label the
			// account, day and nickname fields.
			routingtxt.setText(autoPayModifyVO.getCheckInfo().get(0).getMsg());

            CustomToggleImageView routingTipImg = (CustomToggleImageView) findViewById(R.id.autopaymodifycheckingaccount_routingimg);
            routingTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
            routingTipImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                }
            });

			TextView accounttxt = (TextView) findViewById(R.id.autopaymodifycheckingaccount_accounttxt);
			accounttxt.setText(autoPayModifyVO.getCheckInfo().get(1).getMsg());

            CustomToggleImageView accountTipImg = (CustomToggleImageView) findViewById(R.id.autopaymodifycheckingaccount_accountimg);
            accountTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
            accountTipImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                }
            });

			TextView daytxt = (TextView) findViewById(R.id.autopaymodifycheckingaccount_dayspinnertxt);
			daytxt.setText(autoPayModifyVO.getCheckInfo().get(2).getMsg());

			// Only the first dayDtl entry of checkInfo entry 2 is read; a day list of "1" to "28"
			// gives 28 spinner rows in the same order.
			int daySize = autoPayModifyVO.getCheckInfo().get(2).getDayDtl().get(0).getDay().size();
			for (int loop = 0; loop < daySize; loop++) {
				dayList.add(autoPayModifyVO.getCheckInfo().get(2).getDayDtl().get(0).getDay().get(loop));
			}
			daySpinner = (Spinner) findViewById(R.id.autopaymodifycheckingaccount_dayspinner);
			dayAdapter = new CustomSpinnerAdapter(this, dayList, "Day of the Month");
			daySpinner.setAdapter(dayAdapter);
			daySpinner.setOnItemSelectedListener(this);

			TextView nicknametxt = (TextView) findViewById(R.id.autopaymodifycheckingaccount_nicknametxt);
			nicknametxt.setText(autoPayModifyVO.getCheckInfo().get(3).getMsg());

            CustomToggleImageView nicknameTipImg = (CustomToggleImageView) findViewById(R.id.autopaymodifycheckingaccount_nicknameimg);
            nicknameTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
            nicknameTipImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                }
            });
			
			nicknamefield = (EditText) findViewById(R.id.autopaymodifycheckingaccount_nicknamefield);
			routingfield = (EditText) findViewById(R.id.autopaymodifycheckingaccount_routingfield);
			accountfield = (EditText) findViewById(R.id.autopaymodifycheckingaccount_accountfield);

			// The button will respond to click event
	        CustomToggleButton backBtn = (CustomToggleButton) findViewById(R.id.autopaymodifycheckingaccount_backbtn);
			// Back simply finishes this activity, returning to whatever activity started it.
			backBtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
	        backBtn.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View view) {
		        	finish();
	            }
	        });
	        
	        CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.autopaymodifycheckingaccount_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
	        continueBtn.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View view) {
	            	
	            	// The digits check comes first. An empty string passes isDigit because it has
	            	// no characters to reject, so emptiness is caught by the checks below. Every
	            	// failure path clears both the routing and account fields and returns without
	            	// calling the mediator.
	            	if(isDigit(routingfield.getText().toString()) && isDigit(accountfield.getText().toString())){

	            	// The value object is updated field by field as each check passes, so a later
	            	// failure can leave the routing value already stored on it.
	            	if(routingfield != null && !routingfield.getText().toString().equalsIgnoreCase("")){
	            		autoPayModifyVO.setRouting(routingfield.getText().toString());
	            	}
	            	else{
	            		DialogUtil.showErrorDialog(AutoPayModifyCheckingAccountScreen.this, "Invalid Entry. Please re-enter. Thank you.");
			        	routingfield.setText("");
			        	accountfield.setText("");
			        	return;
	            	}	          	

	            	if(accountfield != null && !accountfield.getText().toString().equalsIgnoreCase("")){
	            		autoPayModifyVO.setAccount(accountfield.getText().toString());
	            	}
	            	else{
	            		DialogUtil.showErrorDialog(AutoPayModifyCheckingAccountScreen.this, "Invalid Entry. Please re-enter. Thank you.");  
			        	routingfield.setText("");
			        	accountfield.setText("");
			        	return;
	            	}	            	
	            	
	            	// Routing must be exactly 9 characters; account must be at least 3.
	            	if(routingfield.getText().length() != 9){            		
			        	// "12345678" (8 digits) fails here, while "123456789" passes.
			        	DialogUtil.showErrorDialog(AutoPayModifyCheckingAccountScreen.this, "Invalid Length. Routing Number must be a 9-digit number.");
			        	routingfield.setText("");
			        	accountfield.setText("");
			            return;			            
	            	}	            	
	            	else if(accountfield.getText().length() < 3){            		
			        	// "12" is rejected, while "123" or longer passes.
			        	DialogUtil.showErrorDialog(AutoPayModifyCheckingAccountScreen.this, "Invalid Length. Account Number too short.");
			        	routingfield.setText("");
			        	accountfield.setText("");
			            return;
	            	}	            	
	            	
	            	// The nickname is stored exactly as typed, including empty, and is not
	            	// checked.
	            	autoPayModifyVO.setName(nicknamefield.getText().toString());
	            	// The spinner's adapter was built from dayList, so the selected position maps
	            	// directly to the same entry.
	            	autoPayModifyVO.setDay(dayList.get(daySpinner.getSelectedItemPosition()));
	                // autoPayModifyMediator is assigned in onResume, which runs before the user
	                // can press Continue.
	                autoPayModifyMediator.executeModifyValidateAction(autoPayModifyVO, "newACH");	                
	            }
	            else{
	        		DialogUtil.showErrorDialog(AutoPayModifyCheckingAccountScreen.this, "Invalid Character. Please enter digits only. Thanks you.");
		        	routingfield.setText("");
		        	accountfield.setText("");
		        	return;
	            }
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
		// Passes the chosen row to the adapter so it knows which position is selected.
		dayAdapter.setSelectedPosition(position);
	}

	/**
	 * Returns true only if every character lies in 48 to 57, the ASCII codes for '0' to '9'. "12a"
	 * stops at 'a' and returns false, and an empty string returns true.
	 */
	private boolean isDigit(String str)
	{
		boolean isValid = true;
		char[] chars = str.toCharArray();

		for (int counter = 0; counter < chars.length; counter++)
		{
			if ( !(chars[counter] >= 48 && chars[counter] <= 57))
			{
				isValid = false;
				break;
			}
		}
		return isValid;
	}	
	
	/**
	 * resumes the mediator
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		
		// The mediator is looked up and resumed on every resume, so the Continue handler always
		// uses the current instance.
		autoPayModifyMediator = (AutoPayModifyMediator) getMediator(AutoPayModifyMediator.class);
		resumeMediator(autoPayModifyMediator);
		// Clearing on every resume means the user must re-enter the account data after returning
		// from a later screen. The null checks cover an onCreate that failed before the fields
		// were found.
		if (nicknamefield != null) nicknamefield.setText("");
		if (routingfield != null) routingfield.setText("");
		if (accountfield != null) accountfield.setText("");
	}

	@Override
	public String getScreenName()
	{
		return "AutoPayModifyCheckingAccountScreen";
	}
	
}
