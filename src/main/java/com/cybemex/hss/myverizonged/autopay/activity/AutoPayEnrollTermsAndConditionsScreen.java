/*
 * Collects an SSN and a zip code, shows the enrollment terms, and submits the enrollment VO to the
 * mediator for validation. Every label comes from the first terms entry: its first screen-message
 * block is read at fixed positions 0 to 6, and its terms list is joined with blank lines. Submit
 * checks in a fixed order: characters first, then empty fields, then the acceptance checkbox. Only
 * when all three pass are the entered values written onto the session VO and handed on. The SSN
 * and zip fields are emptied whenever instance state is saved, and Cancel simply finishes.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayEnrollMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayEnrollVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

public class AutoPayEnrollTermsAndConditionsScreen extends BaseAdapterActivity {

	private AutoPayEnrollMediator autoPayEnrollMediator;
	/**
	 * Read from session data under this screen's name. The submit handler fills in its SSN and zip
	 * before passing it on.
	 */
	private AutoPayEnrollVO autoPayEnrollVO;
	/**
	 * The two inputs and the checkbox are kept as fields so the submit handler and
	 * onSaveInstanceState can reach them.
	 */
	private EditText ssnfield;
	private EditText zipfield;
	private CheckBox checkBox;

	@Override
	public String getScreenName() {
		return "AutoPayEnrollTermsAndConditionsScreen";
	}

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		try {
			super.onCreate(pSavedInstanceState);
			setContentView(R.layout.autopayenrolltermsandconditionsscreen);

			// Get VO Object
			autoPayEnrollVO = (AutoPayEnrollVO) ApplicationController.getInstance()
					.getSessionData("AutoPayEnrollTermsAndConditionsScreen");

			// Any exception in this setup, such as a null VO or too few messages or terms, is
			// caught below and shows a generic error dialog.
			addHeading(autoPayEnrollVO.getPageInfo().getScrnHdg());

			final TextView _subHdg = (TextView) findViewById(R.id.autopayenrolltermsandconditions_subheading);
			_subHdg.setText(autoPayEnrollVO.getPageInfo().getScrnSbHdg());

			final TextView _topTxt = (TextView) findViewById(R.id.autopayenrolltermsandconditions_toptxt);
			// The message list must hold at least seven entries. Index 0 is the top text, 1 the
			// required note, 2 the heading, 3 the SSN label, 4 the zip label, 5 the terms heading
			// and 6 the checkbox text.
			_topTxt.setText(autoPayEnrollVO.getTermsInfo().get(0).getScrnMsgInfo()
					.get(0).getScrnMsg().get(0));

			final TextView _required = (TextView) findViewById(R.id.autopayenrolltermsandconditions_required);
			_required.setText(autoPayEnrollVO.getTermsInfo().get(0).getScrnMsgInfo()
					.get(0).getScrnMsg().get(1));

			final TextView _hdgTxt = (TextView) findViewById(R.id.autopayenrolltermsandconditions_hdgtxt);
			_hdgTxt.setText(autoPayEnrollVO.getTermsInfo().get(0).getScrnMsgInfo()
					.get(0).getScrnMsg().get(2));

			final TextView _ssnTxt = (TextView) findViewById(R.id.autopayenrolltermsandconditions_ssntxt);
			_ssnTxt.setText(autoPayEnrollVO.getTermsInfo().get(0).getScrnMsgInfo()
					.get(0).getScrnMsg().get(3));

			final TextView _zipTxt = (TextView) findViewById(R.id.autopayenrolltermsandconditions_ziptxt);
			_zipTxt.setText(autoPayEnrollVO.getTermsInfo().get(0).getScrnMsgInfo()
					.get(0).getScrnMsg().get(4));

			final TextView _termsHdgTxt = (TextView) findViewById(R.id.autopayenrolltermsandconditions_termshdgtxt);
			_termsHdgTxt.setText(autoPayEnrollVO.getTermsInfo().get(0).getScrnMsgInfo()
					.get(0).getScrnMsg().get(5));

			final TextView _termsTxt = (TextView) findViewById(R.id.autopayenrolltermsandconditions_termstxt);
			// Terms are appended to whatever text the view already holds. Two line breaks go
			// between terms but not after the last one. For example, terms A, B and C become A,
			// break, break, B, break, break, C.
			for (int i = 0; i < autoPayEnrollVO.getTermsInfo().get(0)
					.getTermsLst().get(0).getTerm().size(); i++) {
				_termsTxt.append(autoPayEnrollVO.getTermsInfo().get(0)
						.getTermsLst().get(0).getTerm().get(i));
				if (i != autoPayEnrollVO.getTermsInfo().get(0)
						.getTermsLst().get(0).getTerm().size() - 1) {
					_termsTxt.append(Html
							.fromHtml("<br/><br/>"));
				}
			}

			final TextView _checkBoxTxt = (TextView) findViewById(R.id.autopayenrolltermsandconditions_checkboxtxt);
			_checkBoxTxt.setText(autoPayEnrollVO.getTermsInfo().get(0).getScrnMsgInfo()
					.get(0).getScrnMsg().get(6));

			ssnfield = (EditText) findViewById(R.id.autopayenrolltermsandconditions_ssnfield);
			zipfield = (EditText) findViewById(R.id.autopayenrolltermsandconditions_zipfield);
			checkBox = (CheckBox) findViewById(R.id.autopayenrolltermsandconditions_checkbox);

			final CustomToggleButton _cancelButton = (CustomToggleButton) findViewById(R.id.autopayenrolltermsandconditions_cancelbtn);
			_cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			_cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pView) {
					// Cancel finishes without touching session data or the entered values.
					finish();
				}
			});
			final CustomToggleButton _submitButton = (CustomToggleButton) findViewById(R.id.autopayenrolltermsandconditions_submitbtn);
			_submitButton.initialize("Submit", R.drawable.button, R.drawable.button_focus);
			_submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View pView) {
					// An empty string passes both character checks because their loops never run,
					// so empty input is caught by the next step instead. Any rejected character in
					// either field clears both fields.
					if (!isDigit(ssnfield.getText().toString()) || !isAlphaNumeric(zipfield.getText().toString())) {
						DialogUtil.showErrorDialog(
								AutoPayEnrollTermsAndConditionsScreen.this,
								"Invalid Character. Please enter digits only. Thanks you.");
						ssnfield.setText("");
						zipfield.setText("");
					} else {
						// Builds the list of empty fields. If both are empty, the dialog reads
						// "Please enter valid SSN, Zip Code. Thank you."; if only the zip is
						// empty, the list is just "Zip Code".
						String _msg = "";
						if(ssnfield.getText().toString() == null || ssnfield.getText().toString().trim().length() == 0) {
							_msg += "SSN";
						}
						if (zipfield.getText().toString() == null || zipfield.getText().toString().trim().length() == 0) {
							if(!"".equals(_msg)) {
								_msg += ", ";
							}
							_msg += "Zip Code";
						} 
						if(!"".equals(_msg)) {
							DialogUtil.showErrorDialog(pView.getContext(),
									"Please enter valid "
											 + _msg
											+ ". Thank you.");
							ssnfield.setText("");
							zipfield.setText("");
						} else if (!checkBox.isChecked()) {
							DialogUtil
									.showErrorDialog(
											pView.getContext(),
											"You must accept the Terms and Conditions to complete Payment. Click on Back to return and accept, or click on Exit to go to the main menu. Thank you. ");
							checkBox.requestFocus();
						} else {
							// The raw text is written onto the session VO, and the same VO goes to
							// the mediator.
							autoPayEnrollVO.setSsn(ssnfield.getText().toString());
							autoPayEnrollVO.setZip(zipfield.getText().toString());
							autoPayEnrollMediator.executeValidateTermsConditionsAction(autoPayEnrollVO);
						}
					}
				}

			});

			// Custom Menu Back Button Setup.
			if (autoPayEnrollVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration")) {
				// With the registration heading, button 1 becomes the setup-wizard main menu and
				// buttons 2 and 3 are hidden. Otherwise the buttons are Back and Main Menu.
				setMenuButton1Text("Main Menu");
				addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn1);
				hideMenuButton2And3();
			} else {
				setMenuButton1Text("Back");
				addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
				setMenuButton2Text("Main Menu");
				addMainMenuBtnOnClick(R.id.menulayout_btn2);
				hideMenuButton3();
			}
		} catch (Exception pE) {
			// Setup stops at the failing step, so later views and handlers may be left unset.
			LogUtil.pst(pE);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Refreshed on each resume; the submit handler uses whichever mediator was assigned last.
		autoPayEnrollMediator = (AutoPayEnrollMediator) getMediator(AutoPayEnrollMediator.class);
		resumeMediator(autoPayEnrollMediator);
	}

	// ---------------------------------------------------------------------------------------------------
	// onSaveInstanceState method to clear the SSN and zip fields when the state is saved.
	// ---------------------------------------------------------------------------------------------------
	@Override
	public void onSaveInstanceState(Bundle pOutState) {
		// Runs before the superclass saves state. Both fields are emptied each time state is saved.
		if (ssnfield != null) {
			// The null checks cover an onCreate that failed before the fields were looked up.
			ssnfield.setText("");
		}
		if (zipfield != null) {
			zipfield.setText("");
		}
		// The fields are cleared before the superclass saves view state.
		super.onSaveInstanceState(pOutState);
	}

	// ---------------------------------------------------------------------------------------------------
	// isDigit method to check that the input contains only digits.
	// ---------------------------------------------------------------------------------------------------
	private  boolean isDigit(String pString) {
		// Accepts only ASCII '0' to '9', and an empty string returns true. For example, "12a4"
		// stops at index 2 and returns false.
		char _char[] = pString.toCharArray();
		boolean _flag = true;

		for (int i = 0; i < _char.length; ++i) {
			if ((_char[i] >= '0' && _char[i] <= '9')) {
				_flag = true;
			} else {
				_flag = false;
				break;
			}
		}
		return _flag;
	}

	// ---------------------------------------------------------------------------------------------------
	// isAlphaNumeric method to check that the input contains only letters and digits.
	// ---------------------------------------------------------------------------------------------------
	private boolean isAlphaNumeric(String pString) {
		// Only ASCII letters and digits pass. For example, "A1b2" returns true, while "12-34"
		// returns false at the '-' and any accented letter returns false.
		char _char[] = pString.toCharArray();
		boolean _flag = true;
		for (int i = 0; i < _char.length; ++i) {
			if ((_char[i] >= 'a' && _char[i] <= 'z')
					|| (_char[i] >= 'A' && _char[i]<= 'Z')
					|| (_char[i] >= '0' && _char[i] <= '9')) {
				_flag = true;
			} else {
				_flag = false;
				break;
			}
		}
		return _flag;
	}
}
