/*
 * Shows the full list of entered numbers from an FnfVO kept in the session under "FnfMaxScreen".
 * The sub-heading adds a count of entries against the maximum, the contacts fill one text view one
 * per line, and Submit hands the whole contact list to FnfMediator. The mediator is fetched in
 * onResume, and the Submit listener reads the field at click time. Any exception while building is
 * logged and shown as an error dialog.
 */
package com.cybemex.hss.myverizonged.setupwizard.fnf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.setupwizard.fnf.mediator.FnfMediator;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfVO;

/**
 * Shown when the most numbers have been entered: lists them (description and number, one a line)
 * with message 2 of the form page, and Submit sends them.
 */
public class FnfMaxScreen extends BaseAdapterActivity {

    /**
     * Null until the first onResume.
     */
    public FnfMediator fnfMediator;
    public FnfVO fnfVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fnfmaxscreen);
            fnfVO = (FnfVO) ApplicationController.getInstance().getSessionData("FnfMaxScreen");
            addHeading(fnfVO.getPageInfo().getScrnHdg());
            TextView subheading = (TextView) findViewById(R.id.fnfmax_subheading);
            // The count is the size of the contact list against getMax(): heading "Friends", 3
            // contacts and max 5 give "Friends (3/5)".
            subheading.setText(fnfVO.getFnfInfoList().getHdg() + " (" + fnfVO.getContacts().size() + "/"
                    + fnfVO.getFnfInfoList().getMax() + ")");
            TextView numbers = (TextView) findViewById(R.id.fnfmax_numberstxt);
            // A newline goes before every entry except the first, so there is no trailing line:
            // two contacts give "desc1 num1\ndesc2 num2".
            for (int i = 0; i < fnfVO.getContacts().size(); i++) {
                if (i != 0) {
                    numbers.append("\n");
                }
                numbers.append(fnfVO.getContacts().get(i).getDescription() + " " + fnfVO.getContacts().get(i).getNumber());
            }
            // Message 2 is used only when the list holds at least three messages; otherwise the
            // layout text stays.
            if (fnfVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 2) {
                TextView message = (TextView) findViewById(R.id.fnfmax_txt);
                message.setText(fnfVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2));
            }
            CustomToggleButton submitBtn = (CustomToggleButton) findViewById(R.id.fnfmax_submitbtn);
            submitBtn.initialize("Submit", R.drawable.button, R.drawable.button_focus);
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the same list object held by the session's FnfVO, not a copy.
                    fnfMediator.executeSubmitAction(fnfVO.getContacts());
                }
            });
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            // Uses the setup wizard's main-menu handler rather than addMainMenuBtnOnClick.
            addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(FnfMaxScreen.this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        fnfMediator = (FnfMediator) getMediator(FnfMediator.class);
        resumeMediator(fnfMediator);
    }

    @Override
    public String getScreenName() {
        // Must match the session key read in onCreate.
        return "FnfMaxScreen";
    }
}
