/*
 * Collects and checks a replacement password in the forgot-password flow. onCreate fills the
 * heading, instructions and both field labels from a ForgotPwdResponseVO stored in the
 * ApplicationController session under "FpNewPasswordScreen". The Continue handler checks the two
 * entries locally and passes them to the ForgotPasswordMediator only when both checks succeed. The
 * mediator field is fetched in onResume and detached in onPause, so the handler depends on the
 * screen having been resumed before a click. Any exception during setup is logged and replaced by
 * a generic error dialog.
 */
package com.cybemex.hss.myverizonged.forgotpwd.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * 
 * FpAuthenicationLockScreen shows the Authenication Lock Screen messages and implements different user actions like Back, Main Menu.
 *
 */
public class FpAuthenicationLockScreen extends BaseAdapterActivity {
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			
			this.setContentView(R.layout.fpauthenicationlockscreen);
			// The cast and the chained getters assume the session entry exists and is a
			// ResponseVO; otherwise the exception falls to the catch block below.
			ResponseVO pageinfo= (ResponseVO)ApplicationController.getInstance().getSessionData("FpAuthenicationLockScreen");
			addHeading(pageinfo.getPageInfo().getScrnHdg());		
			
			final TextView fpautlock_txt = (TextView)findViewById(R.id.fpauthenicationlock_txt);
			for(int i=0; i<pageinfo.getPageInfo().getScrnMsgInfo().getScrnMsg().size(); i++){
				// Each message is followed by two HTML line breaks. With messages A and B, the
				// view shows A, a blank line, B, and a trailing blank line.
				fpautlock_txt.append(Html.fromHtml(pageinfo.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i)+"<br/><br/>"));
			}			
			
			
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
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.d(getScreenName(), "pause called");
	}



	@Override
	public String getScreenName() {
		return "FpAuthenicationLockScreen";
	}
}
