/*
 * Shows the registration start page from a RegistrationVO held in session data and lets the user
 * begin registration through the mediator. onCreate builds the heading, subheading, optional
 * message and a Register Now button. On a "MVMMenu" page it also starts another activity by intent
 * action and sets exit. onResume, which runs after onCreate, fetches the mediator the button uses,
 * and finishes the screen when exit is set or the launching intent carries a true "exit" extra.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.setupwizard.registration.mediator.RegistrationMediator;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

public class RegistrationScreen extends BaseAdapterActivity {

    public RegistrationVO registrationVO;
    public RegistrationMediator registrationMediator;
    /**
     * Set in onCreate for a "MVMMenu" page; onResume then finishes the screen.
     */
    public boolean exit = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception, such as a missing session VO or an empty message list, is logged and
        // shown as a generic error dialog.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.registrationscreen);
            // Read the session data
            registrationVO = (RegistrationVO) ApplicationController.getInstance().getSessionData("RegistrationScreen");
            // Check for the page type
			/*
			 * A MVMMenu page launches My Verizon and closes this screen on resume.
			 */
            if (registrationVO.getPageInfo().getPageType().equalsIgnoreCase("MVMMenu")) {
                // The screen is still built below and is closed only when onResume runs.
                exit = true;
                Intent i = new Intent("com.cybemex.hss.myverizonged.LAUNCH_MYVERIZON");
                startActivity(i);
            }
            // ## Page Info from VO
            addHeading(registrationVO.getPageInfo().getScrnHdg());
            // Set the sub heading
            TextView subheading = (TextView) findViewById(R.id.registration_subheading);
            subheading.setText(registrationVO.getPageInfo().getScrnSbHdg());
            // Set the message
            TextView msgTxt = (TextView) findViewById(R.id.registration_txt);
            // Only null message info is guarded; the first message is read without checking the
            // list size, so an empty list ends in the catch below.
            if (registrationVO.getPageInfo().getScrnMsgInfo() != null) {
                msgTxt.setText((CharSequence) registrationVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
            }
            CustomToggleButton button = (CustomToggleButton) findViewById(R.id.registration_registernowbtn);
            button.initialize("Register Now", R.drawable.button, R.drawable.button_focus);
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // registrationMediator is assigned in onResume, which the platform runs before
                    // the user can tap.
                    registrationMediator.executeRegisterNowAction(registrationVO);
                }
            });
            // ## Menu Bar
            setMenuButton1Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn1);
            hideMenuButton2And3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // Mediator
        registrationMediator = (RegistrationMediator) getMediator(RegistrationMediator.class);
        // Resume
        resumeMediator(registrationMediator);
        // A true "exit" extra on the intent that started this activity also closes it.
        if (getIntent().getBooleanExtra("exit", false) || exit) {
            finish();
        }
    }

    @Override
    public String getScreenName() {
        return "RegistrationScreen";
    }
}
