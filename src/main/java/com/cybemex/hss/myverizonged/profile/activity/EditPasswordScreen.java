/*
 * Builds the edit-password form from the ResponseVO cached in the session under this screen's
 * name, taking the sub-heading and field labels from its page info. On Save the three entries are
 * read, the fields are emptied, and the entries go to EditPasswordMediator. The mediator is
 * fetched in onResume and detached in onPause, so the Save listener set in onCreate uses whichever
 * mediator the latest onResume stored. Any exception while building is logged and shown as an
 * error dialog.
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
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.profile.mediator.EditPasswordMediator;

import java.util.ArrayList;

/**
 * Edit password screen with current, new and confirm fields, filled from the response cached under
 * "EditPasswordScreen". Save sends the three entries through the edit password mediator; the
 * server checks them and answers with the confirmation or the error page.
 */
public class EditPasswordScreen extends BaseAdapterActivity
{
	/**
	 * Null until the first onResume; onPause passes it to clearActivityFromMediator.
	 */
	private EditPasswordMediator editPasswordMediator;
	private EditText etCurrentPassword;
	private EditText etNewPassword;
	private EditText etConfirmPassword;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.editpasswordscreen);

			// The key comes from getScreenName(), so the two must stay in step; a null response
			// makes the getPageInfo call below throw, and the catch shows the error dialog.
			ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName());
			addHeading(responseVO);

			TextView subheading = (TextView) findViewById(R.id.editpassword_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());

			// Message 0 is the introduction; messages 1 to 3 label the three fields.
			ArrayList<String> scrnMsgList = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			int[] labels = { R.id.editpassword_txt, R.id.editpassword_currentpassword, R.id.editpassword_newpassword,
					R.id.editpassword_confirmpassword };
			// Stops at the shorter of the four label ids and the message list: with two messages,
			// only the introduction and the current-password label get text, and the other two
			// keep their layout text.
			for (int i = 0; i < labels.length && i < scrnMsgList.size(); i++)
			{
				((TextView) findViewById(labels[i])).setText(scrnMsgList.get(i));
			}

			etCurrentPassword = (EditText) findViewById(R.id.editpassword_currentpasswordfield);
			etNewPassword = (EditText) findViewById(R.id.editpassword_newpasswordfield);
			etConfirmPassword = (EditText) findViewById(R.id.editpassword_confirmpasswordfield);

			CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.editpassword_savebtn);
			saveBtn.initialize("Save", R.drawable.button, R.drawable.button_focus);
			saveBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// All three values are read before any field is cleared, because setText("")
					// would otherwise empty what is sent.
					String currentPassword = etCurrentPassword.getText().toString();
					String newPassword = etNewPassword.getText().toString();
					String confirmPassword = etConfirmPassword.getText().toString();
					// The fields are emptied before the request goes out, so they are blank
					// whatever the server answers.
					etCurrentPassword.setText("");
					etNewPassword.setText("");
					etConfirmPassword.setText("");
					editPasswordMediator.executeModifyPasswordAction(currentPassword, newPassword, confirmPassword);
				}
			});

			// Button 1 goes back, button 2 opens the main menu and button 3 is hidden.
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
		// The mediator is looked up by class on each resume, so the field is refreshed after every
		// pause.
		editPasswordMediator = (EditPasswordMediator) getMediator(EditPasswordMediator.class);
		resumeMediator(editPasswordMediator);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pairs with resumeMediator in onResume.
		clearActivityFromMediator(editPasswordMediator);
	}

	@Override
	public String getScreenName()
	{
		return "EditPasswordScreen";
	}
}
