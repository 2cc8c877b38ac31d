/*
 * Collects a new secret question and its answer twice. onCreate fills the texts and the spinner
 * from the cached response and keeps the question details for Save. The mediator is fetched on
 * each resume and handed back on pause. Save clears both answer fields before sending. Any setup
 * failure, such as a response with fewer than four messages, is logged and ends in the generic
 * error dialog.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.QstnDtlInfoVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.profile.mediator.ProfileMediator;

import java.util.ArrayList;

/**
 * Change secret question screen filled from the response cached under
 * "ChangeSecretQuestionScreen": the four labels take the first four screen messages and the
 * spinner the offered questions. Save sends the question and the answer twice through the profile
 * mediator; the server checks them, and on success ProfileScreen shows the confirmation.
 */
public class ChangeSecretQuestionScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener
{
	/**
	 * Set in onResume. Save calls it, which relies on the screen being resumed.
	 */
	private ProfileMediator profileMediator;
	private EditText etAnswer;
	private EditText etAnswerConfirm;
	private Spinner spinner;
	private CustomSpinnerAdapter secretQuestionAdapter;
	/**
	 * Question texts only, filled once in onCreate. Entry i is the text of qstnDtlInfo entry i.
	 */
	private ArrayList<String> questionList = new ArrayList<String>();
	/**
	 * Kept after onCreate so Save can turn the spinner position into a question ID.
	 */
	private ArrayList<QstnDtlInfoVO> qstnDtlInfo;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.changesecretquestionscreen);

			ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName());
			addHeading(responseVO);

			TextView subheading = (TextView) findViewById(R.id.subheading);
			subheading.setText(responseVO.getPageInfo().getScrnSbHdg());

			// Reading get(0) through get(3) needs at least four messages. With three, get(3)
			// throws IndexOutOfBoundsException, the catch shows the error dialog, and the spinner
			// and buttons are never set up.
			ArrayList<String> scrnMsgList = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
			((TextView) findViewById(R.id.csqlabel1)).setText(scrnMsgList.get(0));
			((TextView) findViewById(R.id.csqlabel2)).setText(scrnMsgList.get(1));
			((TextView) findViewById(R.id.csqlabel3)).setText(scrnMsgList.get(2));
			((TextView) findViewById(R.id.csqlabel4)).setText(scrnMsgList.get(3));

			// Spinner position i is question i, so the position gives the question ID on save.
			qstnDtlInfo = responseVO.getQstnLstInfo().getQstnDtlInfo();
			for (int i = 0; i < qstnDtlInfo.size(); i++)
			{
				questionList.add(qstnDtlInfo.get(i).getQstn());
			}
			spinner = (Spinner) findViewById(R.id.selectsecretquestionspinner);
			secretQuestionAdapter = new CustomSpinnerAdapter(this, questionList, "Secret Question", 260);
			spinner.setAdapter(secretQuestionAdapter);
			spinner.setOnItemSelectedListener(this);

			etAnswer = (EditText) findViewById(R.id.csqdata);
			etAnswerConfirm = (EditText) findViewById(R.id.csqdata2);

			CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.save_btn);
			saveBtn.initialize("Save", R.drawable.button, R.drawable.button_focus);
			saveBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Both answers are read before the fields are cleared, so the typed answers
					// are sent but do not stay on screen, even if the server rejects them.
					String answer = etAnswer.getText().toString();
					String answerConfirm = etAnswerConfirm.getText().toString();
					etAnswer.setText("");
					etAnswerConfirm.setText("");
					// The selected position picks the ID by index. For example, position 2 sends
					// qstnDtlInfo.get(2).getQstnID(). Both answers go to the server unchecked
					// here.
					profileMediator.executeSecretQuestionSaveAction(qstnDtlInfo.get(spinner.getSelectedItemPosition()).getQstnID(),
							answer, answerConfirm);
				}
			});

			CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.cancel_btn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch(Exception e)
		{
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Keeps the adapter's selected position in step with the spinner.
		secretQuestionAdapter.setSelectedPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

	@Override
	public void onResume()
	{
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Fetched again on every resume, so a mediator handed back in onPause is replaced before
		// the next click.
		profileMediator = (ProfileMediator) getMediator(ProfileMediator.class);
		resumeMediator(profileMediator);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		clearActivityFromMediator(profileMediator);
	}

	@Override
	public String getScreenName()
	{
		// Must equal the session key the response was stored under. Otherwise getSessionData finds
		// nothing for onCreate.
		return "ChangeSecretQuestionScreen";
	}
}
