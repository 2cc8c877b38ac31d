/*
 * Shows a confirmation step before paperless billing is turned off, and hands the user's choice to
 * the paperless-billing mediator. onCreate reads an APPBLaunchVO from session data stored under
 * this screen's name. It takes the heading from the top-level page info, and the subheading and
 * message from the first page info of the first link. Cancel closes the screen without sending
 * anything, while Continue asks the mediator to run the enroll action in "deEnroll" mode. The
 * mediator is bound in onResume, which Android runs before the screen takes input.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayPaperlessBillingMediator;
import com.cybemex.hss.myverizonged.autopay.vo.APPBLaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.LinkVO;
import com.cybemex.hss.myverizonged.common.vo.response.PageInfoVO;

//CHECKSTYLE:OFF
public class AutoPayPaperlessBillingDeactivateScreen extends BaseAdapterActivity{

    /**
     * Assigned in onResume rather than onCreate, so it is looked up again on every resume; the
     * Continue handler reads it at click time.
     */
    private AutoPayPaperlessBillingMediator autoPayPaperlessBillingMediator;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try   
        {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autopaypaperlessbillingdeactivatescreen);
        // The session key matches the string getScreenName returns. A missing entry yields null,
        // and the next dereference throws into the catch below.
        APPBLaunchVO appbLaunchVO = (APPBLaunchVO)ApplicationController.getInstance().getSessionData(
                "AutoPayPaperlessBillingDeactivateScreen");

        // Only the first link is used. An empty link list or page-info list throws
        // IndexOutOfBoundsException, which is handled by the catch.
        LinkVO link = appbLaunchVO.getLinkList().getLink().get(0);
        PageInfoVO pInfo = link.getPageInfo().get(0);

        addHeading(appbLaunchVO.getPageInfo().getScrnHdg()); 

        TextView subheadingText = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivate_subheading);              
        subheadingText.setText(pInfo.getScrnSbHdg());

        TextView text = (TextView) findViewById(R.id.autopaypaperlessbillingdeactivate_txt);              
        // The message is parsed as HTML, so markup in it is rendered instead of shown literally.
        text.setText(Html.fromHtml(pInfo.getScrnMsgInfo().getScrnMsgString()));
        

        CustomToggleButton cancelButton = (CustomToggleButton)findViewById(R.id.autopaypaperlessbillingdeactivate_cancelbtn);
        cancelButton.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
        cancelButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Closing the activity returns to the screen beneath it, and no request is made.
                finish();
            }

        });
        CustomToggleButton continueButton = (CustomToggleButton)findViewById(R.id.autopaypaperlessbillingdeactivate_continuebtn);
        continueButton.initialize("Continue", R.drawable.button, R.drawable.button_focus);
        continueButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The first argument is empty here; the sign-up screen calls this same method with
                // "withoutautopay" and "enroll".
                autoPayPaperlessBillingMediator.executeEnrollPaperlessBillingAction("", 
                        "deEnroll");             

            }
    
        });
        
        // Menu bar setup: button 1 goes back, button 2 goes to the main menu, and the third button
        // is hidden.
        setMenuButton1Text("Back");
        addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        setMenuButton2Text("Main Menu");
        addMainMenuBtnOnClick(R.id.menulayout_btn2);
        hideMenuButton3();
        } 
        catch (Exception e) {
            // On any failure during setup, the stack trace is logged and an error dialog is shown.
            // Views configured before the failure keep their content.
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(AutoPayPaperlessBillingDeactivateScreen.this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d(getScreenName(), "onResume called..........");

        autoPayPaperlessBillingMediator =
                (AutoPayPaperlessBillingMediator)getMediator(AutoPayPaperlessBillingMediator.class);
        resumeMediator(autoPayPaperlessBillingMediator);

    }

    @Override
    public String getScreenName() {
        return "AutoPayPaperlessBillingDeactivateScreen";
    }

   
}
