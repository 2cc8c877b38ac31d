/*
 * Reads the RegistrationVO kept in session data under this screen's name and fills the step from
 * its password setup info, which must hold at least two labels. The tip icon sends the VO, with a
 * tip index, to the mediator's tooltip action. Continue validates the two entries and, only when
 * every check passes, stores the password on the same VO and hands it to the secret question
 * action. The mediator is fetched in onResume, before any button can be pressed.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.StringUtil;
import com.cybemex.hss.myverizonged.common.vo.response.PwdLblVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.mediator.RegistrationMediator;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

/**
 * Password step of the setup wizard, filled from the password setup info (sub-heading, message and
 * the two field labels, the first with a tip). Continue checks the password as FpNewPasswordScreen
 * does, keeps it in the VO and sends the registration on to the secret question step.
 */
public class RegistrationPasswordSetupScreen extends BaseAdapterActivity {

    /**
     * Shown in the error dialog when the length or format check fails.
     */
    private static final String LOCAL_USER_MESSAGE_NEW_PASSWORD_INVALID_FORMAT_ERROR = "The new password you entered is not a valid format. Your Password must be 8-20 characters with at least one number and one letter, and no spaces or special characters (*@&).";
    /**
     * Shown when the password passes the format checks but the two entries differ.
     */
    private static final String LOCAL_USER_MESSAGE_PASSWORD_MISMATCH_ERROR = "The entries in the New Password and Confirm New Password fields do not match.";

    public RegistrationVO registrationVO;
    public RegistrationMediator registrationMediator;
    public EditText passwordField, confirmPasswordField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.registrationpasswordsetupscreen);
            registrationVO = (RegistrationVO) ApplicationController.getInstance().getSessionData("RegistrationPasswordSetupScreen");
            addHeading(registrationVO.getPageInfo().getScrnHdg());
            TextView subheading = (TextView) findViewById(R.id.registrationpasswordsetup_subheading);
            subheading.setText(registrationVO.getPwdSetInfo().getSbHdg());
            TextView message = (TextView) findViewById(R.id.registrationpasswordsetup_txt);
            message.setText(registrationVO.getPwdSetInfo().getMsg());
            // The first label supplies the password caption and decides whether the tip shows;
            // index 1 labels the confirm field.
            PwdLblVO passwordLabel = registrationVO.getPwdSetInfo().getPwdLbl().get(0);
            TextView passwordTxt = (TextView) findViewById(R.id.registrationpasswordsetup_createpswdtxt);
            passwordTxt.setText(passwordLabel.getMsg());
            TextView confirmPasswordTxt = (TextView) findViewById(R.id.registrationpasswordsetup_confirmpswdtxt);
            confirmPasswordTxt.setText(registrationVO.getPwdSetInfo().getPwdLbl().get(1).getMsg());
            passwordField = (EditText) findViewById(R.id.registrationpasswordsetup_createpswd);
            confirmPasswordField = (EditText) findViewById(R.id.registrationpasswordsetup_confirmpswd);

            final CustomToggleImageView tooltip = (CustomToggleImageView) findViewById(R.id.registrationpasswordsetup_tooltip);
            tooltip.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
            // INVISIBLE hides the icon but keeps its space, so the layout does not shift between
            // pages with and without a tip.
            if (!passwordLabel.isShowTip()) {
                tooltip.setVisibility(View.INVISIBLE);
            }
            tooltip.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Index 100 makes RegistrationToolTipScreen show the first password label's tip.
                    registrationVO.setToolTipIndex(100);
                    registrationMediator.executeRegistrationToolTipAction(registrationVO);
                }
            });

            CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.registrationpasswordsetup_continuebtn);
            continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            continueBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String password = passwordField.getText().toString();
                    String confirmPassword = confirmPasswordField.getText().toString();
                    // Both fields are emptied on every press, before any check, so a rejected
                    // attempt must be typed again and no password text stays on screen.
                    passwordField.setText("");
                    confirmPasswordField.setText("");
                    // Length is measured on trimmed text, and the first failing check stops the
                    // rest. A 7-character entry like abc1234 fails here, while abc12345 passes the
                    // length part at 8 and goes on to isValidVZWPassword.
                    if (password.trim().length() < 8 || password.trim().length() > 20 || !StringUtil.isValidVZWPassword(password)) {
                        DialogUtil.showErrorRedxDialog(v.getContext(), LOCAL_USER_MESSAGE_NEW_PASSWORD_INVALID_FORMAT_ERROR, "Sorry!", true);
                    } else if (!password.equals(confirmPassword)) {
                        DialogUtil.showErrorRedxDialog(v.getContext(), LOCAL_USER_MESSAGE_PASSWORD_MISMATCH_ERROR, "Sorry!", true);
                    } else {
                        // The password is set on the VO before the mediator call, which receives
                        // the whole VO.
                        registrationVO.setNewPassword(password);
                        registrationMediator.executeSecretQuesitonAction(registrationVO, false);
                    }
                }
            });

            // Back is the only menu button shown; buttons 2 and 3 are hidden below.
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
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
        registrationMediator = (RegistrationMediator) getMediator(RegistrationMediator.class);
        resumeMediator(registrationMediator);
    }

    @Override
    public String getScreenName() {
        return "RegistrationPasswordSetupScreen";
    }
}
