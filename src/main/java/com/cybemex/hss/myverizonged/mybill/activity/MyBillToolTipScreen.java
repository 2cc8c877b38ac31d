/*
 * Shows bill tips under the fixed heading "Tips", using the response stored in session data under
 * this screen's name. The screen heading from the response becomes the subheading, and the message
 * entries are appended one after another with blank-line breaks between them. OK clears this
 * screen's session data and closes the activity. The mediator is fetched and resumed in onResume.
 */
package com.cybemex.hss.myverizonged.mybill.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.mybill.mediator.MyBillMediator;
import com.cybemex.hss.myverizonged.mybill.vo.GetMyBillTipRespVO;

public class MyBillToolTipScreen extends BaseAdapterActivity {
	
	private GetMyBillTipRespVO getMyBillTipRespVO;
	private MyBillMediator myBillMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mybilltooltipscreen);
			this.getMyBillTipRespVO = (GetMyBillTipRespVO) ApplicationController.getInstance().getSessionData("MyBillToolTipScreen");
			addHeading("Tips");
			
			TextView subheading = (TextView)findViewById(R.id.mybilltooltip_subheading);
			subheading.setText(getMyBillTipRespVO.getPageInfo().getScrnHdg());
			
			final TextView message = (TextView)findViewById(R.id.mybilltooltip_txt);
			
			// The length is read once; the check below adds a separator after every entry but the
			// last, so three tips get two separators.
			final int len = getMyBillTipRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size();
			for (int i = 0; i < len; i++) {
				// Entries are appended as plain strings, so any tags inside them show as text;
				// only the separator is parsed as HTML.
				message.append(getMyBillTipRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i));			
				if (i != len - 1) {
					// Html.fromHtml turns the break tags into line breaks before they are
					// appended.
					message.append(Html.fromHtml("<br/><br/>"));
				}
			}
			
			final CustomToggleButton okBtn = (CustomToggleButton)findViewById(R.id.mybilltooltip_okbtn);
			okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
			okBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Clearing comes before finish, so this screen's response no longer stays in
					// session data once the screen closes.
					appController.clearCurrentScreenSessionData(getScreenName());
					MyBillToolTipScreen.this.finish();
				}			
			});
            
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");					
		}
		
	}

	@Override	
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		myBillMediator = (MyBillMediator)getMediator(MyBillMediator.class);
		resumeMediator(myBillMediator);	    
	}
	
	@Override
	public String getScreenName() {
		return "MyBillToolTipScreen";
	}
}
