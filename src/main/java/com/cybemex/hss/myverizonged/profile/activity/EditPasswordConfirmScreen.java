/*
 * Shows a password change result page from the cached response: the sub-heading, then every screen
 * message in order. It sends nothing itself and holds no mediator. Continue and Back only close
 * the screen. A setup failure is logged and replaced by the generic error dialog.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Shows the outcome of a password change, the confirmation or the server's error page, from the
 * response cached under "EditPasswordConfirmScreen". Continue closes the screen.
 */
public class EditPasswordConfirmScreen extends BaseAdapterActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.editpasswordconfirmscreen);

			ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName());
			addHeading(responseVO);

			TextView subheading = (TextView) findViewById(R.id.editpasswordconfirm_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());

			// Every message is shown, separated by blank lines.
			TextView message = (TextView) findViewById(R.id.editpasswordconfirm_txt);
			// For example, the messages ["A","B","C"] give A, break, B, break, C. Because of the
			// check against size - 1, no break follows the last message. An empty list appends
			// nothing.
			ArrayList<String> scrnMsgList = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			for (int i = 0; i < scrnMsgList.size(); i++)
			{
				// append adds to whatever text the layout view already has, instead of replacing
				// it.
				message.append(scrnMsgList.get(i));
				if (i != scrnMsgList.size() - 1)
				{
					// Html.fromHtml turns the markup into two line breaks, which makes a blank
					// line between messages.
					message.append(Html.fromHtml("<br/><br/>"));
				}
			}

			CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.editpasswordconfirm_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
			continueBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Closing the screen returns to the one beneath it. No result is handed back.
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
	public String getScreenName()
	{
		return "EditPasswordConfirmScreen";
	}
}
