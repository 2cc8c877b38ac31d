/*
 * Password entry screen that reads the response stored in session data under this screen's name
 * for its heading and HTML message. It then lets the user submit a password or follow a
 * forgot-password link. Both actions go through a LoginMediator fetched in onResume. Android runs
 * onResume after onCreate and before any click, so the handlers find the field set. The task
 * string read from session data is sent along with the password.
 */
package com.cybemex.hss.myverizonged.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.mediator.LoginMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class LoginScreen extends BaseAdapterActivity 
{
    private LoginMediator loginMediator;
    private EditText etLogin;
    /**
     * Session value under the key "task", sent with the password to the validation action.
     */
    private String task;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        try 
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.loginscreen);
            
            ResponseVO responseVO = (ResponseVO) getSessionData(getScreenName()) ;
            task = (String)getSessionData("task");
            
            addHeading(responseVO.getPageInfo().getScrnHdg());
            
            TextView loginText = (TextView) findViewById(R.id.login_txt);
            if(responseVO.getPageInfo().getScrnMsgInfo() != null)
            {
                loginText.setText(Html.fromHtml(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
            }

            etLogin = (EditText) findViewById(R.id.login_data);
            
            TextView forgotPasswordText = (TextView) findViewById(R.id.login_forgotpassword);
            // The clickable span covers the whole link text, and the black color span overrides
            // the default link coloring.
            SpannableString ss = new SpannableString("Forgot your password?");
            ClickableSpan clickableSpan = new ClickableSpan() 
            {
                public void onClick(View v)
                {
                    loginMediator.executeForgotPasswordAction();
                }
            };
            ss.setSpan(clickableSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), 0);
            forgotPasswordText.setText(ss);
            // LinkMovementMethod routes touches on the TextView to the ClickableSpan; without it
            // the link text would not respond to clicks.
            forgotPasswordText.setMovementMethod(LinkMovementMethod.getInstance());
            
            CustomToggleButton continueButton = (CustomToggleButton) findViewById(R.id.login_continuebtn);
            continueButton.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            continueButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v) 
                {
                    String loginEntered = etLogin.getText().toString();
                    // The field is cleared before the check, so a rejected entry must be typed
                    // again.
                    etLogin.setText("");
                    // Whitespace-only input counts as empty, so "   " is rejected, but a non-empty
                    // entry is sent untrimmed, surrounding spaces included.
                    if(loginEntered == null || loginEntered.trim().length() == 0)
                    {
                        DialogUtil.showErrorRedxDialog(LoginScreen.this, "Please enter all required information: Password", "Sorry!", false);
                    }
                    else
                    {
                        loginMediator.executeValidateLoginAction(task,loginEntered);
                    }
                }
            });
            
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            
            hideMenuButton3();
        }
        catch(Exception e)
        {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(LoginScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }
    
    @Override
    public void onResume() 
    {
        super.onResume();
        
        LogUtil.d(getScreenName(), "onResume called..........");
        // Fetched on every resume and passed to resumeMediator, replacing any earlier reference
        // held by this screen.
        loginMediator = (LoginMediator) getMediator(LoginMediator.class);
        resumeMediator(loginMediator);
    }
    
    @Override
    public String getScreenName() 
    {

        return "LoginScreen";
    }

}
