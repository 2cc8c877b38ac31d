package com.cybemex.hss.myverizonged.usagecontrol.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usagecontrol.mediator.UsageControlMediator;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlValidateLoginRespVO;

/**
 * Set or Stop Data usage screen class to display the 3 different views.
 * Cancel or Back button This action will take back the user to the previous page
 * After entering different data by user it will update the usgCtrlAuthResponseVO with updated values.
 *
 */
public class UsageControlSetorStopDataUsageScreen extends BaseAdapterActivity {

    private UsgCtrlValidateLoginRespVO usgCtrlAuthResponseVO;

    private UsageControlMediator usageControlMediator;

    private CheckBox chkbox;

    private Boolean isSelected;

    private EditText data_allowance_et;

    private int stopOrSetAllowanceIndicator = 0;

    /**
     * This method is called when ever
     * activity is created
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Any failure during setup, such as a bad extra, a missing VO part or a short list, skips
        // the remaining setup, including the menu buttons. It only logs the error and shows the
        // generic dialog, and the activity stays open.
        try {

            // call the super class onCreate to complete the creation of activity like
            // the view hierarchy
            super.onCreate(savedInstanceState);

            // set the view by layout file
            setContentView(R.layout.usagecontrolsetorstopdataallowance);

            // Get the response VO object.
            usgCtrlAuthResponseVO = ApplicationController.getInstance().getUsgCtrlAuthRespVO();

            final String stopOrSetAllowance = getIntent().getStringExtra("com.cybemex.hss.myverizonged.usagecontrol.setorstopdatausagescreen");
            // A missing or non-numeric extra makes parseInt throw, so control jumps to the catch
            // below. Only 1 (set allowance), 2 (stop data) and 3 (more info) change the layout;
            // any other number leaves the layout as it is.
            stopOrSetAllowanceIndicator = Integer.parseInt(stopOrSetAllowance);

            //set the screen subhead
            if (usgCtrlAuthResponseVO.getPageInfo() != null && usgCtrlAuthResponseVO.getPageInfo().getScrnSbHdg() != null) {
                addHeading(usgCtrlAuthResponseVO.getPageInfo().getScrnSbHdg());
            }

            // set the values for different fields from the VO

            // check box
            chkbox = (CheckBox) findViewById(R.id.check_box_data_allowance_setup);
            // The box starts checked, and cases 1 and 2 may clear it from the VO values.
            chkbox.setChecked(true);
            // screen head
            final TextView scrn_hdg = (TextView) findViewById(R.id.screen_hdg_txt_data_allowance_setup);
            // screen message
            final TextView scrn_msg_top = (TextView) findViewById(R.id.screen_mesg_top_txt_data_allowance_setup);
            // check box text
            final TextView scrn_msg_check_box = (TextView) findViewById(R.id.check_box_txt_data_allowance_setup);
            // max allowance text
            final TextView max_allowance = (TextView) findViewById(R.id.max_amt_data_allowance_setup);
            // list background bottom text
            final TextView list_bckgrnd_bottomTxt = (TextView) findViewById(R.id.screen_mesg_bottom_txt_data_allowance_setup);
            // Ok button
            final CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.usagecontrols_okbtn);
            // Cancel button
            final CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.usagecontrols_cancelbtn);

            // Case 1 reads usgCtl entry 0 and case 2 reads entry 1, so case 2 needs at least two
            // entries in the list.
            switch (stopOrSetAllowanceIndicator) {

                // If user clicks set data allowance
                case 1:
                    // hide the bottom text view.
                    list_bckgrnd_bottomTxt.setVisibility(View.GONE);

                    // set the response VO values to views values.
                    if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getText() != null) {
                        scrn_hdg.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getText().toUpperCase());
                    }
                    if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getLink().getScrnMsgInfo().getScrnMsg().get(0) != null) {
                        scrn_msg_top.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getLink().getScrnMsgInfo().getScrnMsg().get(0));
                    }
                    // The null check covers the element, not the list size. The message list needs
                    // at least two entries, or get(1) throws and control goes to the catch.
                    if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getLink().getScrnMsgInfo().getScrnMsg().get(1) != null) {
                        scrn_msg_check_box.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getLink().getScrnMsgInfo().getScrnMsg().get(1));
                    }

                    if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax() != null && usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit() != null) {

                        // If MAX is Unlimited or PER USE, the unit is not appended after the max text.
                        if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("UNLMTD")
                                || usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("Per Use")) {
                            max_allowance.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()
                                    + " (" + usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax() + ")");
                        } else {
                            max_allowance.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit()
                                    + " (" + usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax()
                                    + usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit() + ")");
                        }
                    }
                    data_allowance_et = (EditText) findViewById(R.id.edittxt_enter_limit_data_allowance_setup);
                    // The indicator must be non-null. Only "Y", in any case, pre-fills the field
                    // with the stored limit.
                    if (usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedAllowanceSetIndic().equalsIgnoreCase("Y")) {
                        data_allowance_et.setText(usgCtrlAuthResponseVO.getUsgCtl().get(0).getModifiedLimit());
                    } else {
                        // no allowance set: hide the top message and uncheck the check box
                        scrn_msg_top.setVisibility(View.GONE);
                        chkbox.setChecked(false);
                    }
                    break;

                // If user clicks stop data allowance
                case 2:
                    final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.set_limit_layout_data_allowance_setup);
                    linearLayout.setVisibility(View.GONE);
                    scrn_msg_top.setVisibility(View.GONE);
                    if (usgCtrlAuthResponseVO.getUsgCtl().get(1).getLink().getScrnHdg() != null) {
                        scrn_hdg.setText(usgCtrlAuthResponseVO.getUsgCtl().get(1).getLink().getScrnHdg().toUpperCase());
                    }
                    scrn_msg_check_box.setText(usgCtrlAuthResponseVO.getUsgCtl().get(1).getLink().getScrnMsgInfo().getScrnMsg().get(0));
                    // Only "false", in any case, clears the box. Any other value keeps the checked
                    // state set at the top.
                    if (usgCtrlAuthResponseVO.getUsgCtl().get(1).getModifiedSusp().equalsIgnoreCase("false")) {
                        chkbox.setChecked(false);
                    }
                    if (usgCtrlAuthResponseVO.getUsgCtl().get(1).getLink().getScrnMsgInfo().getScrnMsg().get(1) != null) {
                        list_bckgrnd_bottomTxt.setText(usgCtrlAuthResponseVO.getUsgCtl().get(1).getLink().getScrnMsgInfo().getScrnMsg().get(1));
                    }
                    break;

                // If user clicks for more info.
                case 3:
                    final LinearLayout listbckgndLayout = (LinearLayout) findViewById(R.id.listbackgrnd_dataallowance);
                    listbckgndLayout.setVisibility(View.GONE);
                    final ImageView dataIcon = (ImageView) findViewById(R.id.image_data_allowance_setup);
                    dataIcon.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.GONE);
                    // The width is given in pixels, not density-independent units.
                    final LayoutParams params = new LayoutParams(145, LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    params.weight = 2.0f;
                    okBtn.setLayoutParams(params);
                    // The more-info case requires getMoreInfo and its page info to be present.
                    scrn_hdg.setText(Html.fromHtml(usgCtrlAuthResponseVO.getMoreInfo().getPageInfo().getScrnHdg().toUpperCase()));

                    String setText = "";
                    // Iterate through the Infolist and append it as a line to the text view
                    for (int i = 0; i < usgCtrlAuthResponseVO.getMoreInfo().getPageInfo().getScrnMsgInfo().getScrnMsg().size(); i++) {
                        // Each message gets the bullet entity as a prefix and is parsed as HTML.
                        setText = "&#149; " + usgCtrlAuthResponseVO.getMoreInfo().getPageInfo().getScrnMsgInfo().getScrnMsg().get(i);
                        // Append line break
                        if (i != 0) {
                            // Every message after the first is separated by a blank line. Messages
                            // are appended, so any text already in the view stays in front.
                            scrn_msg_top.append(Html.fromHtml((new StringBuilder("<br/><br/>").append(setText)).toString()));

                        } else {
                            scrn_msg_top.append(Html.fromHtml(setText));
                        }
                    }

                    break;

                default:
                    // do nothing.
                    break;
            }

            // Cancel Button.
            cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
            /*
             * Handle cancel button click events
             */
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // Cancel leaves without storing anything, because the VO is only modified in
                    // the OK handler.
                    finish();
                }
            });

            // Ok button.
            okBtn.initialize("OK", R.drawable.button, R.drawable.button_focus);
            /*
             * Handle ok button click events
             */
            okBtn.setOnClickListener(new View.OnClickListener() {

                // This runs after onCreate has returned, so exceptions thrown here are not caught
                // by the try block in onCreate.
                @Override
                public void onClick(final View v) {

                    // Check if the check box is checked or not.
                    isSelected = chkbox.isChecked();

                    boolean ppuFlag = false;

                    // get the max limit value from the response vo.
                    final String max = usgCtrlAuthResponseVO.getUsgCtl().get(0).getMax();
                    if (stopOrSetAllowanceIndicator == 1) {

                        // If user did not check the checkbox.
                        if (!isSelected) {
                            // Unchecking stores only the "N" indicator and leaves the previously
                            // stored limit as it was.
                            usgCtrlAuthResponseVO.getUsgCtl().get(0).setModifiedAllowanceSetIndic("N");

                            // The updated VO is stored back on the controller before the mediator
                            // call.
                            ApplicationController.getInstance().setUsgCtrlAuthRespVO(usgCtrlAuthResponseVO);
                            // usageControlMediator is assigned in onResume, which runs before the
                            // user can press OK.
                            usageControlMediator.executeAppendToAllowanceScreen();
                        } else {
                            // proceed with set limit operations.
                            final String limit = data_allowance_et.getText().toString();
                            // if the editext field is blank then display error.
                            if (isSelected && limit.length() == 0) {
                                DialogUtil.showErrorDialog(UsageControlSetorStopDataUsageScreen.this,
                                        "Please set the allowance, Otherwise you can always uncheck the Checkbox to remove Data Controls");
                                ppuFlag = true;
                            } else {
                                // Check the limit validation, if the limit is less than the min threshold
                                // or greater than max then show Error; below the used amount only shows a message.
                                double data = 0;
                                try {
                                    data = Double.parseDouble(limit);
                                } catch (NumberFormatException e) {
                                    ppuFlag = true;
                                }
                                // The checks run in order and only the first match applies. A
                                // value equal to a bound passes, because the comparisons are
                                // strict. Example with min 1, used 3, max 5: 0.5 gives the minimum
                                // error, 2 gives the used-amount message, 6 gives the max error,
                                // and 5 passes.
                                if (ppuFlag) {
                                    DialogUtil.showErrorDialog(UsageControlSetorStopDataUsageScreen.this,
                                            "Please enter a valid data allowance");
                                } else if (isSelected && data < Double.parseDouble(usgCtrlAuthResponseVO.getUsgCtl().get(0).getLimitMinThreshold())) {
                                    DialogUtil.showErrorDialog(UsageControlSetorStopDataUsageScreen.this,
                                            "The minimum data allowance that may be set for this line is "
                                                    + usgCtrlAuthResponseVO.getUsgCtl().get(0).getLimitMinThreshold()
                                                    + usgCtrlAuthResponseVO.getUsgCtl().get(0).getUnit() + " ");
                                    ppuFlag = true;
                                } else if (isSelected && data < Double.parseDouble(usgCtrlAuthResponseVO.getUsgDtl().getUsed())) {

                                    DialogUtil.showErrorDialog(UsageControlSetorStopDataUsageScreen.this,
                                            usgCtrlAuthResponseVO.getUsgCtl().get(0).getLink().getAllowanceValidateInfo()
                                                    .get(1).getScrnMsgInfo().getScrnMsg().get(0));

                                } else if (!max.equalsIgnoreCase("UNLMTD") && !max.equalsIgnoreCase("Per Use")
                                        && !max.equalsIgnoreCase("NA") && isSelected && data > Double.parseDouble(max)) {
                                    DialogUtil.showErrorDialog(UsageControlSetorStopDataUsageScreen.this,
                                            usgCtrlAuthResponseVO.getUsgCtl().get(0).getLink().getAllowanceValidateInfo()
                                                    .get(0).getScrnMsgInfo().getScrnMsg().get(0));
                                    ppuFlag = true;
                                }
                            }
                            // ppuFlag is true only after a blocking error. The used-amount message
                            // above leaves it false, so the limit is still saved after that
                            // message.
                            if (!ppuFlag) {
                                // set the modified limit to the edittext limit specified by user.

                                usgCtrlAuthResponseVO.getUsgCtl().get(0).setModifiedLimit(limit);
                                // set the modified allowance set indicator to Y or N
                                if (isSelected) {
                                    usgCtrlAuthResponseVO.getUsgCtl().get(0).setModifiedAllowanceSetIndic("Y");
                                } else {
                                    usgCtrlAuthResponseVO.getUsgCtl().get(0).setModifiedAllowanceSetIndic("N");
                                }
                                ApplicationController.getInstance().setUsgCtrlAuthRespVO(usgCtrlAuthResponseVO);

                                usageControlMediator.executeAppendToAllowanceScreen();
                            }
                        }
                    } else if (stopOrSetAllowanceIndicator == 2) {
                        if (isSelected) {
                            usgCtrlAuthResponseVO.getUsgCtl().get(1).setModifiedSusp("true");
                        } else {
                            usgCtrlAuthResponseVO.getUsgCtl().get(1).setModifiedSusp("false");
                        }
                        // The suspend flag is stored as the string "true" or "false", matching the
                        // comparison in onCreate.
                        ApplicationController.getInstance().setUsgCtrlAuthRespVO(usgCtrlAuthResponseVO);
                        usageControlMediator.executeAppendToAllowanceScreen();
                    } else if (stopOrSetAllowanceIndicator == 3) {
                        // In the more-info view, OK only closes the screen.
                        finish();
                    }
                }
            });

            // Add the menu buttons.
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(UsageControlSetorStopDataUsageScreen.this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");

        }
    }

    /**
     * Used the make the necessary arrangements
     * needed to display the activity to the user
     */
    @Override
    public void onResume() {
        super.onResume();
        // The mediator is fetched again on every resume, so the field is always set before clicks
        // are handled.
        usageControlMediator = (UsageControlMediator) getMediator(UsageControlMediator.class);
        resumeMediator(usageControlMediator);
    }

    /**
     * This method returns the Screen Name
     */
    @Override
    public String getScreenName() {
        return "UsageControlSetorStopDataUsageScreen";
    }
}
