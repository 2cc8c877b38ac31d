/*
 * Shows the reject message for the payment terms. onCreate reads a RejectTermsVO stored in the
 * application session under this screen's name and puts its heading, sub-heading and message on
 * the layout. Back closes the screen, and Exit redirects to the home screen with
 * FLAG_ACTIVITY_CLEAR_TOP. Any exception during setup is logged and shown as a generic error
 * dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cybemex.hss.myverizonged.payment.vo.RejectTermsVO;

public class PaymentTermsAndConditionsRejectScreen extends BaseAdapterActivity {

	private RejectTermsVO rejectTermsVO;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymenttermsandconditionsrejectscreen);
			
			/* Updating the UI with the data received from VO */
			rejectTermsVO = (RejectTermsVO) ApplicationController.getInstance().getSessionData("PaymentTermsAndConditionsRejectScreen");
			// The session key is the same string getScreenName returns. If nothing was stored,
			// rejectTermsVO is null, getHdg throws, and control jumps to the catch block.
			addHeading(rejectTermsVO.getHdg());
			
			TextView subHeading = (TextView)findViewById(R.id.paymenttermsandconditionsreject_subheading);
			subHeading.setText(rejectTermsVO.getSubHdg());
			
			TextView txtMsg = (TextView)findViewById(R.id.paymenttermsandconditionsreject_txt);
			txtMsg.setText(rejectTermsVO.getMsg());
			
			/*Back Button:-Call finish()*/
			CustomToggleButton backBtn = (CustomToggleButton) findViewById(R.id.paymenttermsandconditionsreject_backbtn);
			backBtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			backBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {
                    // finish closes only this activity, so the user returns to whichever activity
                    // lies beneath it in the back stack.
                    finish();
                }
            });

			/*Exit Button:- If clicked, go back to the Home Screen*/
			CustomToggleButton exitBtn = (CustomToggleButton) findViewById(R.id.paymenttermsandconditionsreject_exitbtn);
			exitBtn.initialize("Exit", R.drawable.button, R.drawable.button_focus);
			exitBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {

                    Intent intent = new Intent();
                    // FLAG_ACTIVITY_CLEAR_TOP goes in the intent handed to the redirect. When the
                    // home screen is started with it and already exists in the task, the
                    // activities above it, this one included, are closed rather than a new copy
                    // being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
                    // The REDIRECT command is looked up on each click, and the target is named by
                    // the screen-name string "HomeScreen" rather than by a class.
                    cmd.execute(PaymentTermsAndConditionsRejectScreen.this, "HomeScreen",intent);
                }
            });

			/*Menu Button*/
			setMenuButton1Text("Back");
			// Menu button 1 gets the base class's back/cancel handling, and buttons 2 and 3 are
			// hidden, so Back is the only menu action.
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			hideMenuButton2And3();
		} catch (Exception e) {
				LogUtil.pst(e);
				// A failure at any step stops the wiring of every later button and leaves the
				// views set before it in place.
				DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/** Called when the activity will start interacting with the user. */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
	}

	@Override
	public String getScreenName() {
		// Also used as the log tag in onResume.
		return "PaymentTermsAndConditionsRejectScreen";
	}
}
