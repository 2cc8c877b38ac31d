package com.cybemex.hss.myverizonged.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.LoginMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Screen shown when sign-in is locked; offers a link to reset the password.
 * 
 */
public class SignInLockScreen extends BaseAdapterActivity {

    /**
     * The mediator for communicating with the login controller
     */
    private LoginMediator loginMediator;

    /**
     * onCreate() is created when new instance of this screen is launched for
     * the first time.
     * 
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            LogUtil.d("SignInLockScreen ", " onCreate..........");
            super.onCreate(savedInstanceState);

            setContentView(R.layout.signinlockscreen);

            // Session data is read through the ApplicationController singleton under the key
            // "SignInLockScreen".
            ApplicationController app = ApplicationController.getInstance();

            ResponseVO responseVO = (ResponseVO) app
                    .getSessionData("SignInLockScreen");

            addHeading(responseVO.getPageInfo().getScrnHdg());
            addScrnMsg(responseVO);

            TextView ctv2 = (TextView) findViewById(R.id.forgotpwdlink);
            // The whole text acts as one link, because the clickable span covers it from 0 to its
            // length.
            SpannableString ss = new SpannableString("Forgot your password?");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    // loginMediator is assigned in onResume, so this is reached only after the
                    // screen has resumed.
                    loginMediator.executeForgotPasswordAction();
                }
            };
            ss.setSpan(clickableSpan, 0, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The black foreground span replaces the default link colour on the same range.
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss.length(), 0);
            ctv2.setText(ss);
            // Without LinkMovementMethod, the ClickableSpan never receives taps.
            ctv2.setMovementMethod(LinkMovementMethod.getInstance());
            // listener is automatically added

            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil
                    .showErrorDialog(
                            this,
                            "Cannot process your request at this moment. We apologize for this inconvenience. "
                                    + "Please try later. Thank you.");
        }
    }

    /**
     * onResumed i.e., create user interaction is established. If paused
     * previously, this resumes the gui updates. If stopped previously, this
     * refreshes all gui elements.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");

        // Get the controller for communication with the SignIn/Login
        // controllers.
        loginMediator = (LoginMediator) getMediator(LoginMediator.class);

        // This is paired with clearActivityFromMediator in onPause. The mediator is fetched again
        // on every resume.
        resumeMediator(loginMediator);
    }

    /**
     * Resumed but user no longer interacting will be paused. This activity is
     * partially obscured and may not get any events. You must clear any
     * resources used exclusive to this activity (such as counters, file read
     * handle, gps handle, exclusive access handlers)
     */
    @Override
    public void onPause() {
        super.onPause();

        // Removes the activity from the mediator on pause
        clearActivityFromMediator(loginMediator);

        LogUtil.d(getScreenName(), "pause called");
    }

    /**
     * The screen name of this screen
     * 
     * @return
     */
    @Override
    public String getScreenName() {
        // This value is used as the log tag in onResume and onPause.
        return "SignInLockScreen";
    }
}
