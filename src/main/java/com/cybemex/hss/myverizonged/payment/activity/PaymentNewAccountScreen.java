/*
 * Shows a menu of ways to add a new payment method, built from the session data stored under this
 * screen's name. onCreate reads a PaymentNewAccountVO, fills the heading, the subheading and the
 * first screen message, then adds one tappable row per link in the first link list. Each row's
 * click handler calls the mediator, which onResume fetches into a field. Clicks therefore depend
 * on onResume having run after onCreate. Any exception during setup is logged and answered with a
 * generic error dialog instead of closing the screen.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.LinkVO;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentNewAccountMediator;
import com.cybemex.hss.myverizonged.payment.vo.PaymentNewAccountVO;

public class PaymentNewAccountScreen extends BaseAdapterActivity {

    /**
     * Assigned in onResume rather than onCreate; the row click handlers read it only when a row is
     * tapped.
     */
    private PaymentNewAccountMediator paymentNewAccountMediator;
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // set the content view.
            setContentView(R.layout.paymentnewaccountscreen);
            // Session data is keyed by getScreenName(); a missing entry or an object of another
            // type fails here and lands in the catch below.
            PaymentNewAccountVO paymentNewAccountVO = 
            ((PaymentNewAccountVO)ApplicationController.getInstance().getSessionData(getScreenName()));
            addHeading(paymentNewAccountVO.getPageInfo().getScrnHdg());
            TextView subheadingTextView = (TextView)findViewById(R.id.paymentnewaccount_subheading);
            subheadingTextView.setText(paymentNewAccountVO.getPageInfo().getScrnSbHdg());
            TextView txtTextView = (TextView)findViewById(R.id.paymentnewaccount_txt);
            // Only the first screen message is shown; an empty message list throws here and is
            // handled by the catch.
            txtTextView.setText(paymentNewAccountVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
            
            LinearLayout linearLayout = (LinearLayout)findViewById(R.id.paymentnewaccount_list);
            // One row per link of the first link list only; any further link lists in the VO are
            // ignored.
            for(int i=0; i<paymentNewAccountVO.getLinkList().get(0).getLink().size(); i++){
                // Copy of the loop index, declared final so the anonymous click handler can
                // capture the row's position.
                final int id = i;
                new CustomListItem(PaymentNewAccountScreen.this, paymentNewAccountVO.getLinkList().get(0).getLink().get(i).getNm(), 
                           R.drawable.list_arrow, linearLayout, i, true, "none"){                          
                        @Override
                        public void onClick(View v) {
                          // The action is chosen by row position, not by link content: row 0 goes
                          // to checking account, row 1 to credit card, and every other index, e.g.
                          // rows 2 and 3 of a four-link list, to gift card.
                          if(id == 0)
                            paymentNewAccountMediator.executeCheckingAccountAction();
                          else if(id == 1)
                            paymentNewAccountMediator.executeCreditCardAction();
                          else
                            paymentNewAccountMediator.executeGiftCardAction();
                        };                          
                };
            }
            
            // set left button text.            
            setMenuButton1Text("Back");            
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            hideMenuButton2And3();
        } catch (Exception e) {
            // Views filled before the failure stay on screen behind the dialog.
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        } // end of try catch
    }
    
    /*
     * (non-Javadoc)
     * @see com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d(getScreenName(), "onResume called..........");
        // Fetched on every resume so the field is set before the user can tap a row.
        paymentNewAccountMediator = (PaymentNewAccountMediator) getMediator(PaymentNewAccountMediator.class);
        resumeMediator(paymentNewAccountMediator);
    }

    @Override
    public String getScreenName() {
        // Used both as the session-data key in onCreate and as the log tag.
        return "PaymentNewAccountScreen";
    }  
}
