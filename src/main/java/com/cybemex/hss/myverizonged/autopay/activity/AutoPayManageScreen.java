/*
 * Shows the current autopay setup and the actions offered for it. Four label and value pairs come
 * from the first current-payment entry's confirmation details, with each value rendered in bold
 * through Html. Below a heading taken from the first screen message, one clickable row is built
 * for each link in the first link list. A row click matches the link name against three known
 * names, calls the matching mediator action, and calls the deactivate action for any other name.
 * The mediator is fetched in onResume, and any setup exception shows a generic error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayManageMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayManageVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.LinkVO;

public class AutoPayManageScreen extends BaseAdapterActivity {

	/**
	 * Assigned in onResume and used by the row click handlers.
	 */
	private AutoPayManageMediator autoPayManageMediator;

	@Override
	public String getScreenName() {
		return "AutoPayManageScreen";
	}

	@Override
	public void onCreate(final Bundle pSavedInstanceState) {
		try {
			super.onCreate(pSavedInstanceState);
			setContentView(R.layout.autopaymanagescreen);

			// Get VO Object
			AutoPayManageVO autoPayManageVO = (AutoPayManageVO) ApplicationController.getInstance()
					.getSessionData("AutoPayManageScreen");

			addHeading(autoPayManageVO.getPageInfo().getScrnHdg());

			final TextView _subHdg = (TextView) findViewById(R.id.autopaymanage_subheading);
			_subHdg.setText(autoPayManageVO.getPageInfo().getScrnSbHdg());

			final TextView _nickName = (TextView) findViewById(R.id.autopaymanage_nickname);
			// Confirmation details 0 to 3 fill the nickname, payment type, payment account and
			// next payment date views. Each shows the label, a space, then the value in bold, so
			// label "X" and data "Y" render as "X <b>Y</b>". Fewer than four details throws, and
			// the catch below handles it.
			_nickName.setText(Html.fromHtml(autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(0).getLbl() + " <b>" 
					+ autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(0).getData() + "</b>"));
			
			final TextView _paymentType = (TextView) findViewById(R.id.autopaymanage_paymenttype);
			_paymentType.setText(Html.fromHtml(autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(1).getLbl() + " <b>" 
					+ autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(1).getData() + "</b>"));
			
			final TextView _paymentAcct = (TextView) findViewById(R.id.autopaymanage_paymentaccount);
			_paymentAcct.setText(Html.fromHtml(autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(2).getLbl() + " <b>" 
					+ autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(2).getData() + "</b>"));
			
			final TextView _paymentDate = (TextView) findViewById(R.id.autopaymanage_nextpaymentdate);
			_paymentDate.setText(Html.fromHtml(autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(3).getLbl() + " <b>" 
					+ autoPayManageVO.getCurrPayInfo().get(0).getCnfmDtl().get(3).getData() + "</b>"));
			
			final TextView _listHdg = (TextView) findViewById(R.id.autopaymanage_listheading);
			_listHdg.setText(autoPayManageVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
			
			final LinearLayout _list = (LinearLayout) findViewById(R.id.autopaymanage_list);
			// Only the first link list is shown. Each row's position is its index in that list.
			for (int i = 0; i < autoPayManageVO.getLinkList().get(0).getLink().size(); i++) {
				
				final LinkVO linkVO = autoPayManageVO.getLinkList().get(0).getLink().get(i);
				// This constructor takes the title and layout arguments directly, ending with
				// "none", so no separate initialize call follows. The link is captured final for
				// the click handler.
				new CustomListItem(this, linkVO.getName(), R.drawable.list_arrow, _list, i, true, "none") {
					@Override
					public void onClick(View pView) {
						// Names are matched ignoring case. Any name other than the three listed
						// calls executeLaunchDeactivateAction.
						if (linkVO.getName().equalsIgnoreCase("Modify Auto Pay Account")) {
							autoPayManageMediator.executeAutoPayModifyAction();
						} else if (linkVO.getName().equalsIgnoreCase("Paperless Billing")) {
							autoPayManageMediator.executeLaunchPaperlessBillingAction();
						} else if (linkVO.getName().equalsIgnoreCase("Suspend Auto Pay Temporarily")) {
							autoPayManageMediator.executeSuspendAutoPayAction();
						} else {
							autoPayManageMediator.executeLaunchDeactivateAction();
						}
					}
				};
			}

			// Custom Menu Back Button Setup.
			setMenuButton1Text("Back");
			// Back uses the base class's back-or-cancel handler.
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch (Exception pE) {
			LogUtil.pst(pE);
			DialogUtil
					.showErrorDialog(
							this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Reassigned on each resume, so clicks use the mediator assigned most recently.
		autoPayManageMediator = (AutoPayManageMediator) getMediator(AutoPayManageMediator.class);
		resumeMediator(autoPayManageMediator);
	}
}
