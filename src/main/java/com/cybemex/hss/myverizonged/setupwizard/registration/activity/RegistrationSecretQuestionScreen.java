/*
 * Builds a secret-question setup screen from the RegistrationVO in session data. It fills the
 * labels, a spinner of questions that starts with a placeholder entry, and two answer fields. Both
 * the on-screen Continue button and the Continue menu button run validate(), which on success
 * stores the chosen question number and the answer in the VO. The VO's setup-wizard flag then
 * decides whether the registration mediator finalizes or the secret-question mediator updates. The
 * mediators are fetched in onResume, so the click handlers depend on onResume having run.
 * menuButton is shared and rewired by each menu setup call, so after onCreate it holds the
 * Continue menu button.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.mediator.CreateSecretQuestionMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.setupwizard.registration.mediator.RegistrationMediator;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

import java.util.ArrayList;

/**
 * RegistrationSecretQuestionScreen handles the setup for the SecretQuestion screen. Some
 * of the elements that make up this screen are: a scrnMsg, subheading, a drop down
 * container, tooltip button, 2 secretQuestion fields that are displayed.
 */
public class RegistrationSecretQuestionScreen 
	extends BaseAdapterActivity 
	implements AdapterView.OnItemSelectedListener
{
	/**
	 * Loaded in onCreate from session data. It supplies the screen texts and the question list,
	 * and validate writes the chosen question number and answer back into it.
	 */
	public RegistrationVO 		registrationVO; 
	/**
	 * Overwritten by each add...BtnOnClick call, so the last one wired wins. It is passed to error
	 * dialogs in validate and set back to white in onResume.
	 */
	public TextView 				menuButton;
	/**
	 * Assigned in onResume, not onCreate, so it stays null until the screen first resumes.
	 */
	public RegistrationMediator 	registrationMediator; 
	public CreateSecretQuestionMediator createSecretQuestionMediator;
	public EditText 				answerField, confirmAnswerField; 
	public CustomSpinnerAdapter 	secretQuestionAdapter; 
	public Spinner 				spinner;
	/**
	 * Index 0 holds a placeholder, so spinner position p maps to question detail p - 1.
	 */
	public ArrayList<String> 		questionList 	= new ArrayList<String>();
	/**
	 * Display width minus 95 pixels. It sizes both answer fields, and the spinner adapter gets 20
	 * pixels less.
	 */
	public int						screenWidth;
	
	@Override
    public String getScreenName() {
       return "RegistrationSecretQuestionScreen";
    }
	

	/**
	 * Part of Android system. Called when screen is created. Initializes all the elements on
	 * the screen.
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
       // Any exception during setup, such as a missing VO or a list shorter than the indexes used
       // below, is logged and shown as a generic error dialog; the screen is left partly built.
       try {
          	super.onCreate(savedInstanceState);
    		setContentView(R.layout.registrationsecretquestionscreen);
    		// Read under this screen's name; if nothing is stored, the first dereference below
    		// throws into the catch.
    		registrationVO = (RegistrationVO) ApplicationController.getInstance().getSessionData("RegistrationSecretQuestionScreen");

    		DisplayMetrics displayMetrics = new DisplayMetrics();
    		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    		// For example, a 480-pixel-wide display gives 385.
    		screenWidth = displayMetrics.widthPixels - 95;
    		
    		final RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    		rLayoutParams.leftMargin   = 10;
    		LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    		lLayoutParams.leftMargin   = 10;

    		addHeading(registrationVO.getPageInfo().getScrnHdg());

        	TextView subheading = (TextView) findViewById(R.id.registrationsecretquestion_subheading);
    		subheading.setText(registrationVO.getPageInfo().getScrnSbHdg());

    		TextView screenMessage = (TextView) findViewById(R.id.registrationsecretquestion_txt);
    		// Only the first screen message is shown.
    		screenMessage.setText((CharSequence) registrationVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
    		
    		TextView secretQuestionTxt = (TextView) findViewById(R.id.registrationsecretquestion_questiontxt);
    		// getQstnInfo entries 0, 1 and 2 label the question, answer and confirm-answer fields
    		// in that order, so the list must hold at least three entries.
    		secretQuestionTxt.setText(registrationVO.getQstnInfo().get(0).getMsg());

    		// validate treats position 0 as no selection.
    		questionList.add("Select One");
    		int size = registrationVO.getQstnListInfo().getQstnDtlInfo().size(); 
    		for(int i = 0; i < size; i++)
    			questionList.add(registrationVO.getQstnListInfo().getQstnDtlInfo().get(i).getQstn());

    		/* show menu list of secret questions */
    		spinner = (Spinner)findViewById(R.id.registrationsecretquestion_spinner);
    	    secretQuestionAdapter = new CustomSpinnerAdapter(this, questionList,"Secret Question", screenWidth - 20); 
    		spinner.setAdapter(secretQuestionAdapter);
    		// Selection changes reach the adapter through onItemSelected.
    		spinner.setOnItemSelectedListener(this);

    		TextView enterAnswerTxt = (TextView) findViewById(R.id.registrationsecretquestion_answertxt);
    		enterAnswerTxt.setText(registrationVO.getQstnInfo().get(1).getMsg());

    		answerField = (EditText) findViewById(R.id.registrationsecretquestion_answer);
    		// Each params type must match the field's parent layout: relative params here, linear
    		// params for the confirm field.
    		answerField.setLayoutParams(rLayoutParams); 
    		
    		final CustomToggleImageView tooltip = (CustomToggleImageView) findViewById(R.id.registrationsecretquestion_tooltip);
    		tooltip.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
    		tooltip.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
	        		// RegistrationToolTipScreen reads 500 as a request to show the tip held in
	        		// question info entry 1.
	        		registrationVO.setToolTipIndex(500);		//implies getting from associated tooltip message specifically for secret.question screen
					// registrationMediator is null until onResume has run.
					registrationMediator.executeRegistrationToolTipAction(registrationVO);
    	        }
    	    });
   
    		TextView confirmAnswerTxt = (TextView) findViewById(R.id.registrationsecretquestion_confirmanswertxt);
    		confirmAnswerTxt.setText(registrationVO.getQstnInfo().get(2).getMsg());

    		confirmAnswerField = (EditText) findViewById(R.id.registrationsecretquestion_confirmanswer);
    		confirmAnswerField.setLayoutParams(lLayoutParams);

    		final CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.registrationsecretquestion_continuebtn);
    		continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus); 
    		continueBtn.setOnClickListener(new View.OnClickListener() {
    	        public void onClick(View v) {
    	        	// On failure validate has already shown its own error dialog, so nothing more
    	        	// happens here.
    	        	if(validate()) {
    	        		// The same choice as the menu Continue below.
    	        		if(registrationVO.getSetupWizardFlag())	{
    	        			registrationMediator.executeRegistrationFinalizeAction(registrationVO);
    	        		} else {
    	        			String task = (String) getSessionData("task");
    	        			// The stored answer is passed twice, as answer and confirmation,
    	        			// because validate has already checked that the two entries match
    	        			// ignoring case.
    	        			createSecretQuestionMediator.executeUpdateSecretQuestionAction(task, registrationVO.getQuestion(), registrationVO.getAnswer(), registrationVO.getAnswer());
    	        		}
    	        	} 
    	        }
    	    });
    	
    		// Writes the account role into the shared upgrade-check response.
    		// RegistrationTermsAndConditionsScreen reads this amIndic to choose between
    		// redirecting and the secret-question step.
    		appController.getUpgradeCheckResponseVO().getAcctInfo().setAmIndic(registrationVO.getAcctRole());
    		
			setMenuButton1Text("Main Menu");
			// This must run before the Continue wiring, so that menuButton ends up holding the
			// Continue button.
			addCancelBtnOnClick(R.id.menulayout_btn1);
    		setMenuButton2Text("Continue");
			addContinueBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
          
       } catch(Exception e) {
          LogUtil.pst(e);
          DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
       }
	}

    /**
     * Wires a menu button to leave for the main menu.
     */
    public void addCancelBtnOnClick(final int cancelBtnId){
    	menuButton = (TextView)findViewById(cancelBtnId);
    	menuButton.setOnClickListener(new View.OnClickListener(){

				// The red text marks the press; onResume turns menuButton white again.
				public void onClick(View v) {
					((TextView)v).setTextColor(Color.RED);
					mainMenuFromSetupWizard();
	        	}
    	});
    }
    
    /**
     * Repeats the on-screen Continue flow, but first turns the label red.
     */
    public void addContinueBtnOnClick(final int continueBtnId){
    	menuButton=(TextView)findViewById(continueBtnId);
    	menuButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				((TextView)v).setTextColor(Color.RED);	
	        	if(validate()) {
	        		if(registrationVO.getSetupWizardFlag())	{
    	        		registrationMediator.executeRegistrationFinalizeAction(registrationVO);
	        		} else {
	        			String task = (String) getSessionData("task");
	        			createSecretQuestionMediator.executeUpdateSecretQuestionAction(task, registrationVO.getQuestion(), registrationVO.getAnswer(), registrationVO.getAnswer());
	        		}
	        	}
        	}
		});
    }
    
    /**
     * The Back key clears this screen's session data and returns to the main menu.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		
    		appController.clearCurrentScreenSessionData(getScreenName());
    		mainMenuFromSetupWizard();
    			
		}
		// The default key handling still runs, even after main-menu navigation.
		return super.onKeyDown(keyCode, event);
    }
    
	/**
	 * Used to validate whether all required fields were filled in on this screen and the text in them is valid.
	 * 
	 * @return boolean
	 */
	public boolean validate() {
		
		// The checks run in a fixed order, and only the first failing group shows a dialog.
		boolean isValid = true; 
		String answer, confirmAnswer, message = "", tmp = ""; 
		
		answer = answerField.getText().toString();
		confirmAnswer = confirmAnswerField.getText().toString(); 
		
		// Position 0 is the placeholder entry.
		if (spinner.getSelectedItemPosition() == 0) { 
			DialogUtil.showErrorDialog(this, "Please select a question", menuButton); 
			isValid = false;
		} else { 
			
			// An entry containing only whitespace counts as missing.
			if(answer == null || answer.trim().length() == 0) 
				tmp += "Answer"; 
			
			if(confirmAnswer == null || confirmAnswer.trim().length() == 0) {
				// If both fields are blank the list reads "Answer, Confirm Answer"; if only the
				// confirm field is blank it reads "Confirm Answer".
				tmp += ("".equals(tmp) ? "" : ", ") + "Confirm Answer"; 
			}
			
			if(!"".equals(tmp)) { 
				message = "The following information is required: " + tmp + ".";  
				DialogUtil.showErrorDialog(this, message, menuButton); 
				isValid = false; 
			} else { 
				
				// Only a minimum of three characters is checked here, counted on the untrimmed
				// text.
				if(answer.length() < 3) {

					message = "The Answer to your Secret Question must be at least 3 and 40 characters in length. Please re-enter your answer. Thank you."; 
					DialogUtil.showErrorDialog(this, message, menuButton); 
					isValid = false; 
					
				} else if (!isAlphaNumericAndSpace(answer)){
					
					message = "The Answer to your Secret Question cannot contain special characters such as \" & # $ @ ( ).";  
					DialogUtil.showErrorDialog(this, message, menuButton); 
					isValid = false; 
					
				} else if(!answer.equalsIgnoreCase(confirmAnswer)) {
					
					// The match ignores case, so "Blue" and "blue" are accepted.
					message = "The entries in Enter Answer and Confirm Answer fields do not match."; 
					DialogUtil.showErrorDialog(this, message, menuButton); 
					isValid = false; 
					
				} else {
					// Moves past the placeholder and stores the question number, not the question
					// text. For example, spinner position 2 selects detail index 1.
					registrationVO.setQuestion(registrationVO.getQstnListInfo().getQstnDtlInfo().get(spinner.getSelectedItemPosition() - 1).getQstnNo());
					// The answer is stored untrimmed.
					registrationVO.setAnswer(answer); 
				}
				
			}
			
		}

		return isValid; 
		
	}
	
	/**
	 * Keeps the adapter's selected position in step with the spinner.
	 */
	public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		secretQuestionAdapter.setSelectedPosition(position);
		
	}

	public void onNothingSelected(AdapterView<?> arg0) {}

	/**
	 * Validates whether the String contains only letters, digits, spaces and periods.
	 * 
	 * @param sb value to check
	 * @return boolean
	 */
	private boolean isAlphaNumericAndSpace(String sb) {
		// Accepts only ASCII letters, digits, spaces and periods, so any other character,
		// including accented letters, fails. An empty string passes here, but validate rejects
		// short answers before calling this.
		char[] charAr = sb.toCharArray();
		for (int i = 0; i < charAr.length; i++) {
			if(((charAr[i] >= '0' && charAr[i] <= '9')
					|| (charAr[i] >= 'a' && charAr[i] <= 'z')
					|| (charAr[i] >= 'A' && charAr[i] <= 'Z')
					|| (charAr[i] == ' ')
					|| (charAr[i] == '.'))) {
				continue;
			}
			else{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Invoked when Screen became visable to user. Used to instantiate the mediator
	 * object to be used when calling the Framework to perform action when a button
	 * is clicked.
	 */
	@Override
	public void onResume() {
	   super.onResume();
	   LogUtil.d(getScreenName(), "onResume called..........");
	   // The mediators are fetched again on every resume.
	   registrationMediator = (RegistrationMediator) getMediator(RegistrationMediator.class);	   
       resumeMediator(registrationMediator);
       createSecretQuestionMediator = (CreateSecretQuestionMediator) getMediator(CreateSecretQuestionMediator.class);	   
       resumeMediator(createSecretQuestionMediator);

       // Resets the label that a menu click turned red.
       if (menuButton != null) {
    	   menuButton.setTextColor(Color.WHITE);
       }
	}
   

}
