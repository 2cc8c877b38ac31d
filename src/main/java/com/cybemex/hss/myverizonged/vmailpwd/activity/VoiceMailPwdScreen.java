/*
 * Activity that lists the voice mail password options from the stored response and sends the
 * chosen one to VoiceMailPwdMediator. onCreate adds one clickable row per visible profile.
 * onResume obtains and resumes the mediator and onPause detaches it, and the row clicks use the
 * mediator field set in onResume. Only the ChangeVMpassword option starts a request: the new
 * password fetch, whose voiceMailNewPwd page maps to VoiceMailChangePwdScreen.
 */
package com.cybemex.hss.myverizonged.vmailpwd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ProfileVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.vmailpwd.mediator.VoiceMailPwdMediator;

import java.util.ArrayList;

/**
 * Voice mail password screen built from the response cached under "VoiceMailPwdScreen": message 0
 * introduces the options, one row for each profile entry whose showProfile is "true".
 */
public class VoiceMailPwdScreen extends BaseAdapterActivity
{
	private VoiceMailPwdMediator voiceMailPwdMediator;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.voicemailpwdscreen);

			ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName());
			addHeading(responseVO);

			TextView subheading = (TextView) findViewById(R.id.voicemailpwd_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());
			TextView message = (TextView) findViewById(R.id.voicemailpwd_txt);
			// get(0) throws if the message list is empty, and the catch then shows the error
			// dialog.
			message.setText(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

			ArrayList<ProfileVO> options = responseVO.getProfileList().getProfile();
			LinearLayout list = (LinearLayout) findViewById(R.id.voicemailpwd_list);
			for (int index = 0; index < options.size(); index++)
			{
				// Case is ignored, and calling equalsIgnoreCase on the literal tolerates a null
				// flag. Entries with any other value, such as "false" or null, get no row.
				if ("true".equalsIgnoreCase(options.get(index).getShowProfile()))
				{
					// Copied to a final local so the anonymous row class captures this entry's
					// name on each pass of the loop.
					final String name = options.get(index).getProfileName();
					ImageView linkArrow = new ImageView(this);
					linkArrow.setImageResource(R.drawable.list_arrow);
					// The index is the position in the full profile list, hidden entries included.
					// With profiles 0 and 2 visible, the rows receive 0 and 2.
					new CustomListItem(this, options.get(index).getProfileMsg(), (View) linkArrow, list, index, true, "none")
					{
						@Override
						public void onClick(View v)
						{
							// An unrecognised name does nothing.
							if ("ChangeVMpassword".equalsIgnoreCase(name))
								voiceMailPwdMediator.executeNewPasswordAction();
						}
					};
				}
			}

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
		voiceMailPwdMediator = (VoiceMailPwdMediator) getMediator(VoiceMailPwdMediator.class);
		resumeMediator(voiceMailPwdMediator);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		clearActivityFromMediator(voiceMailPwdMediator);
	}

	@Override
	public String getScreenName()
	{
		return "VoiceMailPwdScreen";
	}
}
