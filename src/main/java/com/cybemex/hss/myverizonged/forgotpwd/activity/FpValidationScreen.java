/*
 * Collects identity details for the forgot-password flow from the ForgotPwdResponseVO stored in
 * the session under "FpValidationScreen". getBpw() on that object chooses between a billing
 * password and an SSN, and more than two screen messages add a billing zip code. onCreate sets the
 * labels and hides the fields not asked for. The Continue handler gathers the shown values,
 * reports every empty required field in one dialog, checks the zip format, and only then calls the
 * ForgotPasswordMediator. The mediator is fetched in onResume and detached in onPause.
 */
package com.cybemex.hss.myverizonged.forgotpwd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.StringUtil;
import com.cybemex.hss.myverizonged.forgotpwd.mediator.ForgotPasswordMediator;
import com.cybemex.hss.myverizonged.forgotpwd.vo.ForgotPwdResponseVO;

/**
 * 
 * FpValidationScreen shows the Validation Screen and implements different user actions like Continue, Cancel, Back,Main Menu.
 *
 */
public class FpValidationScreen extends BaseAdapterActivity {

	private ForgotPasswordMediator forgotPasswordMediator;
	/**
	 * Kept as a field because the Continue handler consults getBpw() again at click time.
	 */
	private ForgotPwdResponseVO forgotPwdResponseVO;
	private EditText bpwField;
	private EditText zipField;
	private EditText ssnField;
	/**
	 * Set once in onCreate from the message count. It decides which message index labels the
	 * credential field and whether the zip is read, checked and sent.
	 */
	private Boolean billingZipValidation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			this.setContentView(R.layout.fpvalidationscreen);

			forgotPwdResponseVO = (ForgotPwdResponseVO)ApplicationController.getInstance().getSessionData("FpValidationScreen");
			// a third message means the billing zip code is asked for as well
			if(2 < forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size())
				billingZipValidation = true;
			else
				billingZipValidation = false;

			addHeading(forgotPwdResponseVO.getPageInfo().getScrnHdg());

			final TextView fpvalidation_txt = (TextView)findViewById(R.id.fpvalidation_txt);
			fpvalidation_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

			final TextView fpvalidation_billingzip_txt = (TextView)findViewById(R.id.fpvalidation_billingzip);
			zipField = (EditText)findViewById(R.id.fpvalidation_billingzipfield);

			// With three or more messages, index 1 labels the zip field and index 2 the credential
			// field. With exactly two, the zip label and field are hidden and index 1 labels the
			// credential field.
			if(billingZipValidation){
				fpvalidation_billingzip_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));	
			} else {
				fpvalidation_billingzip_txt.setVisibility(View.GONE);
				zipField.setVisibility(View.GONE);	
			}

			final TextView fpvalidation_bpworssn_txt = (TextView)findViewById(R.id.fpvalidation_bpworssntxt);
			if(billingZipValidation){
			fpvalidation_bpworssn_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2));
			} else {
				fpvalidation_bpworssn_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
			}		

			bpwField = (EditText)findViewById(R.id.fpvalidation_bpwfield);
			ssnField = (EditText)findViewById(R.id.fpvalidation_ssnfield);

			// Exactly one credential field is visible: the billing password field when getBpw() is
			// true, otherwise the SSN field.
			if(forgotPwdResponseVO.getBpw()){
				bpwField.setVisibility(View.VISIBLE);
				ssnField.setVisibility(View.GONE);
			} else {
				bpwField.setVisibility(View.GONE);
				ssnField.setVisibility(View.VISIBLE);
			}

			CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.fpvalidation_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus); 
			cancelBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});

			CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.fpvalidation_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus); 
			continueBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					String smsg="";
					String bpwSsn;
					// Reads only the visible credential field, using the same getBpw() test as
					// onCreate.
					if(forgotPwdResponseVO.getBpw())
						bpwSsn = bpwField.getText().toString();
					else
						bpwSsn = ssnField.getText().toString();

					// Stays empty when no zip is asked for, so the mediator then receives "".
					String zip = "";

					if(billingZipValidation)
						zip = zipField.getText().toString();

					// All three fields are cleared before any check, hidden ones included, so any
					// failed check means re-entering every value.
					zipField.setText(""); 
					bpwField.setText("");
					ssnField.setText("");

					// Names of missing fields accumulate in smsg. With both values empty in
					// billing-password mode, smsg becomes "Billing Password , Billing Zip Code ",
					// and the dialog reads "The following information is required - Billing
					// Password , Billing Zip Code .".
					if((bpwSsn == null) || (bpwSsn.trim().length()==0))
					{
						if(forgotPwdResponseVO.getBpw())
							smsg +="Billing Password ";
						else
							smsg +="SSN ";
					}

					if(billingZipValidation){
						if((zip == null) || (zip.trim().length()==0))
						{
							if(!"".equals(smsg))
								smsg+=", ";
							smsg +="Billing Zip Code ";
						}
					}

					if(!"".equals(smsg))
					{
						smsg = "The following information is required - "+smsg+".";
						DialogUtil.showErrorDialog(v.getContext(), smsg);
						// Returning here skips the zip format check, so the format is judged only
						// once every required value is present.
						return;
					}

					// The trimmed zip must be exactly five characters, and the untrimmed text must
					// satisfy StringUtil.isValidDigits. For example, "1234" fails on length alone.
					if(billingZipValidation && (((zip.trim().length()) != 5) || (StringUtil.isValidDigits(zip) == false)) )
					{
						smsg = "Invalid ZIP code format. Please re-enter. Thanks you.";
						DialogUtil.showErrorDialog(v.getContext(), smsg);
						return;
					}

					// The boolean tells the mediator which credential bpwSsn holds; zip is "" when
					// zip validation is off.
					forgotPasswordMediator.executeValidateZipBpwSsnAction(zip,bpwSsn,forgotPwdResponseVO.getBpw());
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			hideMenuButton3();
		} catch(Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();		
		LogUtil.d(getScreenName(), "onResume called..........");
		// Looked up on each resume and registered through resumeMediator; onPause clears this
		// activity from the same instance, pairing each resume with a detach.
		forgotPasswordMediator = (ForgotPasswordMediator)getMediator(ForgotPasswordMediator.class);
		resumeMediator(forgotPasswordMediator);
	}

	@Override
	public void onPause() {
		super.onPause();
		clearActivityFromMediator(forgotPasswordMediator);
		LogUtil.d(getScreenName(), "pause called");
	}

	@Override
	public String getScreenName() {
		return "FpValidationScreen";
	}
}
