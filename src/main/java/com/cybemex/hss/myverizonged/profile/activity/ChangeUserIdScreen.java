/*
 * Collects a new user ID. onCreate fills the heading, the field label and an optional tip from the
 * cached response. Save sends the trimmed entry to the profile mediator, which is fetched on each
 * resume and handed back on pause. A setup failure is logged and replaced by the generic error
 * dialog.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.profile.mediator.ProfileMediator;
import com.cybemex.hss.myverizonged.profile.vo.ProfileEditUserIDRespVO;

/**
 * Change user ID screen filled from the ProfileEditUserIDRespVO cached under "ChangeUserIdScreen":
 * message 0 labels the field and the tip describes the format. Save sends the entry through the
 * profile mediator; the server checks it, and on success ProfileScreen shows the confirmation.
 */
public class ChangeUserIdScreen extends BaseAdapterActivity
{
	private ProfileMediator profileMediator;
	private EditText etUserId;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.changeuseridscreen);

			// A cached object of another type throws ClassCastException, which is caught below.
			ProfileEditUserIDRespVO editUserIDRespVO = (ProfileEditUserIDRespVO) getSessionData(getScreenName());
			addHeading(editUserIDRespVO);

			TextView subheading = (TextView) findViewById(R.id.subheading);
			subheading.setText(editUserIDRespVO.getPageInfo().getScrnSbHdg());

			TextView userIdLabel = (TextView) findViewById(R.id.tv_userid);
			// Only message 0 is used. An empty message list throws here, and the catch shows the
			// error dialog.
			userIdLabel.setText(editUserIDRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

			// The tip is optional. Without it, the description view keeps its layout text.
			if (editUserIDRespVO.getTipInfo() != null)
			{
				TextView desc = (TextView) findViewById(R.id.desc);
				desc.setText(editUserIDRespVO.getTipInfo().getTipMsg());
			}

			etUserId = (EditText) findViewById(R.id.edittext_userid);

			CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.save_btn);
			saveBtn.initialize("Save", R.drawable.button, R.drawable.button_focus);
			saveBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Only leading and trailing spaces are removed, so "  jdoe " is sent as
					// "jdoe". An empty entry is still sent, and any format check is left to the
					// server.
					profileMediator.executeSaveUserIdAction(etUserId.getText().toString().trim());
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
		// Refreshed on each resume so that Save always uses the mediator of the current session.
		profileMediator = (ProfileMediator) getMediator(ProfileMediator.class);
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
		// Must match the session key that onCreate reads with getSessionData.
		return "ChangeUserIdScreen";
	}
}
