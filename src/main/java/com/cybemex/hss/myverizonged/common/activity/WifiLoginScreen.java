package com.cybemex.hss.myverizonged.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.mediator.LoginMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * Login screen where the user enters a username and password for Wi-Fi access
 * 
 */
public class WifiLoginScreen extends BaseAdapterActivity {

    /**
     * The mediator for communicating with the login controller
     */
    private LoginMediator loginMediator;

    /**
     * EditText Verizon Network Username
     */
    private EditText wifiUsername;

    /**
     * EditText Verizon Network password
     */
    private EditText wifiPassword;

    /**
     * on Create for the WifiLoginScreen.
     * 
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {

            super.onCreate(savedInstanceState);

            setContentView(R.layout.wifiloginscreen);

            // The heading is fixed text. This screen reads nothing from session data.
            addHeading("User Login");

            wifiUsername = (EditText) findViewById(R.id.wifi_login_username);
            wifiPassword = (EditText) findViewById(R.id.wifi_login_password);

            CustomToggleButton continueButton = (CustomToggleButton) findViewById(R.id.wifi_login_continuebtn);
            continueButton.initialize("Login", R.drawable.button,
                    R.drawable.button_focus);
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String loginUsername = wifiUsername.getText().toString();
                    // Both fields are cleared right after they are read, so after a rejected
                    // attempt the user must retype both.
                    wifiUsername.setText("");
                    String loginPassword = wifiPassword.getText().toString();
                    wifiPassword.setText("");

                    String hdg = "Sorry!";

                    // A username or password made only of whitespace counts as empty. The same
                    // message is shown whichever field is empty.
                    if ((loginUsername == null)
                            || loginUsername.trim().length() == 0
                            || (loginPassword == null)
                            || loginPassword.trim().length() == 0) {
                        DialogUtil
                                .showErrorRedxDialog(
                                        WifiLoginScreen.this,
                                        "Please enter all required information: Password",
                                        hdg, false);
                    } else {
                        // The credentials are stored on the ApplicationController singleton before
                        // the splash screen is started.
                        ApplicationController.getInstance().setWifiParams(
                                loginUsername, loginPassword);

                        try {
                            // Redirect to splash screen from where it will
                            // re-launch again into login flow.
                            Intent intent = new Intent();
                            // The splash class is loaded by name. If it cannot be found, the error
                            // is only logged and no new screen starts.
                            intent.setClass(
                                    v.getContext(),
                                    Class.forName("com.cybemex.hss.myverizonged.main.activity.SplashScreen"));
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            LogUtil.pst(e);
                        } finally {
                            // finish runs in every case, so this screen closes even when starting
                            // the splash screen failed.
                            WifiLoginScreen.this.finish();
                        }

                    }
                }
            });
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

        // The mediator is fetched and resumed on every resume.
        resumeMediator(loginMediator);
    }

    /**
     * The screen name of this screen
     * 
     * @return
     */
    @Override
    public String getScreenName() {
        return "WifiLoginScreen";
    }
}
