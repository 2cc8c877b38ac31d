/*
 * Change-password screen where the user enters the current password and the new one twice. The
 * entries are checked locally, and valid ones go with a session task string to a
 * NewPasswordMediator. onCreate fills up to four labels from the screen messages of the response
 * stored under this screen's name, each guarded by a size and null check, and wires the buttons.
 * onResume fetches the mediator and attaches it, and onPause detaches this activity from it, so
 * the pair brackets the time the screen is in front.
 */
package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.mediator.NewPasswordMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.StringUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class NewPasswordScreen extends BaseAdapterActivity 
{
    private CustomToggleButton continueBtn;
    private EditText etCurrentPassword = null;
    private EditText etNewPassword = null;
    private EditText etConfirmNewPassword = null;
    private NewPasswordMediator newPasswordMediator;
    private String task;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.newpasswordscreen);

            ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName()) ;
            task = (String)getSessionData("task");
            
            addHeading(responseVO);
            if(responseVO.getPageInfo().getScrnMsgInfo() != null)
            {
                ArrayList<String> scrnMsgList = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg();
                int size = scrnMsgList.size();
                
                // The first three messages form one introduction: two lines joined with HTML
                // breaks, then the third appended as plain text. With fewer than three messages,
                // or any of them null, the label keeps its layout text.
                if(size >=3 && scrnMsgList.get(0) != null && scrnMsgList.get(1) != null && scrnMsgList.get(2) != null)
                {
                    TextView introLabel = (TextView) findViewById(R.id.newpasswordintroductionlabel);
                    introLabel.setText(Html.fromHtml(scrnMsgList.get(0)+"<br/>"+scrnMsgList.get(1)+"<br/>"));
                    introLabel.append(scrnMsgList.get(2));
                }
                
                // Each remaining label is set only if its index exists and is not null; for
                // example, a list of five entries fills the current and new password labels and
                // leaves the confirm label as laid out.
                if(size >= 4 && scrnMsgList.get(3) != null)
                {
                    TextView currentPasswordLabel = (TextView) findViewById(R.id.currentpasswordlabel);
                    currentPasswordLabel.setText(Html.fromHtml(scrnMsgList.get(3)));
                }
                
                if(size >= 5 && scrnMsgList.get(4) != null)
                {
                    TextView newPasswordLabel = (TextView) findViewById(R.id.newpasswordlabel);
                    newPasswordLabel.setText(Html.fromHtml(scrnMsgList.get(4)));
                }
                
                if(size >= 6 && scrnMsgList.get(5) != null)
                {
                    TextView confirmNewPasswordLabel = (TextView) findViewById(R.id.confirmnewpasswordlabel);
                    confirmNewPasswordLabel.setText(Html.fromHtml(scrnMsgList.get(5)));
                }
            }

            etCurrentPassword = (EditText) findViewById(R.id.currentpassworddata);
            etConfirmNewPassword = (EditText) findViewById(R.id.confirmnewpassworddata);
            etNewPassword = (EditText) findViewById(R.id.newpassworddata); 

            CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.newpassword_continuebtn);
            continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            continueBtn.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v) 
                {                
                    try
                    {
                        String currentPassword = etCurrentPassword.getText().toString();
                        String newPassword = etNewPassword.getText().toString();
                        String confirmNewPassword = etConfirmNewPassword.getText().toString();
                        
                        // All three fields are cleared before validation, so any error means
                        // retyping every entry.
                        etCurrentPassword.setText("");
                        etNewPassword.setText("");
                        etConfirmNewPassword.setText("");
                        
                        // Length is measured after trimming and must be 8 to 20; for example,
                        // "abc1234" with surrounding spaces trims to 7 characters and is rejected.
                        if(currentPassword == null || currentPassword.trim().length() < 8 || currentPassword.trim().length() > 20)
                        {
                            DialogUtil.showErrorRedxDialog(NewPasswordScreen.this, "Please enter valid Current Password. Thank you.", "Sorry!", true);
                        }
                        else if(!(confirmNewPassword.equals(newPassword)))
                        {
                            DialogUtil.showErrorRedxDialog(NewPasswordScreen.this, "Your two password entries do not match. Please reconfirm your new password. Thank you.", "Sorry!", true);
                        }
                        else if(newPassword == null || newPassword.trim().length() < 8 || newPassword.trim().length() > 20 || !(StringUtil.isValidVZWPassword(confirmNewPassword)))
                        {
                            DialogUtil.showErrorRedxDialog(NewPasswordScreen.this, "Your new password must be 8-20 characters, and contain at least one number and one letter. Do not use spaces or special characters such as # @ ! > \\ <.", "Sorry!", true);
                        }
                        else
                        {
                            // The untrimmed values are sent, although the length rules above were
                            // applied to trimmed text.
                            newPasswordMediator.executeModifyPasswordAction(task,currentPassword, newPassword, confirmNewPassword);
                        }                
                    }
                    catch(Exception e)
                    {
                        // An exception thrown by this click handler is only logged; no dialog is
                        // shown, unlike a failure during setup.
                        LogUtil.pst(e);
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
            // A setup failure here is logged and the error dialog is shown, like the other
            // screens.
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(NewPasswordScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() 
    {
        super.onResume();
        Log.d(getScreenName(), "onResume called..........");
        newPasswordMediator = (NewPasswordMediator) getMediator(NewPasswordMediator.class);
        resumeMediator(newPasswordMediator);
    }


    @Override
    public void onPause() 
    {
        super.onPause();

        // Pairs with resumeMediator in onResume: the activity is detached from the mediator
        // whenever it leaves the foreground.
        this.clearActivityFromMediator(newPasswordMediator);
        Log.d(getScreenName(), "pause called");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getScreenName() 
    {

        return "NewPasswordScreen";
    }
}
