/*
 * Shows the menu for a user already enrolled in paperless billing and routes list choices to the
 * mediator. onCreate reads an APPBLaunchVO from session data under this screen's name and keeps it
 * in a field. It renders the heading, subheading, an HTML message and a plain list heading from
 * the page info. It then adds one list item per link. A tap on item 0 runs the switch-to-paper
 * action, item 1 runs the edit-preferences action, and any other item does nothing. The mediator
 * that runs these actions is bound in onResume.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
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
public class AutoPayPaperlessBillingEnrolledScreen extends BaseAdapterActivity {
    
    /**
     * Bound in onResume; the list item click handlers read it only when tapped.
     */
    private AutoPayPaperlessBillingMediator autoPayPaperlessBillingMediator;
    /**
     * Kept as a field because the click handlers pass this same object to the mediator.
     */
    private APPBLaunchVO apPBLaunchVO;    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try   
        {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autopaypaperlessbillingenrolledscreen);
        apPBLaunchVO = (APPBLaunchVO)ApplicationController.getInstance().getSessionData(
        "AutoPayPaperlessBillingEnrolledScreen");

        addHeading(apPBLaunchVO.getPageInfo().getScrnHdg()); 
        
        TextView subheading = (TextView) findViewById(R.id.autopaypaperlessbillingenrolled_subheading);            
        subheading.setText(apPBLaunchVO.getPageInfo().getScrnSbHdg());        
        
        TextView msgLayout = (TextView) findViewById(R.id.autopaypaperlessbillingenrolled_txt);        
        // Message 0 is parsed as HTML. Message 1 below is set as plain text, so the list needs at
        // least two messages or the catch runs.
        msgLayout.setText(Html.fromHtml(apPBLaunchVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)));
        
        TextView subMsg = (TextView) findViewById(R.id.autopaypaperlessbillingenrolled_listheading);        
        subMsg.setText((apPBLaunchVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)));
        
        LinearLayout ll = (LinearLayout) findViewById(R.id.autopaypaperlessbillingenrolled_list);        
        // One item is created per link; an empty link list leaves the layout with no items.
        for(int i=0; i<apPBLaunchVO.getLinkList().getLink().size(); i++)
        {
            // A final copy lets the anonymous class capture the position, which stays fixed once
            // the item is created.
            final int id=i;
            // The item is not stored in a variable. Its constructor receives the layout ll and
            // index i, and the onClick override below holds its behaviour.
            new CustomListItem(this, apPBLaunchVO.getLinkList().getLink().get(i).getName(),
                    R.drawable.list_arrow,ll, i, true, "none") {
                
                @Override
                public void onClick(View view) {
                    // Dispatch is by position, not by link name. With three links, tapping the
                    // third item matches neither branch and nothing happens.
                    if(id == 0)
                    {                    
                        autoPayPaperlessBillingMediator.executeSwithPaperBillingAction(apPBLaunchVO);                  
                    }                
                    else if(id == 1)
                    {                    
                        autoPayPaperlessBillingMediator.executeEditPreferencesAction(apPBLaunchVO);
                    }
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
            DialogUtil.showErrorDialog(AutoPayPaperlessBillingEnrolledScreen.this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d(getScreenName(), "onResume called..........");
        // The mediator is fetched on each resume and handed to resumeMediator before any list tap
        // can reach it.
        autoPayPaperlessBillingMediator =
        (AutoPayPaperlessBillingMediator)getMediator(AutoPayPaperlessBillingMediator.class);
        resumeMediator(autoPayPaperlessBillingMediator);
        
    }

    @Override
    public String getScreenName() {
        return "AutoPayPaperlessBillingEnrolledScreen";
    }
}
