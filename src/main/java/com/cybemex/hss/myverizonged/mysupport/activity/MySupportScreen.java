/*
 * Builds the support menu from a MySupptRespVO kept in session data under this screen's name,
 * adding one tappable row for each service link whose showSvc is "true". Tapping a row passes a
 * screen name to MySupportMediator, which either starts an FAQ task or redirects to the store
 * finder. The mediator is looked up in onResume, after onCreate has built the rows, and the rows
 * read it only when clicked.
 */
package com.cybemex.hss.myverizonged.mysupport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.mysupport.mediator.MySupportMediator;
import com.cybemex.hss.myverizonged.mysupport.vo.MySupptRespVO;
import com.cybemex.hss.myverizonged.mysupport.vo.SvcLinkVO;

public class MySupportScreen extends BaseAdapterActivity {

	private MySupportMediator mySupportMediator;
	/**
	 * Replaced in onCreate by the session copy, which may be null.
	 */
	private MySupptRespVO mySupptRespVO = new MySupptRespVO();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mysupportscreen);

			mySupptRespVO = (MySupptRespVO) ApplicationController.getInstance()
					.getSessionData(getScreenName());

			// An empty link list counts as missing data: the dialog is shown and the method
			// returns before the heading, rows or menu buttons are set.
			if (mySupptRespVO == null
					|| mySupptRespVO.getSvcLinkList() == null
					|| mySupptRespVO.getSvcLinkList().getSvcLink().size() == 0) {
				DialogUtil
						.showErrorDialog(
								this,
								"Cannot launch My Support at this moment. We apologize for this inconvenience. Please try again later.");
				return;
			}

			addHeading(mySupptRespVO.getPageInfo().getScrnHdg());

			final LinearLayout linearLayout = (LinearLayout) this
					.findViewById(R.id.mysupport_list);

			// One list item per visible service link
			for (int i = 0; i < mySupptRespVO.getSvcLinkList().getSvcLink()
					.size(); i++) {
						SvcLinkVO svcLinkVO = mySupptRespVO.getSvcLinkList().getSvcLink().get(i);
						// The check ignores case, so "TRUE" shows the row, while null or any other
						// value hides it.
						if ("true".equalsIgnoreCase(svcLinkVO.getShowSvc())) {
							// Copied into a final local so the click handler can still read it
							// after the loop moves on.
							final String id = svcLinkVO.getNm();
							new CustomBigListItem(this, svcLinkVO.getScrnMsgInfo()
									.getScrnMsg(), R.drawable.list_arrow, linearLayout) {
										@Override
										public void onClick(View v) {
											// "FAQ" is checked first and with case, so a name such
											// as "FAQ Find Store" opens the FAQ flow; a name that
											// passes neither test gives a row that does nothing
											// when tapped.
											if (id.contains("FAQ")) {
												mySupportMediator
														.executeDetailsAction("FAQTopicScreen");
											} else if (id
													.equalsIgnoreCase("Find Store")) {
												mySupportMediator
														.executeDetailsAction("FindStoreScreen");
											}
									}
								};
						}
					}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			// Any exception during setup, such as missing page info, ends here with the generic
			// dialog.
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
		mySupportMediator = (MySupportMediator) getMediator(MySupportMediator.class);
		resumeMediator(mySupportMediator);
	}

	@Override
	public String getScreenName() {
		return "MySupportScreen";
	}
}
