/*
 * Shows a save-card prompt from the EnterNewPaymentVO stored in session data, with Edit and
 * Continue buttons arranged by page type. For the "duplicateCardError" page type both buttons stay
 * visible and Continue is aligned right. For any other type Edit is hidden and Continue is
 * centred. Edit calls the mediator's credit card action, and Continue passes the whole VO to the
 * mediator. The Back key clears this screen's session data and forwards to the payment account
 * overview with a refresh flag. The mediator is fetched in onResume before the buttons can use it.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.EnterNewPaymentConfirmMediator;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

public class PaymentSaveCardScreen extends BaseAdapterActivity {

    private EnterNewPaymentConfirmMediator enterNewPaymentConfirmMediator;
    /**
     * Kept as a field because the Continue click passes it to the mediator after onCreate returns.
     */
    private EnterNewPaymentVO enterNewPaymentVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // set the content view.
            setContentView(R.layout.paymentsavecardscreen);
            enterNewPaymentVO = (EnterNewPaymentVO) ApplicationController
                    .getInstance().getSessionData(getScreenName());
            addHeading(enterNewPaymentVO.getPageInfo().getScrnHdg());
            TextView subheadingTextView = (TextView)findViewById(R.id.paymentsavecard_subheading);
            subheadingTextView.setText(enterNewPaymentVO.getPageInfo().getScrnSbHdg());
            TextView txtTextView = (TextView)findViewById(R.id.paymentsavecard_txt);
            // Appends the first screen message to whatever text the layout view already holds; an
            // empty message list throws into the catch.
            txtTextView.append(enterNewPaymentVO.getPageInfo()
                    .getScrnMsgInfo().getScrnMsg().get(0));
           
            CustomToggleButton paymentSaveCardEditButton = (CustomToggleButton)findViewById(R.id.paymentsavecard_editbtn);
            paymentSaveCardEditButton.initialize("Edit", R.drawable.secondary_button, R.drawable.secondary_button_focus);
            paymentSaveCardEditButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Relies on onResume having set the mediator field before the tap.
                    enterNewPaymentConfirmMediator.executeCreditCardAction();
                }
            });

            CustomToggleButton paymentSaveCardContinueButton = (CustomToggleButton)findViewById(R.id.paymentsavecard_continuebtn);
            paymentSaveCardContinueButton.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            paymentSaveCardContinueButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Passes the same VO object that was read from session data in onCreate.
                    enterNewPaymentConfirmMediator
                            .executeNewCardInfoConfirmContinueAction(enterNewPaymentVO);
                }
            });
            
            // resizing and aligning the continueBtn for duplicateCardError
            RelativeLayout.LayoutParams paraCenter = new RelativeLayout.LayoutParams(145,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Both parameter sets are 145 pixels wide with wrapped height; only one of them is
            // applied below, depending on page type.
            paraCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams paraRight = new RelativeLayout.LayoutParams(145,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            paraRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Case-insensitive, so "DuplicateCardError" matches too; a null page type throws here
            // and is handled by the catch.
            if (enterNewPaymentVO.getPageInfo().getPageType()
                    .equalsIgnoreCase("duplicateCardError")) {
                // Edit stays visible in its layout position, and Continue moves to the right edge
                // beside it.
                paymentSaveCardContinueButton.setLayoutParams(paraRight);
            } else {
                // GONE removes Edit from the layout entirely, leaving the centred Continue as the
                // only button.
                paymentSaveCardEditButton.setVisibility(View.GONE);
                paymentSaveCardContinueButton.setLayoutParams(paraCenter);
            }
            
            setMenuButton1Text("Back");            
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            hideMenuButton2And3();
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
        enterNewPaymentConfirmMediator = (EnterNewPaymentConfirmMediator) getMediator(EnterNewPaymentConfirmMediator.class);
        resumeMediator(enterNewPaymentConfirmMediator);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key is intercepted: the stored data for this screen is cleared, then the
        // overview is reached with CLEAR_TOP and a true refresh extra.
        if(keyCode == KeyEvent.KEYCODE_BACK){
          appController.clearCurrentScreenSessionData(getScreenName());
          Intent intent = new Intent();
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra("com.cybemex.hss.myverizonged.payment.Refresh", true);
          ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
          cmd.execute(this, "PaymentAccountOverviewScreen", intent);
        }
        // The event still goes to the superclass after forwarding, so its own Back handling also
        // applies.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getScreenName() {
        // Serves as both the session-data key and the log tag.
        return "PaymentSaveCardScreen";
    }

}
