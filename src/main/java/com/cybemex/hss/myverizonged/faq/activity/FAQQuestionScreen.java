/*
 * Lists the questions of the FAQ answer cached under "FAQQuestionScreen", one CustomBigListItem
 * per question in list order, and sends a tapped row's index to the FAQ mediator. The mediator is
 * fetched and resumed in onResume, not onCreate, so each click handler reads the field when it is
 * clicked rather than capturing it when the row is built.
 */
package com.cybemex.hss.myverizonged.faq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.faq.mediator.FAQMediator;
import com.cybemex.hss.myverizonged.faq.vo.FAQResponseVO;

/**
 * Questions of a FAQ sub topic (or topic): one row per question; a row opens its answer.
 */
public class FAQQuestionScreen extends BaseAdapterActivity {

	private FAQMediator faqMediator;

	// VO reference for this activity
	public FAQResponseVO faqResponseVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.faqquestionscreen);

			// The session key is the same string that getScreenName returns.
			faqResponseVO = (FAQResponseVO) ApplicationController.getInstance().getSessionData("FAQQuestionScreen");
			addHeading(faqResponseVO);

			TextView subheading = (TextView) findViewById(R.id.faqquestion_subheading);
			subheading.setText(faqResponseVO.getPageInfo().getScrnSbHdg());

			LinearLayout list = (LinearLayout) findViewById(R.id.faqquestion_list);
			for (int i = 0; i < faqResponseVO.getFaq().size(); i++) {
				// A final copy of i is needed for the anonymous class to capture it, so each row
				// keeps its own index into getFaq, the list that FAQAnswerScreen also indexes by
				// position.
				final int position = i;
				new CustomBigListItem(this, faqResponseVO.getFaq().get(i).getNm(), R.drawable.list_arrow, list) {
					@Override
					public void onClick(View v) {
						faqMediator.executeAnswerAction(position);
					}
				};
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Runs on every resume, so the mediator is looked up again each time the screen returns to
		// view; Android calls onResume after onCreate and before the user can tap a row.
		faqMediator = (FAQMediator) getMediator(FAQMediator.class);
		resumeMediator(faqMediator);
	}

	@Override
	public String getScreenName() {
		return "FAQQuestionScreen";
	}
}
