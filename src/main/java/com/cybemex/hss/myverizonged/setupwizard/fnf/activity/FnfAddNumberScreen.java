/*
 * Screen where the user types phone numbers with descriptions one at a time, up to a limit read
 * from the session's FnfVO, and then hands the collected list to FnfMediator. onCreate reads
 * FnfVO, fills the labels and wires three on-screen buttons; onResume then fetches the mediator
 * that their handlers call. Each handler may first drop numbers listed in a session bad-number
 * entry, then runs validate on the typed number, appends an FnfContactsVO to contactsList, bumps
 * fnfCount and redraws the "heading (count/max)" text. Reaching the limit routes to
 * executeMaxAction, and submitting routes to executeSubmitAction with the same list instance.
 */
package com.cybemex.hss.myverizonged.setupwizard.fnf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ErrInfoVO;
import com.cybemex.hss.myverizonged.setupwizard.fnf.mediator.FnfMediator;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfContactsVO;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfInfoVO;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfVO;

import java.util.ArrayList;

/**
 * 
 * This Screen is a Container which accepts the list of FnF Numbers from the
 * user
 * 
 */
public class FnfAddNumberScreen extends BaseAdapterActivity {

    /**
     * Null until onResume fetches it, so every handler that calls it relies on the activity having
     * resumed, which Android does before the user can click.
     */
    public FnfMediator fnfMediator;
    /**
     * Read from session data under this screen's name. It supplies the heading, the field labels
     * and the maximum count as a string, which each handler parses with Integer.parseInt.
     */
    public FnfVO fnfVO;
    public TextView formHdg;
    public EditText descriptionField;
    public EditText numberField;
    /**
     * Set in addSubmitBtnOnClick and passed to every error dialog this class shows.
     */
    public TextView menuButton;
    /**
     * Numbers accepted so far, in entry order. validate rejects a number that is already here,
     * comparing while ignoring case.
     */
    public ArrayList<FnfContactsVO> contactsList = new ArrayList<FnfContactsVO>();
    /**
     * Kept equal to contactsList.size(): each add increments it and each bad-number removal
     * decrements it. It is shown as the count in the heading.
     */
    public int fnfCount = 0;
    public boolean validateCheck = false;
    /**
     * Width in pixels given to both input fields.
     */
    public int screenWidth;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#onCreate
     * (android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fnfaddnumberscreen);
            // If this lookup yields null, the next dereference throws and the catch at the end
            // shows the generic error instead of the form.
            fnfVO = (FnfVO) ApplicationController.getInstance().getSessionData("FnfAddNumberScreen");
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Leaves 95 pixels beside the fields: on a 480-pixel-wide display each field is 385
            // pixels wide, with the 10-pixel left margin set below.
            screenWidth = metrics.widthPixels - 95;
            final LinearLayout.LayoutParams linearLarams = new LinearLayout.LayoutParams(
                    screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLarams.leftMargin = 10;
            addHeading(fnfVO.getPageInfo().getScrnHdg());
            TextView subheading = (TextView) findViewById(R.id.fnfaddnumber_subheading);
            subheading.setText(Html.fromHtml(fnfVO.getPageInfo().getScrnSbHdg()));
            TextView message = (TextView) findViewById(R.id.fnfaddnumber_txt);
            // The first screen message fills the top text only when at least one exists; a second
            // one, if present, goes to the bottom text further down.
            if (fnfVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 0) {
                message.setText(fnfVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
            }
            formHdg = (TextView) findViewById(R.id.fnfaddnumber_hdg);
            if (fnfVO.getFnfInfoList() != null) {
                // fnfCount is still 0 here, so heading "H" with max "5" shows "H (0/5)".
                formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                        + fnfVO.getFnfInfoList().getMax() + ")");
            }
            TextView description = (TextView) findViewById(R.id.fnfaddnumber_descriptiontxt);
            descriptionField = (EditText) findViewById(R.id.fnfaddnumber_description);
            descriptionField.setLayoutParams(linearLarams);
            TextView number = (TextView) findViewById(R.id.fnfaddnumber_numbertxt);
            numberField = (EditText) findViewById(R.id.fnfaddnumber_number);
            numberField.setLayoutParams(linearLarams);
            // The labels come from the first two FnfInfo entries only when at least two exist;
            // otherwise they are not changed here.
            if (fnfVO.getFnfInfoList().getFnfInfo().size() > 1) {
                description.setText(fnfVO.getFnfInfoList().getFnfInfo().get(0).getMsg());
                number.setText(fnfVO.getFnfInfoList().getFnfInfo().get(1).getMsg());
            }
            final CustomToggleButton addAnotherBtn1 = (CustomToggleButton) findViewById(R.id.fnfaddnumber_addanotherbtn);
            addAnotherBtn1.initialize("Add Another Number", R.drawable.button, R.drawable.button_focus);
            addAnotherBtn1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A bad-number entry in session data holds comma-separated numbers in its
                    // error message. Every contact whose number matches one of them, ignoring
                    // case, is removed and the count decremented before the typed number is
                    // considered. The split is on commas alone, so any spaces around them stay
                    // part of each entry.
                    ErrInfoVO errVo = (ErrInfoVO) ApplicationController.getInstance().getSessionData(
                            "com.cybemex.hss.myverizonged.setupwizard.fnf.BadNumber");
                    if (errVo != null) {
                        String numbers = errVo.getErrMsg();
                        String[] numberArray = numbers.split(",");
                        int contlen = contactsList.size();
                        // After a removal, contlen and i step back so that the element that slid
                        // into slot i is checked next, and setting j to the array length leaves
                        // the inner loop. Example: with list A,B,C and entries B,C, B goes at i=1;
                        // i returns to 1 and finds C, which goes too, leaving only A.
                        for (int i = 0; i < contlen; i++) {
                            for (int j = 0; j < numberArray.length; j++) {
                                if (contactsList.get(i).getNumber().equalsIgnoreCase(numberArray[j])) {
                                    contactsList.remove(i);
                                    fnfCount--;
                                    formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                                            + fnfVO.getFnfInfoList().getMax()
                                            + ")");
                                    j = numberArray.length;
                                    contlen--;
                                    i--;
                                }
                            }
                        }
                        // Clearing the entry means the purge runs once for each stored entry, not
                        // on every later click.
                        ApplicationController.getInstance().clearCurrentScreenSessionData(
                                "com.cybemex.hss.myverizonged.setupwizard.fnf.BadNumber");
                    }
                    // An empty number field goes straight to the error dialog, so a description
                    // alone is never added.
                    if (!(numberField.getText().toString() == null || numberField.getText().toString()
                            .equalsIgnoreCase(""))) {
                        // Below the limit the typed number is validated and added. At the limit it
                        // is neither checked nor added, and the max action runs with the current
                        // list.
                        if (fnfCount < Integer.parseInt(fnfVO.getFnfInfoList().getMax())) {
                            if (validate()) {
                                FnfContactsVO contacts = new FnfContactsVO();
                                contacts.setDescription(descriptionField.getText().toString());
                                contacts.setNumber(numberField.getText().toString());
                                contactsList.add(contacts);
                                fnfCount++;
                                formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                                        + fnfVO.getFnfInfoList().getMax() + ")");
                                // When this add fills the last slot, the max action runs at once
                                // and the fields keep their text; otherwise they are cleared for
                                // the next entry.
                                if (fnfCount == Integer.parseInt(fnfVO.getFnfInfoList().getMax())) {
                                    fnfMediator.executeMaxAction(fnfVO, contactsList);
                                } else {
                                    numberField.setText("");
                                    descriptionField.setText("");
                                }
                                // In this button, focus returns to the description field only
                                // after a successful add.
                                descriptionField.requestFocus();
                            }
                        } else {
                            fnfMediator.executeMaxAction(fnfVO, contactsList);
                        }
                    } else {
                        DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "You have not entered a phone number.",
                                menuButton);
                    }
                }
            });
            TextView bottomMessage = (TextView) findViewById(R.id.fnfaddnumber_bottomtxt);
            if (fnfVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
                bottomMessage.setText(fnfVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
            }
            final CustomToggleButton addAnotherBtn2 = (CustomToggleButton) findViewById(R.id.fnfaddnumber_addanotherbtn2);
            addAnotherBtn2.initialize("Add Another", R.drawable.button, R.drawable.button_focus);
            // Same flow as the first button, apart from where focus is reset.
            addAnotherBtn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    ErrInfoVO errVo = (ErrInfoVO) ApplicationController.getInstance().getSessionData(
                            "com.cybemex.hss.myverizonged.setupwizard.fnf.BadNumber");
                    // Same bad-number purge as in the first button.
                    if (errVo != null) {
                        String numbers = errVo.getErrMsg();
                        String[] numberArray = numbers.split(",");
                        int contlen = contactsList.size();
                        for (int i = 0; i < contlen; i++) {
                            for (int j = 0; j < numberArray.length; j++) {
                                if (contactsList.get(i).getNumber().equalsIgnoreCase(numberArray[j])) {
                                    contactsList.remove(i);
                                    fnfCount--;
                                    formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                                            + fnfVO.getFnfInfoList().getMax()
                                            + ")");
                                    j = numberArray.length;
                                    contlen--;
                                    i--;
                                }
                            }
                        }
                        ApplicationController.getInstance().clearCurrentScreenSessionData(
                                "com.cybemex.hss.myverizonged.setupwizard.fnf.BadNumber");
                    }
                    if (!(numberField.getText().toString() == null || numberField.getText().toString()
                            .equalsIgnoreCase(""))) {
                        if (fnfCount < Integer.parseInt(fnfVO.getFnfInfoList().getMax())) {
                            if (validate()) {
                                FnfContactsVO contacts = new FnfContactsVO();
                                contacts.setDescription(descriptionField.getText().toString());
                                contacts.setNumber(numberField.getText().toString());
                                contactsList.add(contacts);
                                fnfCount++;
                                formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                                        + fnfVO.getFnfInfoList().getMax() + ")");
                                if (fnfCount == Integer.parseInt(fnfVO.getFnfInfoList().getMax())) {
                                    fnfMediator.executeMaxAction(fnfVO, contactsList);
                                } else {
                                    numberField.setText("");
                                    descriptionField.setText("");
                                }
                            }
                        } else {
                            fnfMediator.executeMaxAction(fnfVO, contactsList);
                        }
                        // Runs for every click with a nonempty number, whether validate accepted
                        // it or not and even when the limit was already reached.
                        descriptionField.requestFocus();
                    } else {
                        DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "You have not entered a phone number.",
                                menuButton);
                    }

                }
            });
            final CustomToggleButton submitBtn = (CustomToggleButton) findViewById(R.id.fnfaddnumber_submitbtn);
            submitBtn.initialize("Submit", R.drawable.button, R.drawable.button_focus);
            submitBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Submit purges bad numbers the same way before deciding what to send.
                    ErrInfoVO errVo = (ErrInfoVO) ApplicationController.getInstance().getSessionData(
                            "com.cybemex.hss.myverizonged.setupwizard.fnf.BadNumber");
                    if (errVo != null) {
                        String numbers = errVo.getErrMsg();
                        String[] numberArray = numbers.split(",");
                        int contlen = contactsList.size();
                        for (int i = 0; i < contlen; i++) {
                            for (int j = 0; j < numberArray.length; j++) {
                                if (contactsList.get(i).getNumber().equalsIgnoreCase(numberArray[j])) {
                                    contactsList.remove(i);
                                    fnfCount--;
                                    formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                                            + fnfVO.getFnfInfoList().getMax()
                                            + ")");
                                    j = numberArray.length;
                                    contlen--;
                                    i--;
                                }
                            }
                        }
                        ApplicationController.getInstance().clearCurrentScreenSessionData(
                                "com.cybemex.hss.myverizonged.setupwizard.fnf.BadNumber");
                    }
                    // There are three outcomes. With nothing collected and nothing typed, the
                    // error is shown. A typed number is validated and added before submitting,
                    // unless the list is already full. An empty field with earlier entries submits
                    // the existing list as it is.
                    if (fnfCount == 0
                            && (numberField.getText().toString() == null || numberField.getText().toString()
                                    .equalsIgnoreCase(""))) {
                        DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "You have not entered a phone number.",
                                menuButton);
                    } else if (!(numberField.getText().toString() == null || numberField.getText().toString()
                            .equalsIgnoreCase(""))) {
                        // At the limit there is no room, so the typed number is dropped and only
                        // the collected list is submitted.
                        if (fnfCount == Integer.parseInt(fnfVO.getFnfInfoList().getMax())) {
                            fnfMediator.executeSubmitAction(contactsList);
                        } else {
                            // If validate rejects the typed number, nothing is submitted and the
                            // user stays on the screen with the dialog shown.
                            if (validate()) {
                                FnfContactsVO contacts = new FnfContactsVO();
                                contacts.setDescription(descriptionField.getText().toString());
                                contacts.setNumber(numberField.getText().toString());
                                contactsList.add(contacts);
                                fnfCount++;
                                formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                                        + fnfVO.getFnfInfoList().getMax() + ")");
                                // The list passed here already contains the newly typed number.
                                fnfMediator.executeSubmitAction(contactsList);
                                descriptionField.setText("");
                                numberField.setText("");
                            }
                        }
                        descriptionField.requestFocus();
                    } else {
                        fnfMediator.executeSubmitAction(contactsList);
                        descriptionField.requestFocus();
                    }
                }
            });
            // Sets up three menu buttons: Back, Main Menu and a Submit whose handler is defined in
            // this class. Until the last call, menuButton is null.
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn2);
            setMenuButton3Text("Submit");
            addSubmitBtnOnClick(R.id.menulayout_btn3);
        } catch (Exception e) {
            // Any exception while building the screen is logged and replaced by a generic dialog.
            // Widgets wired before the failure stay active.
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(FnfAddNumberScreen.this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    /**
     * Checks the typed number and description in a fixed order, shows the dialog for the first
     * rule broken and returns false. True means the pair can be appended. Apart from setting
     * validateCheck on success, it only reads the fields and contactsList.
     */
    public boolean validate() {
        final String phoneNo = numberField.getText().toString();
        final String description = descriptionField.getText().toString();
        // In test mode the device number is replaced by the configured test number, so the
        // own-number rule compares against whichever applies.
        String mdn = DeviceInfoManager.getTenDigitUnformattedPhoneNumber();
        if (ApplicationController.getInstance().isTest()) {
            mdn = ApplicationController.getInstance().getTestMdn();
        }
        // Only lengths under 10 are rejected here. This check must come first, because isDigit
        // passes an empty string and the substring calls below need at least four characters.
        if (phoneNo.length() < 10) {
            DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "Invalid Phone Number length.", menuButton);
            return false;
        }
        if (!isDigit(phoneNo)) {
            DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "Number entered is not valid.", menuButton);
            return false;
        }
        // Rejects a number whose first or fourth digit is 0 or 1. For example, "2125551234" passes
        // (2 and 5), while "2121234567" fails on its fourth digit, 1.
        if (phoneNo.startsWith("1") || phoneNo.startsWith("0") || phoneNo.substring(3, 4).startsWith("1")
                || phoneNo.substring(3, 4).startsWith("0")) {
            DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "Please enter a different number. Thank you.",
                    menuButton);
            return false;
        } else if (phoneNo.startsWith("900")) {
            DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "You cannot enter a 900 area code.", menuButton);
            return false;
        } else if (phoneNo.equalsIgnoreCase(mdn)) {
            DialogUtil.showErrorDialog(
                    FnfAddNumberScreen.this,
                    "You have entered your mobile number. Please enter a new number. Thank you.",
                    menuButton);
            return false;
        } else if (phoneNo.endsWith("5551212")) {
            DialogUtil
                    .showErrorDialog(FnfAddNumberScreen.this, "You cannot enter a directory assistance number.", menuButton);
            return false;
        } else if (!isDescriptionValid(description)) {
            DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "Special characters are not allowed.", menuButton);
            return false;
        }
        // A number equal to one already collected, ignoring case, is rejected. Numbers removed by
        // the bad-number purge no longer count.
        if (contactsList.size() > 0) {
            for (int i = 0; i < contactsList.size(); i++) {
                if (contactsList.get(i).getNumber().equalsIgnoreCase(phoneNo)) {
                    DialogUtil.showErrorDialog(FnfAddNumberScreen.this, "Please remove duplicate number. Thank you.",
                            menuButton);
                    return false;
                }
            }
        }
        validateCheck = true;
        return true;
    }

    /**
     * Returns true if the string contains only letters, digits, spaces,
     * apostrophes, hyphens and backslashes, otherwise false.
     */
    private boolean isDescriptionValid(String string) {
        // An empty description yields true because the loop never runs, so the description may be
        // left blank.
        final char[] chars = string.toCharArray();
        boolean found = true;
        for (int i = 0; i < chars.length; i++) {
            final char c = chars[i];
            if (!(c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || c == 32 || c == 39 || c == 45 || c == 92)) {
                found = false;
                break;
            }
        }
        return found;
    }

    /**
     * Accepts only the characters '0' to '9'. An empty string yields true, which validate covers
     * by checking the length first.
     */
    private boolean isDigit(String str) {
        final char[] chars = str.toCharArray();
        boolean found = true;
        for (int i = 0; i < chars.length; i++) {
            final char c = chars[i];
            if (!(c >= 48 && c <= 57) /* digit */) {
                found = false;
                break;
            }
        }
        return found;
    }

    public void addSubmitBtnOnClick(int resourceId) {

        // Stores the button in menuButton, which later serves as the anchor passed to error
        // dialogs.
        menuButton = (TextView) FnfAddNumberScreen.this.findViewById(resourceId);
        // Each click first turns the button red, and onResume turns it white again.
        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((TextView) v).setTextColor(Color.RED);
                // With entries collected and both fields blank, the list is submitted without
                // validation. Otherwise, unless the list is full, validate runs on whatever is
                // typed. With nothing typed it fails at the length check and shows "Invalid Phone
                // Number length." instead of the empty-number message used by the on-screen
                // buttons.
                if (contactsList.size() > 0 && descriptionField.getText().toString().length() == 0
                        && numberField.getText().toString().length() == 0) {
                    fnfMediator.executeSubmitAction(contactsList);
                } else if (fnfCount == Integer.parseInt(fnfVO.getFnfInfoList().getMax())) {
                    // At the limit the typed number is neither validated nor added.
                    fnfMediator.executeMaxAction(fnfVO, contactsList);
                } else if (validate()) {
                    FnfContactsVO contacts = new FnfContactsVO();
                    contacts.setDescription(descriptionField.getText().toString());
                    contacts.setNumber(numberField.getText().toString());
                    contactsList.add(contacts);
                    fnfCount++;
                    formHdg.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfCount + "/"
                            + fnfVO.getFnfInfoList().getMax() + ")");
                    // As with the on-screen Submit, the submitted list already includes the number
                    // just typed.
                    fnfMediator.executeSubmitAction(contactsList);
                    descriptionField.setText("");
                    numberField.setText("");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // The mediator is fetched again on every resume and handed to resumeMediator. Handlers
        // read this field at click time, so they use the latest one.
        fnfMediator = (FnfMediator) getMediator(FnfMediator.class);
        resumeMediator(fnfMediator);
        if (menuButton != null) {
            menuButton.setTextColor(Color.WHITE);
        }
    }

    @Override
    public String getScreenName() {
        // Used as the logging tag above; the same text keys the FnfVO session lookup in onCreate.
        return "FnfAddNumberScreen";
    }
}
