/*
 * Challenges the user with a secret question during forgot password. onCreate reads a
 * ForgotPwdResponseVO stored in the session under "FpSecretQuestionScreen" and uses message 0 as
 * the instruction and message 1 as the question text. The Continue handler passes a non-empty
 * answer to the ForgotPasswordMediator. The mediator reference is refreshed in onResume and this
 * activity is cleared from it in onPause, so clicks rely on a prior resume.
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
import com.cybemex.hss.myverizonged.forgotpwd.mediator.ForgotPasswordMediator;
import com.cybemex.hss.myverizonged.forgotpwd.vo.ForgotPwdResponseVO;

/**
 * FpSecretQuestionScreen activity
 * Forgot password screen where the user is challenged with the secret question.
 */
public class FpSecretQuestionScreen extends BaseAdapterActivity {
	/**
	 * Shown when Continue is pressed with an empty answer field.
	 */
	private static final String LOCAL_USER_MESSAGE_EMPTY_FIELD_ERROR = "Please enter valid answer.";
	private ForgotPasswordMediator forgotPasswordMediator;
	private EditText etAnswer;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			this.setContentView(R.layout.fpsecretquestionscreen);

			ForgotPwdResponseVO forgotPwdResponseVO = (ForgotPwdResponseVO)ApplicationController.getInstance().getSessionData("FpSecretQuestionScreen");
			addHeading(forgotPwdResponseVO.getPageInfo().getScrnHdg());

			final TextView sqscreen_txt = (TextView)findViewById(R.id.fpsecretquestion_txt);
			// Message 0 goes through Html.fromHtml, so it may carry markup, while message 1 below
			// is set as plain text. The trailing "<br/>" separates the instruction from the
			// question label.
			sqscreen_txt.setText(Html.fromHtml(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)+"<br/>"));

			final TextView sqscreen_question_txt = (TextView)findViewById(R.id.fpsecretquestion_question);
			sqscreen_question_txt.setText(forgotPwdResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));

			etAnswer = (EditText)findViewById(R.id.fpsecretquestion_questionfield);

			CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.fpsecretquestion_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus); 
			continueBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String answer = etAnswer.getText().toString();
					// The field is cleared before the check, so a rejected or submitted answer
					// must be retyped on the next attempt.
					etAnswer.setText("");
					// Only a zero-length answer is rejected. The text is not trimmed, so an answer
					// of spaces alone is passed on as typed.
					if((answer == null) || (answer == null) || answer.length()==0)
					{
						DialogUtil.showErrorDialog(v.getContext(), LOCAL_USER_MESSAGE_EMPTY_FIELD_ERROR); 
					} else {
						// The answer goes to the mediator exactly as entered, without trimming or
						// case changes.
						forgotPasswordMediator.executeValidateSecretQuestionAction(answer);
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
		// Fetched on every resume and registered through resumeMediator; onPause clears this
		// activity from the same instance.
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
		return "FpSecretQuestionScreen";
	}
}
