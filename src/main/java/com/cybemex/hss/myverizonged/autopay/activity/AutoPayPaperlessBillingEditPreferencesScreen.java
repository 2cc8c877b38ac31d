/*
 * Displays an informational screen built from the second link of the launch data, with an OK
 * button that returns to the home screen. onCreate reads an APPBLaunchVO from session data under
 * this screen's name and uses the top-level page info for the heading. The subheading and message
 * list come from the first page info of link index 1. No mediator is involved; the only action is
 * forwarding to "HomeScreen" through the command factory. Any setup exception is logged and
 * reported in an error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.vo.APPBLaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.LinkVO;
import com.cybemex.hss.myverizonged.common.vo.response.PageInfoVO;

//CHECKSTYLE:OFF
public class AutoPayPaperlessBillingEditPreferencesScreen extends BaseAdapterActivity{

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try   
        {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autopaypaperlessbillingeditpreferencesscreen);
        APPBLaunchVO appbLaunchVO = (APPBLaunchVO)ApplicationController.getInstance().getSessionData(
                "AutoPayPaperlessBillingEditPreferencesScreen");
        
        // Index 1 means the list must hold at least two links, or an IndexOutOfBoundsException
        // lands in the catch.
        LinkVO link = appbLaunchVO.getLinkList().getLink().get(1);

        PageInfoVO pInfo = link.getPageInfo().get(0);

        addHeading(appbLaunchVO.getPageInfo().getScrnHdg()); 
        
        TextView subheading = (TextView) findViewById(R.id.autopaypaperlessbillingeditpreferences_subheading);
        subheading.setText(pInfo.getScrnSbHdg());
        
        TextView msgLayout = (TextView) findViewById(R.id.autopaypaperlessbillingeditpreferences_txt);        
        // Assumes getScrnMsg returns the same list each time it is called in the loop. With zero
        // messages, the text view keeps its layout default.
        int size = pInfo.getScrnMsgInfo().getScrnMsg().size();       
        for(int i=0; i<size; i++)
        {        
          // Appending a String inserts it as plain text, so only the separator below is parsed as
          // HTML.
          msgLayout.append(pInfo.getScrnMsgInfo().getScrnMsg().get(i));     
          // Separators go only between entries. For messages A, B, C the text becomes A, blank
          // line, B, blank line, C, with nothing after C.
          if(i != (size-1))
          {        
            msgLayout.append(Html.fromHtml("<br/><br/>"));
          }
        }
        CustomToggleButton okButton = (CustomToggleButton)findViewById(R.id.autopaypaperlessbillingeditpreferences_okbtn);
        okButton.initialize("OK", R.drawable.button, R.drawable.button_focus);
        okButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // CLEAR_TOP asks Android to finish the activities above an existing HomeScreen
                // instead of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The forward command is fetched from the factory on each click and given this
                // activity as context.
                ICommand cm = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
                cm.execute(AutoPayPaperlessBillingEditPreferencesScreen.this, "HomeScreen", intent);          

            }
    
        });
        
        setMenuButton1Text("Back");
        addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        setMenuButton2Text("Main Menu");
        addMainMenuBtnOnClick(R.id.menulayout_btn2);
        hideMenuButton3();
        } 
        catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(AutoPayPaperlessBillingEditPreferencesScreen.this,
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
        return "AutoPayPaperlessBillingEditPreferencesScreen";
    }
}
