/*
 * Screen that displays an informational response kept in session data under this screen's name,
 * using its heading, an optional sub-heading and a single HTML message string. Unlike the error
 * screen, it checks for a missing response first. In that case it shows the generic dialog without
 * setting up the menu buttons.
 */
package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class GeneralMessageScreen extends BaseAdapterActivity
{
    
    @Override
    public String getScreenName()
    {
        return "GeneralMessageScreen";
    }

    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            
            setContentView(R.layout.generalmessagescreen);
            
            ResponseVO responseVO = (ResponseVO)ApplicationController.getInstance().getSessionData(getScreenName());
            
            // Returning here leaves the layout without heading, message text or menu button
            // handlers; only the dialog is shown.
            if(responseVO == null)
            {
                DialogUtil.showErrorDialog(GeneralMessageScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
                return;
            }
            
            addHeading(responseVO.getPageInfo().getScrnHdg());
            
            TextView message = (TextView) findViewById(R.id.generalmessage_txt);
            // The screen message string is preferred and the user error message is the fallback;
            // with neither, the text view keeps whatever the layout gave it.
            if(responseVO.getPageInfo().getScrnMsgInfo() != null && responseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null)
            {
                message.setText(Html.fromHtml(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
            }
            else if(responseVO.getErrInfo()!= null && responseVO.getErrInfo().getErrUsrMsg() != null)
            {
                message.setText(Html.fromHtml(responseVO.getErrInfo().getErrUsrMsg()));
            }
            
            TextView subHeadingText = (TextView) findViewById(R.id.subHeading);
            // Without a sub-heading the view is set to GONE rather than emptied, so it takes no
            // space in the layout.
            if(responseVO.getPageInfo().getScrnSbHdg() != null)
            {
            	subHeadingText.setText(Html.fromHtml(responseVO.getPageInfo().getScrnSbHdg()));
            }
            else
            {
            	subHeadingText.setVisibility(View.GONE);
            }
            
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            
            hideMenuButton3();
            
        }
        catch(Exception e)
        {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(GeneralMessageScreen.this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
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
