/*
 * Collects a new e-mail address and checks it locally before sending. onCreate fills the labels
 * from the first two e-mail info entries of the cached response. Save trims both fields, checks
 * the format, then checks that both entries are equal. Only an address passing both checks reaches
 * the profile mediator, which is fetched on resume and handed back on pause.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.profile.mediator.ProfileMediator;
import com.cybemex.hss.myverizonged.profile.vo.ProfileEditEmailRespVO;

/**
 * Edit e-mail screen filled from the ProfileEditEmailRespVO cached under "EditEmailScreen": e-mail
 * info 0 labels the address and 1 the confirmation. Save checks the address and the match, then
 * sends it through the profile mediator; on success ProfileScreen shows the confirmation.
 */
public class EditEmailScreen extends BaseAdapterActivity
{
	private ProfileMediator profileMediator;
	private EditText etEmail;
	private EditText etConfirmEmail;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.editemailscreen);

			ProfileEditEmailRespVO editEmailRespVO = (ProfileEditEmailRespVO) getSessionData(getScreenName());
			addHeading(editEmailRespVO);

			TextView subheading = (TextView) findViewById(R.id.subheading);
			subheading.setText(editEmailRespVO.getPageInfo().getScrnSbHdg());

			TextView emailLabel = (TextView) findViewById(R.id.tv_email);
			// Needs at least two e-mail info entries. With fewer, get(1) throws, and the catch
			// shows the generic error dialog.
			emailLabel.setText(editEmailRespVO.getEmailInfo().get(0).getMsg());
			TextView confirmEmailLabel = (TextView) findViewById(R.id.tv_confirm_email);
			confirmEmailLabel.setText(editEmailRespVO.getEmailInfo().get(1).getMsg());

			etEmail = (EditText) findViewById(R.id.edittext_email);
			etConfirmEmail = (EditText) findViewById(R.id.edittext_confirm_email);

			CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.save_btn);
			saveBtn.initialize("Save", R.drawable.button, R.drawable.button_focus);
			saveBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Both entries are trimmed before the checks, so a trailing space in only one
					// of them does not cause a mismatch.
					String email = etEmail.getText().toString().trim();
					String confirmEmail = etConfirmEmail.getText().toString().trim();
					if (email.length() < 5 || !Patterns.EMAIL_ADDRESS.matcher(email).matches())
					{
						DialogUtil.showErrorDialog(EditEmailScreen.this, "The Email Address you entered is not in a valid format. Please enter a correct Email Address. Thank you.");
					}
					else if (!email.equals(confirmEmail))
					{
						DialogUtil.showErrorDialog(EditEmailScreen.this, "The Email Address does not match the Confirm Email Address. Please enter a correct Email Address. Thank you.");
					}
					else
					{
						// Only the trimmed address is sent. The confirmation entry serves only the
						// local comparison.
						profileMediator.executeSaveEmailAction(email);
					}
				}
			});

			CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.cancel_btn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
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
		profileMediator = (ProfileMediator) getMediator(ProfileMediator.class);
		// The mediator is set only while the screen is resumed, and that is when Save can be
		// clicked.
		resumeMediator(profileMediator);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		clearActivityFromMediator(profileMediator);
	}

	@Override
	public String getScreenName()
	{
		return "EditEmailScreen";
	}
}
