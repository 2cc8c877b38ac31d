/*
 * Offers sign-up for paperless billing without auto pay. onCreate reads an APPBLaunchVO from
 * session data under this screen's name and fills the heading and subheading from it. It joins the
 * first two messages into one HTML body and shows the third in bold as the list heading. It then
 * adds one list item per link. Every item, whatever its position, asks the mediator to run enroll
 * with "withoutautopay". The mediator is bound in onResume, and setup failures are logged and
 * shown in an error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayPaperlessBillingMediator;
import com.cybemex.hss.myverizonged.autopay.vo.APPBLaunchVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

//CHECKSTYLE:OFF
public class AutoPayPaperlessBillingSignUpScreen extends BaseAdapterActivity{

/**
 * Bound in onResume; the list items read it when tapped.
 */
@SuppressWarnings("static-access")
    private AutoPayPaperlessBillingMediator autoPayPaperlessBillingMediator;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try   
        {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autopaypaperlessbillingsignupscreen);
        APPBLaunchVO appbLaunchVO = (APPBLaunchVO)ApplicationController.getInstance().getSessionData(
                "AutoPayPaperlessBillingSignUpScreen");

        addHeading(appbLaunchVO.getPageInfo().getScrnHdg()); 

        TextView subheading = (TextView) findViewById(R.id.autopaypaperlessbillingsignup_subheading);
        subheading.setText(appbLaunchVO.getPageInfo().getScrnSbHdg());

        // The page info needs at least three messages (indices 0 to 2), or an
        // IndexOutOfBoundsException sends control to the catch.
        TextView msgLayout = (TextView) findViewById(R.id.autopaypaperlessbillingsignup_txt);        
        // The break is appended to the first part before joining. For parts "A" and "B", the
        // parsed HTML is "A<br/><br/>B", and both parts render their markup.
        String sgn1= appbLaunchVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)+"<br/><br/>";
        String sgn2= appbLaunchVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1);
        Spanned msg =  Html.fromHtml(sgn1+sgn2);
        msgLayout.setText(msg);
        
        TextView subMsgLayout = (TextView) findViewById(R.id.autopaypaperlessbillingsignup_listheading);        
        // Wrapping in b tags makes the third message bold once parsed; any markup inside it is
        // parsed too.
        subMsgLayout.setText(Html.fromHtml("<b>"+(appbLaunchVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2))+"</b>"));
        
        LinearLayout ll = (LinearLayout) findViewById(R.id.autopaypaperlessbillingsignup_list);
        // With an empty link list no items appear and the enroll action cannot be triggered from
        // this screen.
        for(int i=0; i<appbLaunchVO.getLinkList().getLink().size(); i++)
        {            

            // The loop index only sets the item's position; unlike the enrolled screen, the
            // handler does not branch on it.
            new CustomListItem(this, appbLaunchVO.getLinkList().getLink().get(i).getName(),R.drawable.list_arrow,ll, i, true, "none") {
                @Override
                public void onClick(View view) {
                    // The arguments are fixed here, so any number of links all start the same
                    // enrollment request.
                    autoPayPaperlessBillingMediator.executeEnrollPaperlessBillingAction("withoutautopay", "enroll");                  
                }
            };
        }

        setMenuButton1Text("Back");
        addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        setMenuButton2Text("Main Menu");
        addMainMenuBtnOnClick(R.id.menulayout_btn2);
        hideMenuButton3();
        } 
        catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(AutoPayPaperlessBillingSignUpScreen.this,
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
        return "AutoPayPaperlessBillingSignUpScreen";
    }

   
}
