/*
 * Shows the result of replacing a saved payment account, using texts from the ResponseVO stored
 * under this screen's name. All screen messages except the last are appended as HTML lines to one
 * text view, and the last message goes into a separate note view. Both the Edit button and the
 * hardware Back key lead to the payment account overview. Back also clears this screen's session
 * data and passes a refresh flag. The mediator used by Edit is fetched in onResume, so it is only
 * set once the screen has resumed.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentReplaceExistingMediator;

public class PaymentReplaceExistingConfirmScreen extends BaseAdapterActivity {

    private PaymentReplaceExistingMediator paymentReplaceExistingMediator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // set the content view.
            setContentView(R.layout.paymentreplaceexistingconfirmscreen);
            // The stored object must be a ResponseVO under this screen's name; otherwise the cast
            // or the calls below fail into the catch.
            ResponseVO paymentReplaceExistingConfirmVO = ((ResponseVO) ApplicationController
                    .getInstance().getSessionData(getScreenName()));
            addHeading(paymentReplaceExistingConfirmVO.getPageInfo().getScrnHdg());
            
            TextView subheadingTextView = (TextView)findViewById(R.id.paymentreplaceexistingconfirm_subheading);
            subheadingTextView.setText(paymentReplaceExistingConfirmVO.getPageInfo().getScrnSbHdg());
            
            TextView txtHtmlTextView = (TextView)findViewById(R.id.paymentreplaceexistingconfirm_txt);
            
            // append every message except the last one as HTML lines
            int indexScrnMsg = 0;
            // Message count drives the split: with 3 messages, messages 0 and 1 are appended below
            // and message 2 becomes the note.
            indexScrnMsg = paymentReplaceExistingConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
                    .size();
                
            // Upper bound is count minus one, so with a single message nothing is appended and
            // that message only appears as the note.
            for (int i = 0; i < indexScrnMsg - 1; i++) {
                String s = paymentReplaceExistingConfirmVO.getPageInfo().getScrnMsgInfo()
                        .getScrnMsg().get(i);
                // The break is added before converting, so each appended message ends on its own
                // line in the accumulated text.
                s = s + "<br/>";
                // append, not setText, so the messages build up one after another in the same
                // view.
                txtHtmlTextView.append(Html.fromHtml(s));
            }
            
            CustomToggleButton paymentReplaceExistingConfirmEditButton = (CustomToggleButton)findViewById(R.id.paymentreplaceexistingconfirm_editbtn);
            paymentReplaceExistingConfirmEditButton.initialize("Edit", R.drawable.button, R.drawable.button_focus);
            paymentReplaceExistingConfirmEditButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Relies on onResume having set the mediator field before the button is
                    // tapped.
                    paymentReplaceExistingMediator.executePaymentAccountOverviewAction();
                }
            });
            
            TextView noteTextview = (TextView)findViewById(R.id.paymentreplaceexistingconfirm_note);
            // The last message is shown as the note. With no messages, get throws and the catch
            // shows the error dialog.
            noteTextview.setText(paymentReplaceExistingConfirmVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(indexScrnMsg - 1));
                       
            // set left and center button text.
            setMenuButton1Text("Back");            
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
        } catch (Exception e) {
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
        paymentReplaceExistingMediator = 
            (PaymentReplaceExistingMediator) getMediator(PaymentReplaceExistingMediator.class);
        resumeMediator(paymentReplaceExistingMediator);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key is intercepted; every other key goes straight to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
          // Drops the data stored under this screen's name before leaving, so it is not left
          // behind in the controller.
          appController.clearCurrentScreenSessionData(getScreenName());
          Intent intent = new Intent();
          // With CLEAR_TOP, if the overview activity is already in the task when this intent is
          // used to start it, the screens above it are finished instead of stacking a new copy.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          // Boolean extra set to true for the target screen to read.
          intent.putExtra("com.cybemex.hss.myverizonged.payment.Refresh", true);
          ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
          cmd.execute(this, "PaymentAccountOverviewScreen", intent);
        }
        // The event is still passed on after forwarding, so the superclass's own Back handling
        // also runs.
        return super.onKeyDown(keyCode, event);
    }
   
    @Override
    public String getScreenName() {
        return "PaymentReplaceExistingConfirmScreen";
    }
}
