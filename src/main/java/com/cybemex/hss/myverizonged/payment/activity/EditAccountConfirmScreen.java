/*
 * Shows account details from an EditAccountModifyVO in session data and confirms them with an OK
 * button. The first screen message is rendered as HTML above the details. The details come from
 * the card list or the check list, depending on checkOrCard. OK calls the EditAccountMediator
 * obtained in onResume, and clicks arrive only after the screen has resumed, so the field is set
 * by then.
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
import com.cybemex.hss.myverizonged.payment.mediator.EditAccountMediator;
import com.cybemex.hss.myverizonged.payment.vo.CardInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.CheckInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EditAccountModifyVO;

public class EditAccountConfirmScreen extends BaseAdapterActivity {

	private EditAccountMediator editAccountMediator;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.editaccountconfirmscreen);

			EditAccountModifyVO editAccountModifyVO = (EditAccountModifyVO) ApplicationController.getInstance()
					.getSessionData(getScreenName());

			addHeading(editAccountModifyVO.getPageInfo().getScrnHdg());
			TextView subheading = (TextView) this
					.findViewById(R.id.editaccountconfirm_subheading);
			subheading.setText(editAccountModifyVO.getPageInfo().getScrnSbHdg());

			TextView headingTxt = (TextView) this
					.findViewById(R.id.editaccountconfirm_txt);
			// Only the first message is used; an empty message list throws and ends in the catch.
			headingTxt.setText(Html.fromHtml(editAccountModifyVO.getPageInfo()
					.getScrnMsgInfo().getScrnMsg().get(0)));

			TextView message = (TextView) this
					.findViewById(R.id.editaccountconfirm_accountinfo);

			// Show either card or check details, one "label <b>value</b>" per line
			if (editAccountModifyVO.getCheckOrCard().equalsIgnoreCase("card")) {
				// Reached when checkOrCard equals "card", ignoring case; a null checkOrCard throws
				// at the test above and ends in the error dialog.
				int cardCount = editAccountModifyVO.getCardInfo().size();
				for (int i = 0; i < cardCount; i++) {
					CardInfoVO cardInfoVO = editAccountModifyVO.getCardInfo().get(i);
					// Each entry becomes, for example, "Label <b>X</b>" with the value in bold;
					// with two entries the second follows a single line break, and none trails the
					// last.
					message.append(Html.fromHtml(cardInfoVO.getMsg()
							+ " <b>"
							+ cardInfoVO.getVal()
							+ "</b>"));
					if (i != cardCount - 1) {
						message.append(Html.fromHtml("<br/>"));
					}
				}
			} else {
				// Reached for any other value, including "check".
				int checkCount = editAccountModifyVO.getCheckInfo().size();
				for (int i = 0; i < checkCount; i++) {
					// Built the same way as the card lines, from each CheckInfoVO's msg and val.
					CheckInfoVO checkInfoVO = editAccountModifyVO.getCheckInfo().get(i);
					message.append(Html.fromHtml(checkInfoVO.getMsg()
							+ " <b>"
							+ checkInfoVO.getVal()
							+ "</b>"));
					if (i != checkCount - 1) {
						message.append(Html.fromHtml("<br/>"));
					}
				}
			}

			CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.editaccountconfirm_okbtn);
			okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);

			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					editAccountMediator.executeEditPaymentAccountsAction();
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			// Only Back is shown; buttons two and three are hidden.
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

	@Override
	public String getScreenName() {
		return "EditAccountConfirmScreen";
	}

}
