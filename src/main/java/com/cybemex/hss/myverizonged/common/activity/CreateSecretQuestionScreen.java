/*
 * Screen where the user picks a secret question from a spinner and types the answer twice; the
 * answer is checked locally and then passed to the mediator with the chosen question ID and a task
 * string. onCreate reads the server response stored in session data under this screen's name. It
 * fills four labels and the question list from that response and wires the buttons. onResume
 * fetches the mediator that the Continue handler uses. The spinner rows and qstnDtlInfo share one
 * order, so a spinner position maps straight to a question entry.
 */
package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.mediator.CreateSecretQuestionMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.StringUtil;
import com.cybemex.hss.myverizonged.common.vo.response.QstnDtlInfoVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

 public class CreateSecretQuestionScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener
{
    private CreateSecretQuestionMediator createSecretQuestionMediator;
     /**
      * Session value stored under the key "task", passed unchanged to the mediator with each
      * update request.
      */
     private String task;
    
    private EditText etAnswer = null;
    private EditText etAnswerConfirm = null;
    public Spinner spinner;
    public CustomSpinnerAdapter secretQuestionAdapter;
    /**
     * Display strings for the spinner, filled in the same order as qstnDtlInfo so that index i in
     * both lists refers to one question.
     */
    public ArrayList<String> questionList = new ArrayList<String>();
    public ArrayList<QstnDtlInfoVO> qstnDtlInfo;

 
     /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try 
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.createsecretquestionscreen);
     
            ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName()) ;
            task = (String)getSessionData("task");
            
            addHeading(responseVO);
            
            // The four labels read indexes 0 to 3, so the message list needs at least four
            // entries; with fewer, the get throws and the outer catch shows the generic error
            // dialog instead of finishing setup.
            if(responseVO.getPageInfo().getScrnMsgInfo() != null)
            {
                final ArrayList<String> scrnMsgList = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
                
                TextView csqLabel1 = (TextView) findViewById(R.id.csqlabel1);
                csqLabel1.setText(scrnMsgList.get(0));
                
                TextView csqLabel2 = (TextView) findViewById(R.id.csqlabel2);
                csqLabel2.setText(scrnMsgList.get(1));
                
                TextView csqLabel3 = (TextView) findViewById(R.id.csqlabel3);
                csqLabel3.setText(scrnMsgList.get(2));
                
                TextView csqLabel4 = (TextView) findViewById(R.id.csqlabel4);
                csqLabel4.setText(scrnMsgList.get(3));

            }
            
            // Stays null when the response has no question list; the spinner is then empty and a
            // Continue press throws at the lookup below, ending in the generic dialog.
            qstnDtlInfo = null;
            if(responseVO.getQstnLstInfo() != null)
            {
                qstnDtlInfo = responseVO.getQstnLstInfo().getQstnDtlInfo();
                for(int i = 0 ; i < qstnDtlInfo.size() ; i++)
                {
                    questionList.add(qstnDtlInfo.get(i).getQstn());
                }
            }
            spinner = (Spinner) findViewById(R.id.selectsecretquestionspinner);
            
            secretQuestionAdapter = new CustomSpinnerAdapter(this, questionList, "Secret Question", 260);
            spinner.setAdapter(secretQuestionAdapter);
            spinner.setOnItemSelectedListener(this);

            etAnswer = (EditText) findViewById(R.id.csqdata);
            etAnswerConfirm = (EditText) findViewById(R.id.csqdata2);
      
            final CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.createsecretquestion_continuebtn);
            continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus); 
            continueBtn.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    try
                    {
                        String answer = etAnswer.getText().toString();
                        String answerConfirm = etAnswerConfirm.getText().toString();

                        // The spinner position indexes qstnDtlInfo directly because questionList
                        // was built from it in order, e.g. position 2 gives the ID of the third
                        // returned question.
                        int selectedEtemPosition = spinner.getSelectedItemPosition();
                        String selectedQuestionID = qstnDtlInfo.get(selectedEtemPosition).getQstnID();
                        
                        // Both fields are cleared before validating, so after any error dialog the
                        // user must type the answer and its confirmation again.
                        etAnswer.setText("");
                        etAnswerConfirm.setText("");

                        // Checks run in this order and only the first failing one is reported:
                        // empty answer, empty confirmation, mismatch, length, then characters. For
                        // example, "ab" typed twice passes the first three and fails the 3-40
                        // length check.
                        if (answer.length() == 0)
                        {
                            DialogUtil.showErrorRedxDialog(CreateSecretQuestionScreen.this, "Please enter all required information: Enter your answer", "Sorry!", true);
                        }
                        else if(answerConfirm.length() == 0)
                        {
                            DialogUtil.showErrorRedxDialog(CreateSecretQuestionScreen.this, "Please enter all required information: Confirm your answer", "Sorry!", true);
                        }
                        else if(!(answer.equalsIgnoreCase(answerConfirm)))
                        {
                            DialogUtil.showErrorRedxDialog(CreateSecretQuestionScreen.this, "Answers do not match. Please re-enter. Thank you.", "Sorry!", true);
                        }
                        else if(answer.length() < 3 || answer.length() > 40)
                        {
                            DialogUtil.showErrorRedxDialog(CreateSecretQuestionScreen.this, "Your answer must be from 3-40 characters long. Please re-enter your answer. Thank you.", "Sorry!", true);
                        }
                        else if(!StringUtil.isValidSecretQuestion(answer))
                        {
                            DialogUtil.showErrorRedxDialog(CreateSecretQuestionScreen.this, "Your answer must not include special characters such as # @ ! > \\ <", "Sorry!", true);
                        }
                        else
                        {
                        // The mediator field is set in onResume, which Android runs after onCreate
                        // and before the user can press the button.
                        createSecretQuestionMediator.executeUpdateSecretQuestionAction(task,selectedQuestionID,answer,answerConfirm);
                    }
                    }
                    catch(Exception e)
                    {
                        LogUtil.pst(e);
                        DialogUtil.showErrorDialog(CreateSecretQuestionScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
                    }

                }
            });
              
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            
            hideMenuButton3();
            
        } 
        catch (Exception e) 
        {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(CreateSecretQuestionScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }
    
    
    @Override
    public String getScreenName()
    {
        return "CreateSecretQuestionScreen";
    }
    
    @Override
    public void onResume() 
    {
        super.onResume();
        
        LogUtil.d(getScreenName(), "onResume called..........");
        // Looked up again on each resume and handed to resumeMediator, so the field the Continue
        // handler reads is refreshed every time the screen returns.
        createSecretQuestionMediator = (CreateSecretQuestionMediator) getMediator(CreateSecretQuestionMediator.class);
        resumeMediator(createSecretQuestionMediator);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
    {
        // Tells the adapter which row is chosen; the submitted question ID is read from the
        // spinner's own position at click time.
        secretQuestionAdapter.setSelectedPosition(position);
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) 
    {
        
    }
}
