/*
 * Shows one FAQ answer. It reads the questions answer cached under "FAQQuestionScreen", picks the
 * question at the position the intent carries, and shows the question's name as plain text and its
 * answer as HTML. Back and Main Menu buttons follow.
 */
package com.cybemex.hss.myverizonged.faq.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.faq.mediator.FAQMediator;
import com.cybemex.hss.myverizonged.faq.vo.FAQResponseVO;
import com.cybemex.hss.myverizonged.faq.vo.FaqVO;

/**
 * The answer of one FAQ question, taken from the questions answer that the questions screen
 * shows; the intent carries the position of the question.
 */
public class FAQAnswerScreen extends BaseAdapterActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.faqanswerscreen);

			// The key is the question screen's, not this screen's, so this screen depends on that
			// entry still being in the session store.
			FAQResponseVO faqResponseVO = (FAQResponseVO) ApplicationController.getInstance().getSessionData("FAQQuestionScreen");
			addHeading(faqResponseVO);
			// With no position extra the first question (index 0) is shown; a position outside the
			// list throws, and the catch takes it.
			FaqVO faqVO = faqResponseVO.getFaq().get(getIntent().getIntExtra(FAQMediator.QUESTION_POSITION, 0));

			TextView subheading = (TextView) findViewById(R.id.faqanswer_subheading);
			subheading.setText(faqResponseVO.getPageInfo().getScrnSbHdg());

			TextView question = (TextView) findViewById(R.id.faqanswer_questiontxt);
			question.setText(faqVO.getNm());

			TextView answer = (TextView) findViewById(R.id.faqanswer_answertxt);
			answer.setText(Html.fromHtml(faqVO.getAns()));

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
	public String getScreenName() {
		return "FAQAnswerScreen";
	}
}
