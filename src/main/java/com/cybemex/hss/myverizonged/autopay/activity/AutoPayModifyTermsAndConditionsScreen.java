/*
 * Shows the terms and conditions for modifying auto pay and collects an SSN, a zip code and an
 * acceptance checkbox. Its labels are filled from the first TermsInfo entry of the AutoPayModifyVO
 * held in the session. Submit checks in a fixed order: first the characters, then that neither
 * field is empty, then the checkbox. Only when all three pass does it copy the SSN and zip into
 * the VO and ask the mediator to validate. The mediator is obtained in onResume, the SSN and zip
 * fields are cleared in onSaveInstanceState, and failures while building the view are logged and
 * shown as a generic error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayModifyMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayModifyVO;
import com.cybemex.hss.myverizonged.autopay.vo.ScrnMsgInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.TermsInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.TermsLstVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * The activity/view for the screen AutoPayModifyTermsAndConditionsScreen
 */
public class AutoPayModifyTermsAndConditionsScreen extends BaseAdapterActivity {

	/**
	 * Kept as fields so that both the submit handler and onSaveInstanceState can read and clear
	 * them; they stay null until onCreate reaches their lookup.
	 */
	private EditText ssnfield;
	private EditText zipfield;
	private CheckBox checkBox;

	private AutoPayModifyMediator autoPayModifyMediator;
	private AutoPayModifyVO autoPayModifyVO;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.autopaymodifytermsandconditionsscreen);

			autoPayModifyVO = (AutoPayModifyVO) ApplicationController.getInstance().getSessionData("AutoPayModifyTermsAndConditionsScreen");

			addHeading(autoPayModifyVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.autopaymodifytermsandconditions_subheading);
			subheading.setText(autoPayModifyVO.getPageInfo().getScrnSbHdg());

			TextView topTxt = (TextView) findViewById(R.id.autopaymodifytermsandconditions_toptxt);
			// Messages are positional: indexes 0 to 5 fill the top text, required note, heading,
			// SSN label, zip label and terms heading, and index 6 fills the checkbox label. With
			// fewer than seven entries, onCreate throws into the catch.
			topTxt.setText(autoPayModifyVO.getTermsInfo().get(0).getScrnMsgInfo().get(0).getScrnMsg().get(0));

			TextView requiredTxt = (TextView) findViewById(R.id.autopaymodifytermsandconditions_required);
			requiredTxt.setText(autoPayModifyVO.getTermsInfo().get(0).getScrnMsgInfo().get(0).getScrnMsg().get(1));

			TextView hdgTxt = (TextView) findViewById(R.id.autopaymodifytermsandconditions_hdgtxt);
			hdgTxt.setText(autoPayModifyVO.getTermsInfo().get(0).getScrnMsgInfo().get(0).getScrnMsg().get(2));

			TextView ssnTxt = (TextView) findViewById(R.id.autopaymodifytermsandconditions_ssntxt);
			ssnTxt.setText(autoPayModifyVO.getTermsInfo().get(0).getScrnMsgInfo().get(0).getScrnMsg().get(3));

			TextView zipTxt = (TextView) findViewById(R.id.autopaymodifytermsandconditions_ziptxt);
			zipTxt.setText(autoPayModifyVO.getTermsInfo().get(0).getScrnMsgInfo().get(0).getScrnMsg().get(4));

			TextView termsHdgTxt = (TextView) findViewById(R.id.autopaymodifytermsandconditions_termshdgtxt);
			termsHdgTxt.setText(autoPayModifyVO.getTermsInfo().get(0).getScrnMsgInfo().get(0).getScrnMsg().get(5));

			TextView message = (TextView) findViewById(R.id.autopaymodifytermsandconditions_termstxt);		
			// Terms come from the first TermsLst entry. A blank line is added between consecutive
			// terms but not after the last, so three terms render as t0, break, t1, break, t2.
			int termsSize = autoPayModifyVO.getTermsInfo().get(0).getTermsLst().get(0).getTerm().size();
			for(int i = 0; i < termsSize; i++) {
				message.append(autoPayModifyVO.getTermsInfo().get(0).getTermsLst().get(0).getTerm().get(i));
	    		if(i != termsSize - 1) {
	    			message.append(Html.fromHtml("<br/><br/>"));
	    		}
			}

			TextView checkboxTxt = (TextView) findViewById(R.id.autopaymodifytermsandconditions_checkboxtxt);
			checkboxTxt.setText(autoPayModifyVO.getTermsInfo().get(0).getScrnMsgInfo().get(0).getScrnMsg().get(6));

			ssnfield = (EditText) findViewById(R.id.autopaymodifytermsandconditions_ssnfield);
			zipfield = (EditText) findViewById(R.id.autopaymodifytermsandconditions_zipfield);
			checkBox = (CheckBox) findViewById(R.id.autopaymodifytermsandconditions_checkbox);
			
			CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.autopaymodifytermsandconditions_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
		 		@Override
		 		public void onClick(View view) {
		 			// Cancel only finishes this activity, returning to whatever activity lies
		 			// beneath it on the back stack.
		 			finish();
		 		}
			 });

			CustomToggleButton submitBtn = (CustomToggleButton) findViewById(R.id.autopaymodifytermsandconditions_submitbtn);
			submitBtn.initialize("Submit", R.drawable.button, R.drawable.button_focus);
			submitBtn.setOnClickListener(new View.OnClickListener() {
		 		@Override
		 		public void onClick(View view) {
		 			// Collects the names of empty fields, joined by ", ", to build a single error
		 			// message.
		 			String errorMessage = "";

		 			// The character error is shown when the SSN has a non-digit or the zip has a
		 			// non-letter, non-digit. Empty text passes both checks.
		 			if(!(isDigit(ssnfield.getText().toString())) || !(isAlphaNumeric(zipfield.getText().toString()))) {				
		 				DialogUtil.showErrorDialog(AutoPayModifyTermsAndConditionsScreen.this, "Invalid Character. Please enter digits only. Thanks you.");
		 				// Both fields are cleared on a character failure, even if only one of them
		 				// held a bad character.
		 				ssnfield.setText("");
		 				zipfield.setText("");
		 			}				
		 			else { 				
		 				// Spaces already fail the character checks above, so only a truly empty
		 				// field reaches these branches. With both fields empty, the dialog reads
		 				// "Please enter valid SSN, Zip Code. Thank you."
		 				if(ssnfield.getText().toString() == null || ssnfield.getText().toString().trim().length() == 0) {
		 					errorMessage = errorMessage + "SSN";
		 				}
		 				if(zipfield.getText().toString() == null || zipfield.getText().toString().trim().length() == 0) {
		 					if(!("").equals(errorMessage)) {
		 						errorMessage = errorMessage + ", ";
		 					}
		 					errorMessage = errorMessage + "Zip Code";
		 				}

		 				if(!("").equals(errorMessage)) {
		 					DialogUtil.showErrorDialog(view.getContext(), "Please enter valid " + errorMessage + ". Thank you.");
		 					ssnfield.setText("");
		 					zipfield.setText("");
		 				}
						else {
							// The checkbox is checked only after both fields pass; an unchecked
							// box shows an error but keeps the typed values.
							if(!checkBox.isChecked()) {
								DialogUtil.showErrorDialog(view.getContext(), "You must accept the Terms and Conditions to complete Payment. Click on Back to return and accept, or click on Exit to go to the main menu. Thank you. ");
							}
							else {
								// Values are stored as typed, with no length check here.
								autoPayModifyVO.setSsn(ssnfield.getText().toString());
								autoPayModifyVO.setZip(zipfield.getText().toString());
								autoPayModifyMediator.executeValidateTermsConditionsAction(autoPayModifyVO);	
							}
						}
		 			}
		 		}
		 	});

		 	setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
			
		}
		catch(Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/* (non-Javadoc)
	 * @see com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Refetched on every resume, so the submit handler uses the mediator from the most recent
		// resume.
		autoPayModifyMediator = (AutoPayModifyMediator) getMediator(AutoPayModifyMediator.class);
		resumeMediator(autoPayModifyMediator);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// SSN and zip, once set up, are emptied before the superclass saves state, so coming back
		// to the screen shows them blank.
		if(ssnfield != null && zipfield != null) {
			ssnfield.setText("");
			zipfield.setText("");
		}
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * Returns false at the first character outside '0' to '9'. An empty string has no characters
	 * and returns true, which is why empty fields get past the first check in submit.
	 */
	private boolean isDigit(String str) {
		char[] charArray = str.toCharArray();
		for(int i = 0; i < charArray.length; i++) {
			char ch = charArray[i];
			if( ch < '0' || ch > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Accepts only ASCII letters and digits: "12345" and "K1A0B1" pass, "12345-6789" fails on the
	 * hyphen, and an empty string passes.
	 */
	private boolean isAlphaNumeric(String str) {
		char[] charArray = str.toCharArray();
		for(int i = 0; i < charArray.length; i++) {
			char ch = charArray[i];
			if( (ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') ) {
				return false;
			}
		}
		return true;
	}
	
	
	/* (non-Javadoc)
	 * @see com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#getScreenName()
	 */
	@Override
	public String getScreenName() {
		return "AutoPayModifyTermsAndConditionsScreen";
	}
}
