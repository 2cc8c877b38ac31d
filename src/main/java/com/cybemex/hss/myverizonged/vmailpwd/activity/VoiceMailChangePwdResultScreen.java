/*
 * Activity that shows the server's result page for a voice mail password change. onCreate reads
 * the response stored for this screen, fills the heading, subheading and message text, then wires
 * Back and Main Menu. Any exception during setup, such as a null response or page info, is logged
 * and shown as an error dialog instead of a partly built screen.
 */
package com.cybemex.hss.myverizonged.vmailpwd.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Shows the result of a voice mail password change from the response cached under
 * "VoiceMailChangePwdResultScreen": every message, separated by blank lines.
 */
public class VoiceMailChangePwdResultScreen extends BaseAdapterActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.voicemailpwdchangeresultscreen);

			// The cast expects a ResponseVO under this screen's key; any other type throws
			// ClassCastException, which the catch below handles.
			ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName());
			addHeading(responseVO);

			TextView subheading = (TextView) findViewById(R.id.voicemailpwdchangeresult_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());
			TextView message = (TextView) findViewById(R.id.voicemailpwdchangeresult_txt);
			ArrayList<String> scrnMsgList = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			for (int i = 0; i < scrnMsgList.size(); i++)
			{
				message.append(scrnMsgList.get(i));
				// A separator goes only between messages: three messages give m0, break, m1,
				// break, m2 with no trailing gap, and an empty list leaves the view empty.
				if (i != scrnMsgList.size() - 1)
				{
					message.append(Html.fromHtml("<br/><br/>"));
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
	public String getScreenName()
	{
		// Same string as the screen named in VoiceMailPwdSetNewPasswordTask's page mapping, and
		// the session key onCreate reads.
		return "VoiceMailChangePwdResultScreen";
	}
}
