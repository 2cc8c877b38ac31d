/*
 * Shows the result of a paperless-billing enrollment and offers a single way back to the home
 * screen. onCreate reads an APPBEnrollConfirmVO stored in session data under this screen's name.
 * Heading, subheading and message list all come from that object's own page info, not from a link.
 * OK forwards to "HomeScreen" with a clear-top intent. Back and Main Menu are wired through the
 * base activity. Any exception during setup is logged and shown as an error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.vo.APPBEnrollConfirmVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

//CHECKSTYLE:OFF
public class AutoPayPaperlessBillingEnrollConfirmationScreen extends BaseAdapterActivity{
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try   
        {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autopaypaperlessbillingenrollconfirmationscreen);
        // The session key equals getScreenName's value; if the entry is absent, the cast yields
        // null and the next line throws into the catch.
        APPBEnrollConfirmVO appbConfirmVO = (APPBEnrollConfirmVO)ApplicationController.getInstance().getSessionData(
                "AutoPayPaperlessBillingEnrollConfirmationScreen");      
        
        
        addHeading(appbConfirmVO.getPageInfo().getScrnHdg());
        TextView subheading = (TextView) findViewById(R.id.autopaypaperlessbillingenrollconfirmation_subheading);
        subheading.setText(appbConfirmVO.getPageInfo().getScrnSbHdg());
        
        TextView msgLayout = (TextView) findViewById(R.id.autopaypaperlessbillingenrollconfirmation_txt);        
        // With an empty message list the loop does nothing and the text view keeps its layout
        // content.
        int size = appbConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size();        
        for(int i=0; i<size; i++)
        {        
          // Entries are appended as plain strings, so any markup inside them is not rendered.
          msgLayout.append(appbConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i));      
          // Only gaps between entries get a blank line. Two messages X and Y produce X, blank
          // line, Y.
          if(i != (size-1))
          {        
            msgLayout.append(Html.fromHtml("<br/><br/>"));
          }
        }

        CustomToggleButton okButton = (CustomToggleButton) findViewById(R.id.autopaypaperlessbillingenrollconfirmation_okbtn);
        okButton.initialize("OK", R.drawable.button, R.drawable.button_focus);
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // With CLEAR_TOP, activities stacked above an existing HomeScreen are finished
                // rather than leaving this confirmation reachable by Back.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ICommand cm = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
                cm.execute(AutoPayPaperlessBillingEnrollConfirmationScreen.this, "HomeScreen", intent);
            }
        });

        setMenuButton1Text("Back");
        addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        setMenuButton2Text("Main Menu");
        addMainMenuBtnOnClick(R.id.menulayout_btn2);
        hideMenuButton3();
        } 
        catch (Exception e) {
            // Setup stops at the first exception; it is logged and the user sees a generic error
            // dialog while the partly built screen stays open.
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(AutoPayPaperlessBillingEnrollConfirmationScreen.this,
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
        return "AutoPayPaperlessBillingEnrollConfirmationScreen";
    }

}
