/*
 * Confirms that auto pay has been suspended and sends the user back to the home screen on OK.
 * onCreate reads an APSAPConfirmVO from session data under this screen's name. It fills the
 * heading, subheading and an HTML-rendered message from that object's page info. OK forwards to
 * "HomeScreen" with a clear-top intent. Any exception during setup is logged and reported in a
 * generic error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.vo.APSAPConfirmVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

//CHECKSTYLE:OFF
public class AutoPaySuspendConfirmationScreen extends BaseAdapterActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try   
        {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autopaysuspendconfirmationscreen);
        // The session key matches getScreenName; a missing entry makes the next dereference throw
        // into the catch.
        APSAPConfirmVO apSAPConfirmVO = (APSAPConfirmVO)ApplicationController.getInstance().getSessionData(
        "AutoPaySuspendConfirmationScreen");      

        addHeading(apSAPConfirmVO.getPageInfo().getScrnHdg()); 
        
        TextView subHeading = (TextView) findViewById(R.id.autopaysuspendconfirmation_subheading);        
        subHeading.setText(apSAPConfirmVO.getPageInfo().getScrnSbHdg());
        
        TextView msgLayout = (TextView) findViewById(R.id.autopaysuspendconfirmation_txt);        
        // The message comes as one string from getScrnMsgString rather than a list, so it is
        // parsed once as HTML.
        msgLayout.setText(Html.fromHtml(apSAPConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
        
        CustomToggleButton okButton = (CustomToggleButton) findViewById(R.id.autopaysuspendconfirmation_okbtn);
        okButton.initialize("OK", R.drawable.button, R.drawable.button_focus);
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // CLEAR_TOP finishes activities above an existing HomeScreen, so Back from home
                // does not return to this confirmation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The forward command is fetched from the factory on each click and run with this
                // activity as context.
                ICommand cm = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
                cm.execute(AutoPaySuspendConfirmationScreen.this, "HomeScreen", intent);               
            }
        });

        setMenuButton1Text("Back");
        addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        setMenuButton2Text("Main Menu");
        addMainMenuBtnOnClick(R.id.menulayout_btn2);
        hideMenuButton3();
        } 
        catch (Exception e) {
            // The user stays on the partly built screen with an error dialog; nothing is retried.
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(AutoPaySuspendConfirmationScreen.this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d(getScreenName(), "onResume called..........");
    }


    @Override
    public String getScreenName() {
        return "AutoPaySuspendConfirmationScreen";
    }

}
