/*
 * Activity that shows the outcome of turning off automatic payment and lets the user return to the
 * home screen. onCreate reads an APDAConfirmVO stored in the ApplicationController session under
 * this screen's own name. It fills the heading, sub-heading and message text from that object's
 * page info, and shows the billing name and address only when bill info is present. Any exception
 * while building the screen, such as missing session data or too few messages, is logged and
 * replaced by a generic error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.vo.APDAConfirmVO;
import com.cybemex.hss.myverizonged.autopay.vo.BillInfoVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

public class AutoPayDeactivateConfirmationScreen extends BaseAdapterActivity  {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.autopaydeactivateconfirmationscreen);
			
			ApplicationController appController = ApplicationController.getInstance();
			// The session key is the same string getScreenName returns; if nothing is stored, the
			// next line fails and control goes to the catch block.
			APDAConfirmVO apDAConfirmVO = (APDAConfirmVO) appController.getSessionData("AutoPayDeactivateConfirmationScreen");
			BillInfoVO apDABillInfoVO = apDAConfirmVO.getBillInfo();
			addHeading(apDAConfirmVO.getPageInfo().getScrnHdg());					
			TextView subheading = (TextView) findViewById(R.id.autopaydeactivateconfirmation_subheading);
			subheading.setText(apDAConfirmVO.getPageInfo().getScrnSbHdg());
			TextView message = (TextView) findViewById(R.id.autopaydeactivateconfirmation_txt);
			// Needs at least two messages, joined by two HTML line breaks; with only one, get(1)
			// throws and the error dialog is shown instead of the screen.
			message.setText(Html.fromHtml(apDAConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)+"<br/><br/>"+apDAConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)));
			TextView message2 = (TextView) findViewById(R.id.autopaydeactivateconfirmation_txt2);
			TextView name = (TextView) findViewById(R.id.autopaydeactivateconfirmation_name);
			TextView street = (TextView) findViewById(R.id.autopaydeactivateconfirmation_street);
			TextView cityStateZip = (TextView) findViewById(R.id.autopaydeactivateconfirmation_citystatezip);
			
			if (apDABillInfoVO != null) {
				// A third message appears only when bill info exists and the list holds more than
				// two entries; without bill info, this text and the whole address block are
				// hidden.
				if (apDAConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 2)
					message2.setText(apDAConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2));
				// A null or empty name hides the view instead of leaving a blank line.
				if (apDABillInfoVO.getNm() != null && !apDABillInfoVO.getNm().equalsIgnoreCase(""))
					name.setText(Html.fromHtml(apDABillInfoVO.getNm()));
				else
					name.setVisibility(View.GONE);
				street.setText(Html.fromHtml(apDABillInfoVO.getBillAddr().getStreet()));
				// Built as city, comma, state, space, zip; for example city "A", state "B" and zip
				// "C" show "A, B C". Unlike the street, these parts are not parsed as HTML.
				cityStateZip.setText(apDABillInfoVO.getBillAddr().getCity() + ", " +
									 apDABillInfoVO.getBillAddr().getSt() + " " +
									 apDABillInfoVO.getBillAddr().getZip());
			} else {
				message2.setVisibility(View.GONE);
				name.setVisibility(View.GONE);
				street.setVisibility(View.GONE);
				cityStateZip.setVisibility(View.GONE);
			}
			
			CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.apdeactivateconfirmationscreen_okbtn);
			okBtn.initialize("OK",  R.drawable.button, R.drawable.button_focus);
			okBtn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					Intent intent = new Intent();
					// With CLEAR_TOP, Android closes the activities stacked above an existing home
					// screen instead of adding a new one on top of this flow.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Navigation goes through the FORWARD command from ObjectFactory, with the
					// target screen given by name.
					ICommand command = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					command.execute(AutoPayDeactivateConfirmationScreen.this, "HomeScreen", intent);					
				}
			});
			
			// Bottom menu: the first button goes back, the second goes to the main menu, and the
			// third is hidden.
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1); 
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2); 
			hideMenuButton3();
		}
		catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(AutoPayDeactivateConfirmationScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}
	
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
    }
    
    public String getScreenName() {
		return "AutoPayDeactivateConfirmationScreen";
	}

}
