/*
 * Shows the delete confirmation page from a ResponseVO in session data: a heading, a subheading,
 * two messages joined as HTML, an Edit button and a note. Edit asks EditAccountMediator to go back
 * to editing, and the mediator is fetched in onResume. The back key clears this screen's session
 * data and forwards to the account overview with a refresh flag.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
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
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.payment.mediator.EditAccountMediator;

public class EditAccountDeleteConfirmScreen extends BaseAdapterActivity {

	private EditAccountMediator editAccountMediator;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.editaccountdeleteconfirmscreen);

			ResponseVO responseVO = (ResponseVO) ApplicationController.getInstance()
					.getSessionData(getScreenName());
			addHeading(responseVO.getPageInfo().getScrnHdg());
			TextView subheading = (TextView) this
					.findViewById(R.id.editaccountdeleteconfirm_subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());
			TextView headingTxt = (TextView) this
					.findViewById(R.id.editaccountdeleteconfirm_txt);
			// Needs at least three screen messages: 0 and 1 are joined by a <br/> and parsed as
			// HTML, and 2 becomes the plain-text note; with fewer, this throws and shows the
			// generic dialog.
			headingTxt.setText(Html.fromHtml(responseVO.getPageInfo()
					.getScrnMsgInfo().getScrnMsg().get(0)
					+ "<br/>"
					+ responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
							.get(1)));

			CustomToggleButton editBtn = (CustomToggleButton) findViewById(R.id.editaccountdeleteconfirm_editbtn);
			editBtn.initialize("Edit", R.drawable.button, R.drawable.button_focus);

			editBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Runs only after onResume has set the mediator, since clicks reach a resumed
					// screen.
					editAccountMediator.executeBackToEditAction();
				}
			});
			TextView note = (TextView) this
					.findViewById(R.id.editaccountdeleteconfirm_notetxt);
			note.setText(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
					.get(2));

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			hideMenuButton2And3();

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		editAccountMediator = (EditAccountMediator) getMediator(EditAccountMediator.class);
		resumeMediator(editAccountMediator);
	}

	// Back returns to a refreshed account overview
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Cleared first, so this screen's session data is gone before the overview is shown.
			appController.clearCurrentScreenSessionData(getScreenName());
			Intent screenIntent = new Intent();
			// With CLEAR_TOP, starting an overview that is already in the task closes the
			// activities above it, including this one.
			screenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The Refresh extra is set to true for the overview to read.
			screenIntent.putExtra(
					"com.cybemex.hss.myverizonged.payment.Refresh", true);
			ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
			cmd.execute(this,
					"PaymentAccountOverviewScreen",
					screenIntent);

		}
		// The key is passed to the base class in every case, so its back handling still runs after
		// the forward.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public String getScreenName() {
		return "EditAccountDeleteConfirmScreen";
	}
}
