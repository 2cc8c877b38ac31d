/*
 * Activity where the user types a new voice mail password twice. onCreate builds the labels and
 * input fields from the stored response. onResume looks up and resumes the VoiceMailPwdMediator,
 * and onPause detaches this activity from it. The OK handler uses the mediator field set in
 * onResume, so it depends on onResume having run. A click reads both fields, clears them and
 * passes the two strings to the mediator, which starts the set-new-password task.
 */
package com.cybemex.hss.myverizonged.vmailpwd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.vmailpwd.mediator.VoiceMailPwdMediator;

import java.util.ArrayList;

/**
 * New voice mail password screen filled from the response cached under "VoiceMailChangePwdScreen":
 * messages 0 and 1 label the password and confirmation fields. OK sends both; the server checks
 * them.
 */
public class VoiceMailChangePwdScreen extends BaseAdapterActivity
{
	/**
	 * Assigned in onResume, not onCreate, so it is null until the activity first resumes.
	 */
	private VoiceMailPwdMediator voiceMailPwdMediator;
	private EditText etPassword;
	private EditText etConfirmPassword;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.voicemailchangepwdscreen);

			ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName());
			addHeading(responseVO);

			TextView subheading = (TextView) findViewById(R.id.voicemailchangepwd_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());
			// Needs at least two messages: with fewer, get(0) or get(1) throws, and the catch
			// shows the error dialog before the fields and buttons are set up.
			ArrayList<String> scrnMsgList = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			((TextView) findViewById(R.id.voicemailchangepwd_password)).setText(scrnMsgList.get(0));
			((TextView) findViewById(R.id.voicemailchangepwd_confirmpassword)).setText(scrnMsgList.get(1));

			etPassword = (EditText) findViewById(R.id.voicemailchangepwd_passwordfield);
			etConfirmPassword = (EditText) findViewById(R.id.voicemailchangepwd_confirmpasswordfield);

			CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.voicemailchangepwd_okbtn);
			okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
			okBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					String password = etPassword.getText().toString();
					String confirmPassword = etConfirmPassword.getText().toString();
					// The fields are cleared before the request starts, so the typed passwords do
					// not stay on screen whatever the server answers. Empty input is sent as
					// entered.
					etPassword.setText("");
					etConfirmPassword.setText("");
					voiceMailPwdMediator.executeSetNewPasswordAction(password, confirmPassword);
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch(Exception e)
		{
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is looked up by its class on every resume, so the click handler uses
		// whichever instance getMediator returns at that point.
		voiceMailPwdMediator = (VoiceMailPwdMediator) getMediator(VoiceMailPwdMediator.class);
		resumeMediator(voiceMailPwdMediator);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pairs with resumeMediator in onResume: this activity is released from the mediator each
		// time it leaves the foreground and reattached when it returns.
		clearActivityFromMediator(voiceMailPwdMediator);
	}

	@Override
	public String getScreenName()
	{
		return "VoiceMailChangePwdScreen";
	}
}
