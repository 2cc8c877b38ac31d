/*
 * Builds the auto pay modify screen from an AutoPayModifyVO stored in the ApplicationController
 * session under this screen's name. It lists the current pay accounts and, when there are any, the
 * accounts available to add. Each row is a CustomListItem. A click on a row writes that account's
 * last four digits into the shared VO, then passes the VO to the mediator with a payment kind and
 * an existing or new origin. The mediator is fetched in onResume, which Android runs after
 * onCreate and before any row can be tapped, so the click handlers depend on that field. Any
 * failure while building the view is logged and shown as a generic error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayModifyMediator;
import com.cybemex.hss.myverizonged.autopay.vo.APAcctInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayModifyVO;
import com.cybemex.hss.myverizonged.autopay.vo.AvailPayInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.CurrPayInfoVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * The activity/view for the screen AutoPayModifyScreen
 */
public class AutoPayModifyScreen extends BaseAdapterActivity {

	/**
	 * Assigned in onResume rather than onCreate; the row click handlers read this field when
	 * clicked, not when the row is built.
	 */
	private AutoPayModifyMediator autoPayModifyMediator;
	/**
	 * A single VO shared by every row handler, so the last row clicked decides the account number
	 * the mediator receives.
	 */
	private AutoPayModifyVO autoPayModifyVO;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.autopaymodifyscreen);

			// The session key matches getScreenName; if the lookup returns null, the first
			// dereference below throws and control goes to the catch block.
			autoPayModifyVO = (AutoPayModifyVO) ApplicationController.getInstance().getSessionData("AutoPayModifyScreen");

			addHeading(autoPayModifyVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) findViewById(R.id.autopaymodify_subheading);
			subheading.setText(autoPayModifyVO.getPageInfo().getScrnSbHdg());

			TextView existingListHdg = (TextView) findViewById(R.id.autopaymodify_existingheading);
			// Screen messages are positional: index 0 heads the existing list and index 1 heads
			// the new list, so fewer than two messages throws into the catch.
			existingListHdg.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

			final LinearLayout existingLinearLayout = (LinearLayout) findViewById(R.id.autopaymodify_existinglist);
			// Only the first CurrPayInfo entry is read; an empty list throws
			// IndexOutOfBoundsException, which the catch below handles.
			for(int i = 0; i < autoPayModifyVO.getCurrPayInfo().get(0).getAPAcctInfo().size(); i++) {
				// Declared final inside each iteration so that each anonymous row captures its own
				// account rather than the last one.
				final APAcctInfoVO apAcctInfoVO = autoPayModifyVO.getCurrPayInfo().get(0).getAPAcctInfo().get(i);

				CustomListItem customListItem = new CustomListItem(this) {
				 		@Override
				 		public void onClick(View v) {
				 			autoPayModifyVO.setAcctNum(apAcctInfoVO.getLast4());

				 			// The type is compared without regard to case, and only ACH maps to
				 			// "check"; any other type, for example "CC", maps to "card".
				 			if(apAcctInfoVO.getType().equalsIgnoreCase("ACH")) {
				 				autoPayModifyMediator.executeModifyAutoPayAction(autoPayModifyVO, "check", "existing");				 				
				 			}
				 			else {
				 				autoPayModifyMediator.executeModifyAutoPayAction(autoPayModifyVO, "card", "existing");
				 			}
				 		}
				 };
				 // Rows in this list are labelled "Pay with " plus the account name, while the
				 // new-account list below uses the bare name.
				 customListItem.initialize("Pay with " + apAcctInfoVO.getNm(), apAcctInfoVO.getLast4(),R.drawable.list_arrow, existingLinearLayout, i, true);
			}

			TextView newListHdg = (TextView) findViewById(R.id.autopaymodify_newheading);
			newListHdg.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));

			final LinearLayout newLinearLayout = (LinearLayout) findViewById(R.id.autopaymodify_newlist);
			// With no available pay info, only the list is hidden; its heading above has already
			// been set and stays visible.
			if(autoPayModifyVO.getAvailPayInfo().size() == 0) {
				newLinearLayout.setVisibility(android.view.View.GONE);
			}
			else {
				for(int j = 0; j < autoPayModifyVO.getAvailPayInfo().get(0).getAPAcctInfo().size(); j++) {
					 final APAcctInfoVO apAcctInfoVO = autoPayModifyVO.getAvailPayInfo().get(0).getAPAcctInfo().get(j);
	
					 CustomListItem customListItem = new CustomListItem(this) {
					 	@Override
				 		public void onClick(View v) {
				 			autoPayModifyVO.setAcctNum(apAcctInfoVO.getLast4());
				 			
				 			// Four-way mapping, ignoring case: ACH gives check/new, CC gives
				 			// card/new, newACH gives check/newACH, and any other type gives
				 			// card/newCC.
				 			if(apAcctInfoVO.getType().equalsIgnoreCase("ACH")) {
								autoPayModifyMediator.executeModifyAutoPayAction(autoPayModifyVO, "check", "new");				 				
							}
							else if(apAcctInfoVO.getType().equalsIgnoreCase("CC")) {
								autoPayModifyMediator.executeModifyAutoPayAction(autoPayModifyVO, "card", "new");
							}
							else if(apAcctInfoVO.getType().equalsIgnoreCase("newACH")) {
								autoPayModifyMediator.executeModifyAutoPayAction(autoPayModifyVO, "check", "newACH");
							}
							else {
								autoPayModifyMediator.executeModifyAutoPayAction(autoPayModifyVO, "card", "newCC");
							}
				 		}
					 };
					 customListItem.initialize(apAcctInfoVO.getNm(), apAcctInfoVO.getLast4(),R.drawable.list_arrow, newLinearLayout, j, true);
				}
			}

			// The menu is set up last, so an exception earlier in onCreate skips it; button 1 goes
			// back, button 2 goes to the main menu, and button 3 is hidden.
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
		LogUtil.d(getScreenName(), "onResume called..........");
		// Refetched on every resume, so click handlers always use the mediator from the most
		// recent resume.
		autoPayModifyMediator = (AutoPayModifyMediator) getMediator(AutoPayModifyMediator.class);
		resumeMediator(autoPayModifyMediator);
	}

	/* (non-Javadoc)
	 * @see com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#getScreenName()
	 */
	@Override
	public String getScreenName() {
		return "AutoPayModifyScreen";
	}
}
