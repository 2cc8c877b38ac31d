/*
 * Displays one message under its heading, taken from the first entry of the ForgotPwdResponseVO
 * stored in the session under "FpResetPasswordScreen". The Continue button simply finishes the
 * activity, and Back and Main Menu are wired through the base class. The ForgotPasswordMediator is
 * fetched in onResume and detached in onPause, although nothing on this screen calls into it.
 */
package com.cybemex.hss.myverizonged.forgotpwd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.forgotpwd.mediator.ForgotPasswordMediator;
import com.cybemex.hss.myverizonged.forgotpwd.vo.ForgotPwdResponseVO;

/**
 * 
 * FpResetPasswordScreen shows the Reset Password screen and implements different user actions like Continue, Back, Main Menu.
 *
 */
public class FpResetPasswordScreen extends BaseAdapterActivity {

	private ForgotPasswordMediator forgotPasswordMediator;
	private CustomToggleButton continueBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			LogUtil.d("FpResetPasswordScreen ", " onCreate..........");
			super.onCreate(savedInstanceState);

			this.setContentView(R.layout.fpresetpasswordscreen);
			
			ForgotPwdResponseVO forgotPwdResponseVO = (ForgotPwdResponseVO)ApplicationController.getInstance().getSessionData("FpResetPasswordScreen");
			addHeading(forgotPwdResponseVO.getPageInfo().getScrnHdg());
			
			final TextView resetpwd_txt = (TextView)findViewById(R.id.fpresetpassword_txt);
			// Only index 0 is read, so any further messages are ignored. An empty list throws into
			// the catch block.
			resetpwd_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
			
			CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.fpresetpassword_btn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus); 
			continueBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Continue closes just this activity, returning to whatever activity lies
					// beneath it in the back stack.
					finish();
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
		// Looked up on every resume and registered through resumeMediator; the matching
		// clearActivityFromMediator call in onPause keeps the mediator from holding this screen
		// while it is paused.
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
		return "FpResetPasswordScreen";
	}
}
