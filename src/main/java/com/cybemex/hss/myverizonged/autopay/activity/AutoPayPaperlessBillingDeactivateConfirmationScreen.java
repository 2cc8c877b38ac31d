/*
 * Shows the confirmation after paperless billing is deactivated, reading an APPBEnrollConfirmVO
 * stored in the session under this screen's name. It fills the heading, subheading, the first two
 * messages joined together, an optional third message, and the billing name and address. The OK
 * button forwards to HomeScreen through the FORWARD command, using FLAG_ACTIVITY_CLEAR_TOP. No
 * mediator is used. Failures while building the view are logged and shown as a generic error
 * dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.vo.APPBEnrollConfirmVO;
import com.cybemex.hss.myverizonged.autopay.vo.BillInfoVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * The activity/view for the screen AutoPayPaperlessBillingDeactivateConfirmationScreen
 */
public class AutoPayPaperlessBillingDeactivateConfirmationScreen extends BaseAdapterActivity {

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.autopaypaperlessbillingdeactivateconfirmationscreen);

			APPBEnrollConfirmVO apPBEnrollConfirmVO = (APPBEnrollConfirmVO) ApplicationController.getInstance().getSessionData("AutoPayPaperlessBillingDeactivateConfirmationScreen");
			// Taken once up front; the name and address views below all read from this object.
			BillInfoVO apDABillInfoVO = apPBEnrollConfirmVO.getBillInfo();

			addHeading(apPBEnrollConfirmVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivateconfirmation_subheading);
			subheading.setText(apPBEnrollConfirmVO.getPageInfo().getScrnSbHdg());

			TextView message = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivateconfirmation_txt);
			// Messages 0 and 1 are joined with two HTML line breaks and passed through
			// Html.fromHtml, so any HTML tags in the text are interpreted rather than shown
			// literally.
			message.setText(Html.fromHtml(apPBEnrollConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) + "<br/><br/>" + apPBEnrollConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)));

			TextView message2 = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivateconfirmation_txt2);
			// The third message is optional. With exactly two messages the extra view is hidden,
			// and with three or more only index 2 is shown. Fewer than two messages already throws
			// on the line above.
			if(apPBEnrollConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() < 3) {
				message2.setVisibility(android.view.View.GONE);
			}
			else {
				message2.setText(apPBEnrollConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2));
			}

			TextView name = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivateconfirmation_name);
			// The name view is hidden when the name is null or empty; the address lines below get
			// no such check.
			if(apDABillInfoVO.getNm() == null || apDABillInfoVO.getNm().equalsIgnoreCase("")) {
				name.setVisibility(android.view.View.GONE);
			}
			else {
				name.setText(apDABillInfoVO.getNm());
			}

			TextView street = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivateconfirmation_street);
			street.setText(apDABillInfoVO.getBillAddr().getStreet());

			TextView cityStateZip = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivateconfirmation_citystatezip);
			// Formats the line as "City, ST Zip", for example "Springfield, IL 62701". Through
			// string concatenation, a null part appears as the text "null".
			cityStateZip.setText(apDABillInfoVO.getBillAddr().getCity() + ", " + apDABillInfoVO.getBillAddr().getSt() + " " + apDABillInfoVO.getBillAddr().getZip());

			CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.autopaypaperlessbillingdeactivateconfirmation_okbtn);
			okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
			okBtn.setOnClickListener(new View.OnClickListener() {
		 		@Override
		 		public void onClick(View view) {
		 			// return to the home screen, clearing the screens above it
		 			Intent intent = new Intent();
					// Under Android's rule for this flag, if HomeScreen is already in the task,
					// the activities above it are finished instead of a new copy being stacked.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Navigation goes through the factory's FORWARD command with the target screen
					// name, rather than this screen starting an activity itself.
					ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					cmd.execute(AutoPayPaperlessBillingDeactivateConfirmationScreen.this,
							"HomeScreen", intent);
		 		}
			 });

			// The menu matches the other auto pay screens: button 1 goes back, button 2 goes to
			// the main menu, and button 3 is hidden.
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		}
		catch(Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/* (non-Javadoc)
	 * @see com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// No mediator is fetched or resumed here, because this screen sends no requests; its only
		// action is the forward to HomeScreen.
		LogUtil.d(getScreenName(), "onResume called..........");
	}

	/* (non-Javadoc)
	 * @see com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#getScreenName()
	 */
	@Override
	public String getScreenName() {
		return "AutoPayPaperlessBillingDeactivateConfirmationScreen";
	}
}
