/*
 * Screen that shows an error response kept in session data under this screen's name. It shows a
 * fixed "Error" heading, the response's heading as subheading and the message text, with a Close
 * button that finishes the activity. If setup throws, for example because no response was stored,
 * the exception is logged and the generic error dialog is shown.
 */
package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class ErrorMessageScreen extends BaseAdapterActivity 
{
    
    @Override
    public String getScreenName()
    {
        return "ErrorMessageScreen";
    }

    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            
            setContentView(R.layout.errormessagescreen);
            
            ResponseVO responseVO = (ResponseVO)ApplicationController.getInstance().getSessionData(getScreenName());

            addHeading("Error");    //Static String
            
            TextView subheading = (TextView) findViewById(R.id.errormessage_subheading);
            subheading.setText(responseVO.getPageInfo().getScrnHdg());
            
            TextView message = (TextView) findViewById(R.id.errormessage_txt);
            
            // Screen messages take priority over error info; each message is parsed as HTML and
            // followed by two line breaks, so three messages appear as three separate paragraphs.
            if(responseVO.getPageInfo().getScrnMsgInfo()!= null && responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null)
            {
                int count = responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size();
                for(int i = 0; i < count ; i ++)
                {
                    message.append(Html.fromHtml(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i) + "<br/><br/>"));
                }
            }
            else if(responseVO.getErrInfo() != null && responseVO.getErrInfo().getErrUsrMsgList() != null)
            {
                message.append(Html.fromHtml(responseVO.getErrInfo().getErrUsrMsg()));
            }
            else
            {
                message.append("Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
            }

            
            CustomToggleButton closeBtn = (CustomToggleButton) findViewById(R.id.paymentaccounterror_closebtn);
            closeBtn.initialize("Close", R.drawable.button, R.drawable.button_focus);
            
            closeBtn.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v) 
                {
                    // Finishing closes this screen and returns to the activity below it in the
                    // back stack.
                    ErrorMessageScreen.this.finish();
                }
            });
            
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            
            hideMenuButton3();
            
        }
        catch(Exception e)
        {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(ErrorMessageScreen.this , "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }
    
    @Override
    public void onResume() 
    {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
    }
    
    @Override
    public void onPause() 
    {
        super.onPause();
        LogUtil.d(getScreenName(), "pause called");
    }
}
