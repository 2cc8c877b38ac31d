package com.cybemex.hss.myverizonged.autopay.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayEnrollMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayEnrollVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

import java.util.ArrayList;

/**
 * Screen for entering checking account details for AutoPay: nickname, routing number, account
 * number and payment day. Its VO comes from session data stored under this screen's name, and
 * validated input is written back into that VO.
 */
public class AutoPayEnrollCheckingAccountScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener{
	
	private AutoPayEnrollMediator autoPayEnrollMediator;
	private AutoPayEnrollVO autoPayEnrollVO;
	private EditText nicknamefield;
	private EditText routingfield;
	private EditText accountfield;
	private Spinner daySpinner;
	private CustomSpinnerAdapter dayAdapter;
	private ArrayList<String> dayList = new ArrayList<String>();
	private CustomToggleButton backBtn;
	private CustomToggleButton continueBtn;
	public int screenWidth;
	public TextView menuButton;

	public void onCreate(Bundle savedInstanceState) {
		// The whole setup is wrapped so that a missing VO entry, such as fewer than four checkInfo
		// items, shows an error dialog instead of ending the activity.
		try{	
		super.onCreate(savedInstanceState);
		// Sets the main content view
		setContentView(R.layout.autopayenrollcheckingaccountscreen);
		
		// Retrieves the session data from previous screen
		autoPayEnrollVO = (AutoPayEnrollVO)ApplicationController.getInstance().getSessionData("AutoPayEnrollCheckingAccountScreen");
		
        // Retrieves local screens sizes
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The fields are 95 px narrower than the display, so a 480 px wide screen gives 385 px
        // fields.
        this.screenWidth = displaymetrics.widthPixels - 95;
        
        // Sets the layout parameters for certain fields (textbox)
        RelativeLayout.LayoutParams relativeLarams = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeLarams.leftMargin = 10;
		
        // Retrieves heading and subheading from XML using VO
		addHeading(autoPayEnrollVO.getPageInfo().getScrnHdg());
        TextView subheading = (TextView) findViewById(R.id.autopayenrollcheckingaccount_subheading);
        subheading.setText(autoPayEnrollVO.getPageInfo().getScrnSbHdg());
        
        // Retrieves the first message of account setup information using VO
        TextView routingtxt = (TextView) findViewById(R.id.autopayenrollcheckingaccount_routingtxt);
        // checkInfo entries 0 to 3 hold the routing, account, day and nickname captions, and all
        // four must be present.
        routingtxt.setText(autoPayEnrollVO.getCheckInfo().get(0).getMsg());
        
        // Tool Tip information
        CustomToggleImageView routingTipImg = (CustomToggleImageView) findViewById(R.id.autopayenrollcheckingaccount_routingimg);
        routingTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
        routingTipImg.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View view) {
					autoPayEnrollMediator.executeToolTipAction(autoPayEnrollVO,0,"check");	
			}		
        }); 
        
        // Retrieves the second message of account setup information using VO
        TextView accounttxt = (TextView) findViewById(R.id.autopayenrollcheckingaccount_accounttxt);
        accounttxt.setText(autoPayEnrollVO.getCheckInfo().get(1).getMsg());
        
        // Tool tip information
        CustomToggleImageView accountTipImg = (CustomToggleImageView) findViewById(R.id.autopayenrollcheckingaccount_accountimg);
        accountTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
        accountTipImg.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View view) {
				autoPayEnrollMediator.executeToolTipAction(autoPayEnrollVO,1,"check");	
			}		
        }); 
        
        // Retrieves the third message of account setup information using VO
        TextView daytxt = (TextView) findViewById(R.id.autopayenrollcheckingaccount_dayspinnertxt);
        daytxt.setText(autoPayEnrollVO.getCheckInfo().get(2).getMsg());
        
        // Using the VO information, a spinner list will be created for the dates of the month
        int size = autoPayEnrollVO.getCheckInfo().get(2).getDayDtl().get(0).getDay().size();
        for(int i = 0; i<size;i++)
        {
        	dayList.add(autoPayEnrollVO.getCheckInfo().get(2).getDayDtl().get(0).getDay().get(i));
        }   
        daySpinner=(Spinner)findViewById(R.id.autopayenrollcheckingaccount_dayspinner);
        dayAdapter = new CustomSpinnerAdapter(this, dayList, "Day of the Month");
        daySpinner.setAdapter(dayAdapter);
        // This keeps the adapter's highlighted row in step with the spinner selection.
        daySpinner.setOnItemSelectedListener(this);
        
        // Retrieves the fourth message of account setup information using VO
        TextView nicknametxt = (TextView) findViewById(R.id.autopayenrollcheckingaccount_nicknametxt);
        nicknametxt.setText(autoPayEnrollVO.getCheckInfo().get(3).getMsg());
        
        // Tool tip information
        CustomToggleImageView nicknameTipImg = (CustomToggleImageView) findViewById(R.id.autopayenrollcheckingaccount_nicknameimg);
        nicknameTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
        nicknameTipImg.setOnClickListener(new View.OnClickListener() 
        {	
			@Override
			public void onClick(View view) {
				autoPayEnrollMediator.executeToolTipAction(autoPayEnrollVO,3,"check");	
			}		
        }); 
        
        // Forms for user input---> nickname, routing number, account number
        nicknamefield  = (EditText) findViewById(R.id.autopayenrollcheckingaccount_nicknamefield);
        // One LayoutParams instance is shared by all three fields, so changing it changes all of
        // them.
        nicknamefield.setLayoutParams(relativeLarams);
        
        routingfield = (EditText) findViewById(R.id.autopayenrollcheckingaccount_routingfield);
        routingfield.setLayoutParams(relativeLarams);
        
        accountfield = (EditText) findViewById(R.id.autopayenrollcheckingaccount_accountfield);
        accountfield.setLayoutParams(relativeLarams);
        
        // Creation of buttons, back and continue
        backBtn = (CustomToggleButton) findViewById(R.id.autopayenrollcheckingaccount_backbtn);
        backBtn.initialize("Back", R.drawable.secondary_button,R.drawable.secondary_button_focus);
        backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
		continueBtn = (CustomToggleButton) findViewById(R.id.autopayenrollcheckingaccount_continuebtn);
		continueBtn.initialize("Continue", R.drawable.button,R.drawable.button_focus);
		continueBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mediator is called only after validate() has copied routing, account,
				// nickname and day into the VO.
				if(validate())
				{	
					autoPayEnrollMediator.executeValidateAction(autoPayEnrollVO,"check");
				}
			}
		});	
		
		// Determines the MenuOptions based on the page information
		
		setMenuButton1Text("Back");
		addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
		
		// Only the registration flow adds a third menu button (Continue), and its Main Menu goes
		// through the setup wizard handler.
		if(autoPayEnrollVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration"))
		{
			setMenuButton2Text("Main Menu");
			addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn2);
			setMenuButton3Text("Continue");
			addContinueBtnOnClick(R.id.menulayout_btn3);
		}
		else
		{
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		}

		}
		catch(Exception ex)
		{	
			LogUtil.pst(ex);
			DialogUtil.showErrorDialog(AutoPayEnrollCheckingAccountScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}	
	}
	
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,	long id) {
		dayAdapter.setSelectedPosition(position);
	}
	/**
	 * Determines whether the text input consists of digits only
	 * @param text the text to check
	 * @return true if every character is a digit
	 */
	private boolean isDigit(String text) {
	    // An empty string passes this check because the loop never runs. Emptiness is therefore
	    // checked separately in validate(). Only ASCII '0' to '9' are accepted.
	    char[] textArray = text.toCharArray();
	    for (int i = 0; i < textArray.length; i++) {
	        if (textArray[i] < '0' || textArray[i] > '9') return false;
	    }
	    return true;
	}
	/**
	 * 
	 * @param btnlayout
	 * If user clicks on continue button in the menu, the underlying mediator handles the api call
	 */
	public void addContinueBtnOnClick(int btnlayout) {
        menuButton = (TextView) findViewById(btnlayout); 
        menuButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
            	TextView textView = (TextView) v;
            	// The tapped menu item turns red whether or not validation then passes.
            	textView.setTextColor(Color.RED);
            	
				if(validate())
				{	
					autoPayEnrollMediator.executeValidateAction(autoPayEnrollVO,"check");
				}
        	}
        });
    }
	/**
	 * Resumes the mediator and clears the nickname, routing number and account number fields
	 */
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(),"onResume called..........");
		// The mediator is fetched here rather than in onCreate, so the click handlers rely on
		// onResume having run first.
		autoPayEnrollMediator = (AutoPayEnrollMediator) getMediator(AutoPayEnrollMediator.class);
		resumeMediator(autoPayEnrollMediator);
		// The inputs are cleared on every resume, including a return from a tooltip or a later
		// screen.
		if (nicknamefield != null) {
			nicknamefield.setText("");
			routingfield.setText("");
			accountfield.setText("");
		}
	}
	/**
	 * 
	 * @return
	 * Performing some validation of the fields
	 * Routing and account are digits
	 * Routing and account fields are not null or empty
	 * Check either routing and account length are equivalent to specifications
	 */
	public boolean validate()
	{
		// The checks run in this order: digits-only (empty passes), routing non-empty, account
		// non-empty, then length. The first failure shows a dialog and returns false.
		if (isDigit(routingfield.getText().toString()) && isDigit(accountfield.getText().toString())) {
			
			if(routingfield != null && !routingfield.getText().toString().equalsIgnoreCase(""))
			{	
				// Routing, and then account, are stored in the VO before the length checks. A
				// rejected entry can therefore still be left in the VO.
				autoPayEnrollVO.setRouting(routingfield.getText().toString());
				if(accountfield != null && !accountfield.getText().toString().equalsIgnoreCase(""))
				{		
					autoPayEnrollVO.setAccount(accountfield.getText().toString());			
					// Only a length of exactly 9 is accepted here. For example, "12345678" fails and
					// "123456789" passes.
					if(routingfield.getText().length()!=9 )
					{
						DialogUtil.showErrorDialog(AutoPayEnrollCheckingAccountScreen.this,"Invalid Length. Routing Number must be a 9-digit number.");
						// Every failure clears both the routing and account fields. The nickname
						// and the day selection are kept.
						routingfield.setText("");
						accountfield.setText("");
						return false;
						
					}
					else if(accountfield.getText().length()<3) 
					{
						DialogUtil.showErrorDialog(AutoPayEnrollCheckingAccountScreen.this,"Invalid Length. Account Number too short.");
						routingfield.setText("");
						accountfield.setText("");
						return false;
						
					}
					else
					{
						// The nickname may be empty; it is stored as entered.
						autoPayEnrollVO.setName(nicknamefield.getText().toString());
						autoPayEnrollVO.setDay(dayList.get(daySpinner.getSelectedItemPosition()));
						return true;
					}
				}
				else {
					DialogUtil.showErrorDialog(AutoPayEnrollCheckingAccountScreen.this,"Invalid Entry. Please re-enter. Thank you.");
					routingfield.setText("");
					accountfield.setText("");
					return false;
					
			}
			}
			else {
				DialogUtil.showErrorDialog(AutoPayEnrollCheckingAccountScreen.this,"Invalid Entry. Please re-enter. Thank you.");
				routingfield.setText("");
				accountfield.setText("");
				return false;
			}	
		} 
		else 
		{
			DialogUtil.showErrorDialog(AutoPayEnrollCheckingAccountScreen.this,"Invalid Character. Please enter digits only. Thanks you.");
			routingfield.setText("");
			accountfield.setText("");
			return false;
		}
	}
	/**
	 * Returns name of screen
	 * Used for back and cancel button functionality
	 */
	   @Override
	    public String getScreenName() {
	        // This string is also the session-data key read in onCreate.
	        return "AutoPayEnrollCheckingAccountScreen";
	    }

}
