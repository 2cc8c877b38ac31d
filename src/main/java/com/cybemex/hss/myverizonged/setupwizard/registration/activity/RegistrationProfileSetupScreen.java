/*
 * Builds a registration profile form from a server response, checks what the user typed, and
 * passes the registration on to the next step. onCreate copies the response held under this
 * screen's session key into a RegistrationVO, caches it under "saveRegistrationVO" and calls
 * createScreen. createScreen adds one CustomProfileItem per profile entry and records each item's
 * EditText in editTextList. Both Continue buttons run validate and, only when it passes,
 * continueButton, which picks the mediator action. onResume fetches the mediator and reloads
 * registrationVO from the cache, so the cached object is the one the handlers later read and fill.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomProfileItem;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.mediator.RegistrationMediator;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

public class RegistrationProfileSetupScreen extends BaseAdapterActivity {

    /**
     * Built here and filled in onCreate, then reloaded in onResume from what is cached under
     * "saveRegistrationVO"; validate writes the entered values into it.
     */
    public RegistrationVO registrationVO = new RegistrationVO();
    /**
     * Set only in onResume; the click handlers read this field when they fire, and that is after
     * onResume has run.
     */
    public RegistrationMediator registrationMediator;

    /**
     * Holds one EditText per profile entry, in the same order as the profile list, so validate can
     * pair editTextList[i] with profile entry i.
     */
    public EditText[] editTextList;
    public CheckBox checkBox;
    /**
     * The menu Continue button; it is passed to the error dialogs, turns red on tap, and is set
     * back to white in onResume.
     */
    public TextView menuButton;

    /**
     * Count of filled slots in editTextList; validate loops up to this count rather than to the
     * array length, and createScreen resets it to zero before rebuilding.
     */
    public int editTextIndex = 0;


    /**
     * Any exception, including a missing session response, is logged and ends in a generic error
     * dialog, and the remaining steps do not run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.registrationprofilesetupscreen);
            // Read the session data
            ResponseVO responseVO = (ResponseVO) ApplicationController.getInstance().getSessionData("RegistrationProfileSetupScreen");
            // Set the response data to registrationVO object
            registrationVO.setPageInfo(responseVO.getPageInfo());
            registrationVO.setErrInfo(responseVO.getErrInfo());
            registrationVO.setProfileList(responseVO.getProfileList());
            registrationVO.setTermsListInfo(responseVO.getTermsListInfo());
            registrationVO.setPwdSetInfo(responseVO.getPwdSetInfo());
            // Cached before createScreen so that onResume, which runs after onCreate, finds this
            // same object under the key.
            AppCacheManager.cacheData("saveRegistrationVO", registrationVO);
            createScreen();
            // ## Menu Bar
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Continue");
            addContinueBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }

    }


    /**
     * Also called from onResume when the user ID has to be re-entered; the fields are then built
     * anew.
     */
    public void createScreen() {
        // SetUp Wizard Flag:
        if (registrationVO.getPageInfo().getPageType().equalsIgnoreCase("validateProfileSetup")) {
            // Only the page type "validateProfileSetup" (case ignored) clears the flag; every
            // other page type counts as the setup wizard, and continueButton uses the flag to
            // choose the next action.
            registrationVO.setSetupWizardFlag(false);
        } else {
            // Coming from setupWizard
            registrationVO.setSetupWizardFlag(true);
        }
        addHeading(registrationVO.getPageInfo().getScrnHdg());
        TextView subheading = (TextView) findViewById(R.id.registrationprofilesetup_subheading);
        subheading.setText(registrationVO.getPageInfo().getScrnSbHdg());
        LinearLayout layout = (LinearLayout) findViewById(R.id.registrationprofilesetup_layout);
        TextView msgTxt = (TextView) findViewById(R.id.registrationprofilesetup_txt);
        // Set the message
        if (registrationVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 0) {
            // The first screen message goes above the fields; when the message list is empty, the
            // text view is hidden.
            msgTxt.setText((CharSequence) registrationVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
        } else {
            msgTxt.setVisibility(View.GONE);
        }
        // Clearing the layout and the counter lets this method run again from onResume without
        // doubling the fields.
        layout.removeAllViews();
        editTextIndex = 0;
        // Sized to the profile list, so an empty list gives a form with no fields and leaves
        // validate nothing to check.
        editTextList = new EditText[registrationVO.getProfileList().getProfileInfo().size()];
        for (int i = 0; i < registrationVO.getProfileList().getProfileInfo().size(); i++) {
            final int index = i;
            CustomProfileItem item = new CustomProfileItem(this, registrationVO.getProfileList().getProfileInfo().get(i), i);
            layout.addView(item);
            editTextList[editTextIndex] = item.getEditText();
            editTextIndex++;
            item.getToolTip().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // index is a final copy of i, so each tooltip reports its own profile position
                    // to the mediator.
                    registrationVO.setToolTipIndex(index);
                    registrationMediator.executeRegistrationToolTipAction(registrationVO);
                }
            });
        }

        checkBox = (CheckBox) findViewById(R.id.registrationprofilesetup_checkbox);
        // The box starts checked each time the screen is built; when there is no second message it
        // is hidden but stays checked, so validate still sets opt-in to "Y".
        checkBox.setChecked(true);

        TextView checkboxTxt = (TextView) findViewById(R.id.registrationprofilesetup_checkboxmsg);
        // The second screen message, if present, becomes the checkbox label.
        if (registrationVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
            checkboxTxt.setText((CharSequence) registrationVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
        } else {
            checkBox.setVisibility(View.GONE);
            checkboxTxt.setVisibility(View.GONE);
        }

        CustomToggleButton toggleButton = (CustomToggleButton) findViewById(R.id.registrationprofilesetup_continuebtn);
        toggleButton.initialize("Continue", R.drawable.button, R.drawable.button_focus);

        // This on-screen Continue button runs the same validate-then-continue path as the menu
        // Continue button.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (validate(v.getContext())) {
                    continueButton();
                }
            }
        });
    }

    /**
     * Sets up the menu Continue button and keeps it in menuButton; the red text marks the tap
     * until onResume resets it to white.
     */
    public void addContinueBtnOnClick(int button) {
        menuButton = (TextView) findViewById(button);
        menuButton.setOnClickListener(new View.OnClickListener() {    //inner event handler
            public void onClick(View v) {
                ((TextView) v).setTextColor(Color.RED);
                if (validate(v.getContext())) {
                    continueButton();
                }
            }
        });
    }

    /**
     * With the user ID re-entry flag set, this goes straight to the secret question action with
     * false and skips the cache write. Otherwise the VO is cached again. Setup-wizard flows then
     * go to terms and conditions. Other flows go to the secret question action with true only when
     * the upgrade check response marks the account as "accountHolder", and to terms and conditions
     * in every other case.
     */
    public void continueButton() {
        // Back navigation data
        if (registrationVO.getUserIdReentryFlag()) {
            registrationMediator.executeSecretQuesitonAction(registrationVO, false);
        } else {
            // save the session data
            AppCacheManager.cacheData("saveRegistrationVO", registrationVO);
            // Check for setup wizard flag
            if (registrationVO.getSetupWizardFlag()) {
                // Coming from setupWizard
                registrationMediator.executeTermsAndConditionsAction(registrationVO);
            } else {
                // My profile or Validate profile Setup
                // Check am indicator here
                String amIndicator = ApplicationController.getInstance().getUpgradeCheckResponseVO().getAcctInfo().getAmIndic();
                // A null indicator falls through to terms and conditions.
                if (amIndicator != null && amIndicator.equalsIgnoreCase("accountHolder")) {
                    registrationMediator.executeSecretQuesitonAction(registrationVO, true);
                } else {
                    registrationMediator.executeTermsAndConditionsAction(registrationVO);
                }
            }
        }
    }

    /**
     * Reads each field by its tag, so a field missing from the profile list leaves its variable
     * null and skips its checks. Empty fields are reported together first. Only when none is empty
     * do the format checks run, in a fixed order; the first failure shows its dialog, clears the
     * related fields and returns false. On success every entered value is copied into
     * registrationVO and true is returned.
     */
    public boolean validate(Context context) {
        String userId = null;
        String greetingName = null;
        String email = null;
        String confirmEmail = null;
        String zipCode = null;
        String billPassword = null;
        String ssn = null;
        String text = "";
        // Tags are matched ignoring case; a field whose tag is none of these is still copied into
        // its profile entry on success.
        for (int i = 0; i < editTextIndex; i++) {
            if (editTextList[i].getTag().toString().equalsIgnoreCase("userId")) {
                userId = editTextList[i].getText().toString();
            } else if (editTextList[i].getTag().toString().equalsIgnoreCase("greetingName")) {
                greetingName = editTextList[i].getText().toString();
            } else if (editTextList[i].getTag().toString().equalsIgnoreCase("email")) {
                email = editTextList[i].getText().toString();
            } else if (editTextList[i].getTag().toString().equalsIgnoreCase("cnfEmail")) {
                confirmEmail = editTextList[i].getText().toString();
            } else if (editTextList[i].getTag().toString().equalsIgnoreCase("zipCode")) {
                zipCode = editTextList[i].getText().toString();
            } else if (editTextList[i].getTag().toString().equalsIgnoreCase("billPassword")) {
                billPassword = editTextList[i].getText().toString();
            } else if (editTextList[i].getTag().toString().equalsIgnoreCase("ssn")) {
                ssn = editTextList[i].getText().toString();
            }
        }
        // Collect the names of the empty fields
        if (userId != null) {
            // Only an exactly empty string counts as missing, so spaces alone pass this step.
            // Example: an empty User ID and Email give "The following information is required:
            // User id, Email."
            if (userId.equalsIgnoreCase("")) {
                text += "User id";
            }
        }
        if (greetingName != null) {
            if (greetingName.equalsIgnoreCase("")) {
                if (!"".equals(text)) {
                    text += ", ";
                }
                text += "Greeting Name";
            }
        }
        if (email != null) {
            if (email.equalsIgnoreCase("")) {
                if (!"".equals(text)) {
                    text += ", ";
                }
                text += "Email";
            }
        }
        if (confirmEmail != null) {
            if (confirmEmail.equalsIgnoreCase("")) {
                if (!"".equals(text)) {
                    text += ", ";
                }
                text += "Confirm Email";
            }
        }
        if (zipCode != null) {
            if (zipCode.equalsIgnoreCase("")) {
                if (!"".equals(text)) {
                    text += ", ";
                }
                text += "Billing Zip";
            }
        }
        if (billPassword != null) {
            if (billPassword.equalsIgnoreCase("")) {
                if (!"".equals(text)) {
                    text += ", ";
                }
                text += "Billing Password";
            }
        }
        if (ssn != null) {
            if (ssn.equalsIgnoreCase("")) {
                if (!"".equals(text)) {
                    text += ", ";
                }
                text += "Last 4 Digits of Social Security Number";
            }
        }

        if ("".equals(text)) {
            // Validate for special char and length
            if (userId != null && (!isAlphaNumeric(userId) || userId.trim().length() < 6)) {
                // The User ID must pass isAlphaNumeric and be at least six characters after
                // trimming; "abc12" fails on length. Only the User ID field is cleared.
                DialogUtil.showErrorDialog(context, "The User ID you entered is not in a valid format. Please select a User ID that is 6-60 characters. All letters or combination of letter/numbers. No spaces or special characters ( * & # ).", menuButton);
                // Check the user id text field tag and reset it
                for (int i = 0; i < editTextIndex; i++) {
                    if (editTextList[i].getTag().toString().equalsIgnoreCase("userId")) {
                        editTextList[i].setText("");
                    }
                }
                return false;
            } else if (greetingName != null && !isGreetingNameValid(greetingName)) {
                // Only the characters are checked here, one at a time, by isGreetingNameValid.
                DialogUtil.showErrorDialog(context, "The Greeting Name you entered is not a valid format. 1-10 characters. Any combinations of letters, numbers and most special characters (underscore, space, period, dash, at sign, question mark).", menuButton);
                // Check the greeting name text field tag and reset it
                for (int i = 0; i < editTextIndex; i++) {
                    if (editTextList[i].getTag().toString().equalsIgnoreCase("greetingName")) {
                        editTextList[i].setText("");
                    }
                }
                return false;
            } else if (email != null && (email.trim().length() < 5 || !isEmailAddress(email))) {
                // The email needs at least five characters after trimming and the shape
                // isEmailAddress checks; both email fields are cleared so they are re-entered
                // together.
                DialogUtil.showErrorDialog(context, "The Email Address you entered is not in a valid format. Please enter a correct Email Address. Thank you.", menuButton);
                // Check the email text field tags and reset them
                for (int i = 0; i < editTextIndex; i++) {
                    if (editTextList[i].getTag().toString().equalsIgnoreCase("email")) {
                        editTextList[i].setText("");
                    }
                    if (editTextList[i].getTag().toString().equalsIgnoreCase("cnfEmail")) {
                        editTextList[i].setText("");
                    }
                }
                return false;
            } else if (email != null && confirmEmail != null && !email.equals(confirmEmail)) {

                DialogUtil.showErrorDialog(context, "The Email Address does not match the Confirm Email Address. Please enter a correct Email Address. Thank you.", menuButton);
                // Check the email text field tags and reset them
                for (int i = 0; i < editTextIndex; i++) {
                    if (editTextList[i].getTag().toString().equalsIgnoreCase("email")) {
                        editTextList[i].setText("");
                    }
                    if (editTextList[i].getTag().toString().equalsIgnoreCase("cnfEmail")) {
                        editTextList[i].setText("");
                    }
                }
                return false;
            }

            // Relies on editTextList following the profile list order set up in createScreen.
            for (int i = 0; i < editTextIndex; i++) {
                registrationVO.getProfileList().getProfileInfo().get(i).setValue(editTextList[i].getText().toString());
            }
            // Store the profile values
            if (userId != null) {
                registrationVO.setUserId(userId);
            }
            if (greetingName != null) {
                registrationVO.setGreetingName(greetingName);
            }
            if (email != null) {
                registrationVO.setEmail(email);
            }
            if (zipCode != null) {
                registrationVO.setZipCode(zipCode);
            }
            if (billPassword != null) {
                registrationVO.setBillPassword(billPassword);
            }
            if (ssn != null) {
                registrationVO.setLast4Ssn(ssn);
            }
            // A checked box sets opt-in; an unchecked one clears a value left by an earlier pass.
            registrationVO.setOptIn(checkBox.isChecked() ? "Y" : null);

        } else {
            // Reached when any present field is empty; no values are stored in this case.
            DialogUtil.showErrorDialog(context, "The following information is required: " + text + ".", menuButton);
            return false;
        }
        return true;
    }

    private boolean isEmailAddress(String email) {
        boolean ret = false;
        if (email.contains("@") && email.contains(".")) {
            int StartOfDot;
            int StartOfAt;
            StartOfAt = email.indexOf("@");
            if (StartOfAt == 0) {
                ret = false;
            } else {
                String domain = email.substring(StartOfAt + 1);
                StartOfDot = domain.indexOf(".");
                if (StartOfDot <= 0) {
                    ret = false;
                } else {
                    domain = domain.substring(StartOfDot + 1);
                    if (domain.length() >= 1) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Examples: "abc123" and "abcdef" return true, "123456" returns false, and "!!!!!!" returns
     * false because it has characters other than letters and digits.
     */
    private boolean isAlphaNumeric(String s) {
        // The first loop returns false on any character outside ASCII letters and digits and notes
        // whether a letter was seen; the second loop only notes digits.
        char[] charArray = s.toCharArray();
        Boolean hasAlphabtes = false;
        Boolean hasDigits = false;
        for (int i = 0; i < charArray.length; i++) {
            char ch = charArray[i];
            if (!hasAlphabtes && (ch >= 'a' && ch <= 'z'))
                hasAlphabtes = true;
            if (!hasAlphabtes && (ch >= 'A' && ch <= 'Z'))
                hasAlphabtes = true;
            if (!((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')))
                return false;
        }
        for (int i = 0; i < charArray.length; i++) {
            char ch = charArray[i];
            if (!hasDigits && (ch >= '0' && ch <= '9'))
                hasDigits = true;
        }
        // True when a letter is present or no digit is; an empty string therefore gives true,
        // though validate rejects an empty User ID before this runs.
        return (hasAlphabtes || !hasDigits);
    }

    /**
     * Returns false at the first character outside the accepted set; an empty string returns true,
     * but validate catches an empty greeting name before this runs.
     */
    private boolean isGreetingNameValid(String greetingName) {
        char[] charArray = greetingName.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char ch = charArray[i];
			/*
			 * Example : abcd!23
			 * 
			 * accepted ASCII - 
			 *  '_' = 95 
			 *  ' ' = 32
			 *  '.' = 46 
			 *  '-' = 45
			 *  '@' = 64 
			 *  '?' = 63
			 */

            if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || ch == '_' || ch == ' ' || ch == '.' || ch == '-' || ch == '@' || ch == '?') {
                // Do nothing
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs after onCreate and on each return to the screen. registrationVO is reloaded from the
     * cache under "saveRegistrationVO"; when that copy has the user ID re-entry flag set, the form
     * is rebuilt from it.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // Mediator
        registrationMediator = (RegistrationMediator) getMediator(RegistrationMediator.class);
        // Resume
        resumeMediator(registrationMediator);
        // Back nav
        registrationVO = (RegistrationVO) AppCacheManager.getSessionData("saveRegistrationVO");
        if ((registrationVO != null) && registrationVO.getUserIdReentryFlag()) {
            createScreen();
        }

        // Resets the red color set by a tap on the menu Continue button; the null check covers an
        // onCreate that failed before the menu was set up.
        if (menuButton != null) {
            menuButton.setTextColor(Color.WHITE);
        }
    }

    @Override
    public String getScreenName() {
        return "RegistrationProfileSetupScreen";
    }

}
