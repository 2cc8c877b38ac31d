/*
 * Shows the legend of the last store search. It reads the search answer cached under
 * "StoreSearchResultsScreen", puts the legend name in the subheading and the legend's message
 * lines in the message view as HTML, then sets up Back and Main Menu and hides the third menu
 * button. Nothing here fetches the answer, so it must already be cached before this screen starts.
 */
package com.cybemex.hss.myverizonged.findstore.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.findstore.vo.FindStrSrchZipRespVO;
import com.cybemex.hss.myverizonged.findstore.vo.LgndVO;

/**
 * The legend of the store search results: its name and its messages.
 */
public class StoreShowMsgScreen extends BaseAdapterActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.storeshowmsgscreen);

			// The key is the results screen's name, not this screen's, so the legend comes from
			// the same answer the results list was built from.
			FindStrSrchZipRespVO findStrSrchZipRespVO = (FindStrSrchZipRespVO) ApplicationController.getInstance()
					.getSessionData("StoreSearchResultsScreen");
			addHeading(findStrSrchZipRespVO);
			LgndVO lgndVO = findStrSrchZipRespVO.getLgnd();

			TextView subheading = (TextView) findViewById(R.id.subheading);
			subheading.setText(lgndVO.getNm());

			TextView message = (TextView) findViewById(R.id.screenmsg);
			StringBuilder text = new StringBuilder();
			// Each line gets "<br/>" after it so Html.fromHtml shows one message per line: the
			// lines "A" and "B" become "A<br/>B<br/>".
			for (String line : lgndVO.getScrnMsgInfo().getScrnMsg()) {
				text.append(line).append("<br/>");
			}
			message.setText(Html.fromHtml(text.toString()));

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			// Any failure while building the screen, such as no cached answer or no legend in it,
			// is logged and shown as an error dialog.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public String getScreenName() {
		return "StoreShowMsgScreen";
	}
}
