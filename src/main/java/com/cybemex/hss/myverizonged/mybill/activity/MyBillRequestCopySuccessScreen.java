/*
 * Shows the confirmation after a bill copy request, filling the heading, subheading and an
 * HTML-rendered message from the response stored in session data under this screen's name. The OK
 * button sends the user to "HomeScreen" through the forward command, with the clear-top flag set
 * on the intent. Any exception during setup is logged and a generic error dialog is shown.
 */
package com.cybemex.hss.myverizonged.mybill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.mybill.vo.ReqCopyOfLastBillVO;

public class MyBillRequestCopySuccessScreen extends BaseAdapterActivity {	

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mybillrequestcopysuccessscreen);
			
			final ReqCopyOfLastBillVO requestCopyofLastBillVO = (ReqCopyOfLastBillVO) ApplicationController.getInstance().getSessionData("MyBillRequestCopySuccessScreen");
			
			addHeading(requestCopyofLastBillVO.getPageInfo().getScrnHdg());
			
			final TextView subheading = (TextView)findViewById(R.id.mybillrequestcopysuccess_subheading);
			subheading.setText(requestCopyofLastBillVO.getPageInfo().getScrnSbHdg());
			
			final TextView message = (TextView)findViewById(R.id.mybillrequestcopysuccess_txt);
			// Html.fromHtml renders markup in the message string, such as line breaks and bold
			// text, instead of showing the tags.
			message.setText(Html.fromHtml(requestCopyofLastBillVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			
			final CustomToggleButton okBtn = (CustomToggleButton)findViewById(R.id.mybillrequestcopysuccess_okbtn);
			okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
			okBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {			
					Intent intent = new Intent();
					// With FLAG_ACTIVITY_CLEAR_TOP, if the home activity is already in the task,
					// the activities above it are finished instead of stacking another copy on
					// top.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					// The forward command receives this activity as context, the target screen
					// name and the prepared intent.
					cmd.execute(MyBillRequestCopySuccessScreen.this, "HomeScreen", intent);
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

	/**
	 * Unlike the other bill screens, no mediator is fetched here, because no control on this
	 * screen calls one.
	 */
	@Override	
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
	}
	
	@Override
	public String getScreenName() {
		return "MyBillRequestCopySuccessScreen";
	}
}
