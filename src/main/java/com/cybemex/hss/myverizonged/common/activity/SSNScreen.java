package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.mediator.SSNMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * This class presents an UI screen where the user must enter his/her SSN. The
 * UI consists of 
 * 
 * 1) Four digit EditText for SSN 2) Continue Button.
 * 
 * When the user clicks Continue button, the call is initiated to 
 * SSNMediator via which a request to service is initiated.
 * 
 */
public class SSNScreen extends BaseAdapterActivity {

	/**
	 * User message for generic errors
	 */
	private static final String LOCAL_USER_MESSAGE_GENERIC_ERROR = "Invalid input. Please re-enter.";

	/**
	 * User message for SSN errors
	 */
	private static final String LOCAL_USER_MESSAGE_SSN_ERROR = "SSN is incorrect. Please re-enter.";

	/**
	 * User message for TAX error
	 */
	private static final String LOCAL_USER_MESSAGE_TAX_ID_ERROR = "TAX ID is incorrect. Please re-enter.";

	/**
	 * Continue button
	 */
	private CustomToggleButton continueButton;

	/**
	 * ResponseVO which is currently being displayed
	 */
	private ResponseVO responseVO;

	/**
	 * The mediator for communicating with the SSN validation controller
	 */
	private SSNMediator ssnMediator;

	/**
	 * Task which the SSN screen is going to perform.
	 */
	private String task;

	/**
	 * SSN EditText object.
	 */
	EditText etSSN = null;

	/**
	 * onCreate() is created when new instance of this screen is launched for
	 * the first time.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {

			LogUtil.d(getScreenName(), " onCreate..........");
			super.onCreate(savedInstanceState);

			setContentView(R.layout.ssnscreen);
			// Both values come from session data under fixed keys. A null ResponseVO throws on the
			// next line, and that exception ends in the generic error dialog.
			responseVO = (ResponseVO) getSessionData("SSNScreen");
			task = (String) getSessionData("task");
			addHeading(responseVO.getPageInfo().getScrnHdg());

			// Screen messages are optional. Only the first two entries are shown, each in its own
			// label and rendered as HTML. A label is made visible only when its entry exists and
			// is not null.
			if (responseVO.getPageInfo().getScrnMsgInfo() != null) {

				ArrayList<String> scrnMsgList = responseVO.getPageInfo()
						.getScrnMsgInfo().getScrnMsg();

				int size = scrnMsgList.size();

				if (size > 0 && scrnMsgList.get(0) != null) {
					TextView tvWarning1 = (TextView) findViewById(R.id.warninglabel1);
					tvWarning1.setVisibility(View.VISIBLE);
					tvWarning1.setText(Html.fromHtml(scrnMsgList.get(0)));
				}

				if (size > 1 && scrnMsgList.get(1) != null) {
					TextView tvWarning2 = (TextView) findViewById(R.id.warninglabel2);
					tvWarning2.setVisibility(View.VISIBLE);
					tvWarning2.setText(Html.fromHtml(scrnMsgList.get(1)));
				}
			}

			etSSN = (EditText) findViewById(R.id.ssndata);

			// This local variable hides the continueButton field, so this method does not assign
			// the field.
			CustomToggleButton continueButton = (CustomToggleButton) findViewById(R.id.ssn_continuebtn);
			continueButton.initialize("Continue", R.drawable.button,
					R.drawable.button_focus);
			continueButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String ssn = etSSN.getText().toString();
					// The field is cleared before the input is checked, so the user must retype a
					// rejected entry in full.
					etSSN.setText("");

					// Only the trimmed length is checked, and it must be exactly four characters.
					// For example, " 1234 " passes, and the untrimmed text is what the mediator
					// receives.
					if (ssn == null || ssn.trim().length() != 4) {
						
						// Determine what to show in the error message
						String errorMessage = getUserFriendlyMessage(responseVO.getPageInfo().getScrnHdg());
						
						DialogUtil.showErrorDialog(SSNScreen.this, errorMessage);
					} else {

						// ssnMediator is assigned in onResume, which runs before the user can tap
						// the button.
						ssnMediator.executeValidateSSNAction(task, ssn);
					}
				}
			});

			// Button 1 is wired as Back and button 2 as Main Menu. Button 3 is hidden.
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch (Exception e) {

			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. "
									+ "We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * This method returns the user friendly message for the error to be
	 * displayed based on the screen heading.
	 * 
	 * @param screenHeading
	 * @return
	 */
	private static String getUserFriendlyMessage(String screenHeading) {
		
		// Determine what to show in the error message
		String errorMessage = (screenHeading != null && screenHeading
				.toUpperCase().indexOf("SSN") > -1) ? LOCAL_USER_MESSAGE_SSN_ERROR
				: (screenHeading != null && screenHeading.toUpperCase()
						.indexOf("TAX") > -1) ? LOCAL_USER_MESSAGE_TAX_ID_ERROR
						: LOCAL_USER_MESSAGE_GENERIC_ERROR;
		
		// The heading is matched without regard to case, and "SSN" is tested before "TAX". For
		// example, "Enter ssn or tax id" gives the SSN message, and a null heading gives the
		// generic message.
		return errorMessage;
	}

	/**
	 * onResumed i.e., create user interaction is established. If paused
	 * previously, this resumes the gui updates. If stopped previously, this
	 * refreshes all gui elements.
	 */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");

		// Get the mediator for SSN validation
		ssnMediator = (SSNMediator) getMediator(SSNMediator.class);

		// This is paired with clearActivityFromMediator in onPause. The mediator is fetched again
		// on every resume, so keep the two calls in step.
		resumeMediator(ssnMediator);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	/**
	 * Resumed but user no longer interacting will be paused. This activity is
	 * partially obscured and may not get any events. You must clear any
	 * resources used exclusive to this activity (such as counters, file read
	 * handle, gps handle, exclusive access handlers)
	 */
	@Override
	public void onPause() {
		super.onPause();

		// Removes the activity from the mediator on pause
		clearActivityFromMediator(ssnMediator);

		LogUtil.d(getScreenName(), "pause called");
	}

	/**
	 * The screen name of this screen
	 * 
	 * @return
	 */
	@Override
	public String getScreenName() {
		return "SSNScreen";
	}
}
