/*
 * Shows the autopay enrollment choices. The screen reads the management VO that was stored in
 * session data under this screen's name. It lists one clickable row for each account in the first
 * available-payment entry, or shows a message when there are no payment entries. A row click turns
 * the account type into a method ("check" or "card") and a mode ("existing" or "new") and passes
 * them to the mediator. The mediator is fetched in onResume, so clicks use whatever onResume last
 * assigned. The back key and the Back button share one rule: forward to ManageMyVerizonScreen with
 * clear-top when the heading is the registration title, otherwise finish.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayEnrollMediator;
import com.cybemex.hss.myverizonged.autopay.vo.APAcctInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayManageVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

public class AutoPayEnrollScreen extends BaseAdapterActivity {

	/**
	 * Reassigned on every onResume. Row clicks can only happen after onResume has run, so they
	 * always see a mediator.
	 */
	private AutoPayEnrollMediator autoPayEnrollMediator;
	/**
	 * Assigned in onCreate from session data. It stays null if the lookup returns nothing, which
	 * is why onKeyDown tests it before use.
	 */
	private AutoPayManageVO autoPayManageVO;

	@Override
	public String getScreenName() {
		return "AutoPayEnrollScreen";
	}

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		try {
			super.onCreate(pSavedInstanceState);
			setContentView(R.layout.autopayenrollscreen);

			// Get VO Object
			autoPayManageVO = (AutoPayManageVO) ApplicationController.getInstance()
					.getSessionData("AutoPayEnrollScreen");

			// Any exception from here on lands in the catch below. That includes a null VO and a
			// missing list entry, and the catch logs it and shows a generic error dialog.
			addHeading(autoPayManageVO.getPageInfo().getScrnHdg());

			final TextView _subHdg = (TextView) findViewById(R.id.autopayenroll_subheading);
			_subHdg.setText(autoPayManageVO.getPageInfo().getScrnSbHdg());

			final LinearLayout _list = (LinearLayout) findViewById(R.id.autopayenroll_list);
			final TextView _noAccounts = (TextView) findViewById(R.id.autopayenroll_noaccounts);
			// Only the outer payment list is checked for emptiness. In that case the list view is
			// hidden and the first screen message fills the no-accounts text.
			if (autoPayManageVO.getAvailPayInfo().size() == 0) {
				_list.setVisibility(View.GONE);
				_noAccounts.setText(autoPayManageVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
			} else {
				_noAccounts.setVisibility(View.GONE);
				// Only the accounts of the first available-payment entry are shown. The loop index
				// i becomes each row's position.
				for (int i = 0; i < autoPayManageVO.getAvailPayInfo().get(0).getAPAcctInfo().size(); i++) {

					// Declared final so each anonymous click handler captures its own row's
					// account.
					final APAcctInfoVO apAcctInfoVO = autoPayManageVO.getAvailPayInfo().get(0).getAPAcctInfo().get(i);
					// The anonymous item overrides onClick. It is then initialized with the
					// account name as title, the last four digits, the arrow drawable, the parent
					// list, the position and true.
					new CustomListItem(this) {
						@Override
						public void onClick(View pView) {
							// Type matching ignores case. "ACH" maps to check/existing and "CC" to
							// card/existing, both with the last four digits. "newACH" maps to
							// check/new with an empty last four. Any other type maps to card/new.
							// For example, type "cc" with last four "1234" calls
							// executeAutoPayAction("card", "existing", "1234").
							if (apAcctInfoVO.getType().equalsIgnoreCase("ACH")) {
								autoPayEnrollMediator.executeAutoPayAction(
										"check",
										"existing",
										apAcctInfoVO.getLast4());
							} else if (apAcctInfoVO.getType().equalsIgnoreCase("CC")) {
								autoPayEnrollMediator.executeAutoPayAction(
										"card",
										"existing",
										apAcctInfoVO.getLast4());
							} else if (apAcctInfoVO.getType().equalsIgnoreCase("newACH")) {
								autoPayEnrollMediator.executeAutoPayAction(
										"check",
										"new",
										"");
							} else {
								autoPayEnrollMediator.executeAutoPayAction(
										"card",
										"new",
										"");
							}
						}
					}.initialize(apAcctInfoVO.getNm(), apAcctInfoVO.getLast4(), R.drawable.list_arrow, _list, i, true);
				}
			}

			// Custom Menu Back Button Setup.
			setMenuButton1Text("Back");
			// Uses this class's own handler below, not the base one, so the Back button follows
			// the same forward-or-finish rule as the back key.
			addBackBtnOnClick(R.id.menulayout_btn1);

			// Both branches label button 2 "Main Menu". Only the click handler differs: the
			// registration heading gets the setup-wizard main-menu handler.
			if (autoPayManageVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration")) {
				setMenuButton2Text("Main Menu");
				addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn2);
			} else {
				setMenuButton2Text("Main Menu");
				addMainMenuBtnOnClick(R.id.menulayout_btn2);
			}
			hideMenuButton3();
		} catch (Exception pE) {
			LogUtil.pst(pE);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// onKeyDown method to clear the current screen's session data and navigate back.
	// ---------------------------------------------------------------------------------------------------
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			// The screen's session data is cleared before navigating, whichever branch runs.
			appController.clearCurrentScreenSessionData(getScreenName());
			if (autoPayManageVO != null
					&& autoPayManageVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration")) {
				Intent _intent = new Intent();
				// The clear-top flag travels with the intent given to the forward command, along
				// with the target screen name.
				_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
				cmd.execute(this, "ManageMyVerizonScreen", _intent);
			} else {
				finish();
			}
		}
		// The superclass handler still runs for every key, the back key included, after the
		// handling above.
		return super.onKeyDown(pKeyCode, pEvent);
	}

	// ---------------------------------------------------------------------------------------------------
	// addBackBtnOnClick method to navigate back from this screen.
	// ---------------------------------------------------------------------------------------------------
	public void addBackBtnOnClick(int pR_id_button) {
		final TextView _button = (TextView) findViewById(pR_id_button);
		_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View pView) {
				// The heading is read at click time, so the VO must have been set by onCreate.
				if (autoPayManageVO.getPageInfo().getScrnHdg().equalsIgnoreCase("My Verizon Registration")) {
					Intent _intent = new Intent();
					_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					cmd.execute(AutoPayEnrollScreen.this,
							"ManageMyVerizonScreen", _intent);
				} else {
					finish();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		autoPayEnrollMediator = (AutoPayEnrollMediator) getMediator(AutoPayEnrollMediator.class);
		resumeMediator(autoPayEnrollMediator);
	}

}
