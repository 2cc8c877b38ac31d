/*
 * Shows an error page from a ResponseVO kept in session data under this screen's name. The heading
 * comes from page info, and the message comes from the page's screen message string, falling back
 * to the error info's user message. A Close button finishes the activity, and menu buttons offer
 * Back and Main Menu; any setup exception is logged and shown as an error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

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
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * This class launches 'PaymentAccountErrorScreen'.
 * 
 */
public class PaymentAccountErrorScreen extends BaseAdapterActivity{

	/**
	 * This method loads layout with heading and text.Creates close button.add click listener to it
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{	
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentaccounterrorscreen);
			// If there is no session entry, the next line throws and the catch shows the error
			// dialog.
			ResponseVO responseVO = (ResponseVO)ApplicationController.getInstance().getSessionData("PaymentAccountErrorScreen");
			addHeading(responseVO.getPageInfo().getScrnHdg());
			TextView message = (TextView)findViewById(R.id.paymentaccounterror_txt);
			// The page message takes precedence over the error message, and both are rendered as
			// HTML. If neither is present, the text view keeps its layout default.
			if(responseVO.getPageInfo().getScrnMsgInfo() != null && responseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null){
				message.setText(Html.fromHtml(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}else if(responseVO.getErrInfo() != null && responseVO.getErrInfo().getErrUsrMsg() != null){
				message.setText(Html.fromHtml(responseVO.getErrInfo().getErrUsrMsg()));
			}

			CustomToggleButton closeBtn = (CustomToggleButton)findViewById(R.id.paymentaccounterror_closebtn);
			closeBtn.initialize("Close", R.drawable.button, R.drawable.button_focus);
			// Close only finishes this activity.
			closeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			// Menu button 1 acts as Back and button 2 opens the main menu; button 3 is hidden.
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		}catch(Exception e) {
			// Covers any failure above, including missing page info, leaving partly set up views
			// under the dialog.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}	
	}


	/**
	 * This method will call onresume of super class
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public String getScreenName() {
		return "PaymentAccountErrorScreen";
	}

}
