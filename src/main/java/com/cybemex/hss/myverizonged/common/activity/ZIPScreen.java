package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.mediator.ZIPMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * This class presents an UI screen where the user must enter his/her ZIP. The
 * UI consists of a five digit EditText for ZIP and an OK Button.
 * 
 * When the user clicks OK button, the call is initiated to
 * ZIPMediator via which a request to service is initiated.
 * 
 */
public class ZIPScreen extends BaseAdapterActivity {

    /**
     * User message for generic errors
     */
    private static final String LOCAL_USER_MESSAGE_GENERIC_ERROR = "Invalid ZIP code format. Please re-enter.";

    /**
     * The mediator for communicating with the ZIP validation controller
     */
    private ZIPMediator zipMediator;

    /**
     * Task which the ZIP screen is going to perform.
     */
    private String task;

    /**
     * ZIP EditText object.
     */
    private EditText etZIP;

    /**
     * onCreate() is created when new instance of this screen is launched for
     * the first time.
     * 
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception thrown while building the screen, including a null ResponseVO, is logged
        // and shown as a generic error dialog.
        try {

            LogUtil.d(getScreenName(), " onCreate..........");
            super.onCreate(savedInstanceState);

            setContentView(R.layout.zipscreen);

            // Get the screen contents out
            ResponseVO responseVO = (ResponseVO) getSessionData("ZIPScreen");
            // The "task" session entry is passed unchanged to the mediator together with the ZIP.
            task = (String) getSessionData("task");

            // Set the screen heading from the current ResponseVO
            addHeading(responseVO);

            // <ZIPData> and label
            etZIP = (EditText) findViewById(R.id.zipdata);
            TextView tv = (TextView) findViewById(R.id.ziplabel);
            // When there is no screen message, the label keeps the text from the layout. Otherwise
            // the message is rendered as HTML.
            if (responseVO.getPageInfo().getScrnMsgInfo() != null) {
                tv.setText(Html.fromHtml(responseVO.getPageInfo()
                        .getScrnMsgInfo().getScrnMsgString()));
            }

            // Set the onClick listener for the OK button
            CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.ok);
            okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String zip = etZIP.getText().toString();
                    // The field is cleared before the input is checked, so the user must retype a
                    // rejected ZIP.
                    etZIP.setText("");

                    // Only the trimmed length is checked, and it must be exactly five characters.
                    // For example, " 12345 " passes, "12345-6789" is rejected, and the untrimmed
                    // text is sent on.
                    if (zip == null || zip.trim().length() != 5) {
                        DialogUtil.showErrorDialog(ZIPScreen.this,
                                LOCAL_USER_MESSAGE_GENERIC_ERROR);
                    } else {
                        // zipMediator is assigned in onResume, which runs before the user can tap
                        // OK.
                        zipMediator.executeValidateZIPAction(task, zip);
                    }
                }
            });

            // Add menu options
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
                            "Cannot process your request at this moment. "
                                    + "We apologize for this inconvenience. Please try later. Thank you.");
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

        // Get the mediator for ZIP validation
        zipMediator = (ZIPMediator) getMediator(ZIPMediator.class);

        // This is paired with clearActivityFromMediator in onPause. The mediator is fetched again
        // on every resume.
        resumeMediator(zipMediator);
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
        clearActivityFromMediator(zipMediator);

        LogUtil.d(getScreenName(), "pause called");
    }

    /**
     * The screen name of this screen
     * 
     * @return
     */
    @Override
    public String getScreenName() {
        return "ZIPScreen";
    }
}
