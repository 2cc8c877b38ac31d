/*
 * Collects and checks a replacement password in the forgot-password flow. onCreate fills the
 * heading, instructions and both field labels from a ForgotPwdResponseVO stored in the session
 * under "FpNewPasswordScreen". The Continue handler validates the two entries locally and hands
 * them to the ForgotPasswordMediator only when both checks pass. The mediator field is fetched in
 * onResume and detached in onPause, so the handler relies on the screen having been resumed before
 * any click.
 */
package com.cybemex.hss.myverizonged.forgotpwd.activity;

import android.os.Bundle;
import android.text.Html;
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
 * FpNewPasswordScreen shows the New Password Screen and implements different user actions like Continue, Back, Main Menu.
 *
 */
public class FpNewPasswordScreen extends BaseAdapterActivity {
	/**
	 * Shown when the length or character rule fails; the 8-20 range it states matches the bounds
	 * tested in the Continue handler.
	 */
	private static final String LOCAL_USER_MESSAGE_NEW_PASSWORD_INVALID_FORMAT_ERROR = "The new password you entered is not a valid format. Your Password must be 8-20 characters with at least one number and one letter, and no spaces or special characters (*@&).";
	private static final String LOCAL_USER_MESSAGE_PASSWORD_MISMATCH_ERROR = "The entries in the New Password and Confirm New Password fields do not match.";

	/**
	 * Both password fields are read and then emptied on every Continue click.
	 */
	private EditText etNewPassword = null;
	private EditText etConfirmNewPassword = null;

	private ForgotPasswordMediator forgotPasswordMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			LogUtil.d(getScreenName(), " onCreate..........");
			super.onCreate(savedInstanceState);

			this.setContentView(R.layout.fpnewpasswordscreen);

			ForgotPwdResponseVO forgotPwdResponseVO = (ForgotPwdResponseVO)ApplicationController.getInstance().getSessionData("FpNewPasswordScreen");
			addHeading(forgotPwdResponseVO.getPageInfo().getScrnHdg());

			final TextView newpwd_txt = (TextView)findViewById(R.id.fpnewpassword_txt);
			// Messages 0 to 2 form the instruction text and are joined by blank lines. Because
			// indexes 3 and 4 supply the field labels below, the message list must hold at least
			// five entries or the catch block takes over.
			for(int i=0; i<3; i++){
				if(i != 0)
					newpwd_txt.append(Html.fromHtml("<br/><br/>"));
				newpwd_txt.append(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i));	
			}

			final TextView newpwd_newpassword_txt = (TextView)findViewById(R.id.fpnewpassword_newpassword);
			newpwd_newpassword_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3));
			etNewPassword = (EditText)findViewById(R.id.fpnewpassword_newpasswordfield);

			final TextView newpwd_confirmpassword_txt = (TextView)findViewById(R.id.fpnewpassword_confirmpassword);
			newpwd_confirmpassword_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4));
			etConfirmNewPassword = (EditText)findViewById(R.id.fpnewpassword_confirmpasswordfield);

			CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.fpnewpassword_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus); 
			continueBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both entries are read before the fields are cleared, so the values survive
					// for validation while the screen is emptied whether or not they pass.
					String newPassword = etNewPassword.getText().toString();
					String confirmNewPassword = etConfirmNewPassword.getText().toString();
					etNewPassword.setText(""); 
					etConfirmNewPassword.setText("");

					String redxString = "Sorry!";
					// Length is measured on the trimmed text, while the untrimmed value goes to
					// isValidVZWPassword and later to the mediator. For example, "abc1234" trims
					// to 7 and is rejected, and "abc12345  " trims to 8 and passes the length
					// test.
					if((newPassword == null) || (newPassword.trim().length()<8) || (newPassword.trim().length()>20) || (StringUtil.isValidVZWPassword(newPassword) == false))
					{
						DialogUtil.showErrorRedxDialog(v.getContext(), LOCAL_USER_MESSAGE_NEW_PASSWORD_INVALID_FORMAT_ERROR, redxString, true);
					} else if( !newPassword.equals(confirmNewPassword) )
					{
						// This branch is reached only after the format check has passed; the
						// String.equals comparison is exact and case-sensitive.
						DialogUtil.showErrorRedxDialog(v.getContext(), LOCAL_USER_MESSAGE_PASSWORD_MISMATCH_ERROR, redxString, true);
					} else
					{
						// Only a pair that passed both checks reaches the mediator.
						forgotPasswordMediator.executeFpCreateNewPwdAction(newPassword,confirmNewPassword);
					}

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
		// The mediator is looked up again on every resume and registered through resumeMediator;
		// onPause later clears this activity from it, pairing each resume with a detach.
		forgotPasswordMediator = (ForgotPasswordMediator)getMediator(ForgotPasswordMediator.class);
		resumeMediator(forgotPasswordMediator);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	@Override
	public void onPause() {
		super.onPause();
		clearActivityFromMediator(forgotPasswordMediator);
		LogUtil.d(getScreenName(), "pause called");
	}    

	@Override
	public String getScreenName() {
		return "FpNewPasswordScreen";
	}
}
