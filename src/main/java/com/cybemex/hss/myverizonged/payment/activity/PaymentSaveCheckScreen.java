/*
 * Shows a prompt about saving a checking account, read from the EnterNewPaymentVO stored under
 * this screen's name. It has a single Continue button that passes that VO to the mediator's
 * checking-account continue action. The mediator is fetched in onResume, so the button depends on
 * the screen having resumed. The Back key clears this screen's session data and forwards to the
 * payment account overview with CLEAR_TOP and a refresh extra. Setup failures are logged and shown
 * as a generic error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cybemex.hss.myverizonged.payment.mediator.EnterNewPaymentConfirmMediator;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

public class PaymentSaveCheckScreen extends BaseAdapterActivity {

    private EnterNewPaymentConfirmMediator enterNewPaymentConfirmMediator;
    /**
     * Kept as a field so the Continue click can hand it to the mediator later.
     */
    private EnterNewPaymentVO enterNewPaymentVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // set the content view.
            setContentView(R.layout.paymentsavecheckscreen);
            enterNewPaymentVO = ((EnterNewPaymentVO) ApplicationController
                    .getInstance().getSessionData(getScreenName()));
            addHeading(enterNewPaymentVO.getPageInfo().getScrnHdg());
            
            TextView subheadingTextView = (TextView)findViewById(R.id.paymentsavecheck_subheading);
            subheadingTextView.setText(enterNewPaymentVO.getPageInfo().getScrnSbHdg());
            TextView txtTextView = (TextView)findViewById(R.id.paymentsavecheck_txt);
            // Only the first screen message is appended to the view's existing text; an empty list
            // throws into the catch.
            txtTextView.append(enterNewPaymentVO.getPageInfo()
                    .getScrnMsgInfo().getScrnMsg().get(0));
            
            CustomToggleButton paymentSaveCheckContinueButton = (CustomToggleButton)findViewById(R.id.paymentsavecheck_continuebtn);
            paymentSaveCheckContinueButton.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            paymentSaveCheckContinueButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends the same VO read in onCreate; the mediator field must already
                            // be set by onResume.
                            enterNewPaymentConfirmMediator
                                    .executeCheckingAccountContinueAction(enterNewPaymentVO);
                        }
                    });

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
        // Fetched on every resume so Continue always finds a mediator.
        enterNewPaymentConfirmMediator = (EnterNewPaymentConfirmMediator) getMediator(EnterNewPaymentConfirmMediator.class);
        resumeMediator(enterNewPaymentConfirmMediator);
    } 
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears this screen's stored data before forwarding, so nothing for it is left in
        // the controller after leaving.
        if(keyCode == KeyEvent.KEYCODE_BACK){
          appController.clearCurrentScreenSessionData(getScreenName());
          Intent intent = new Intent();
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra("com.cybemex.hss.myverizonged.payment.Refresh", true);
          ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
          cmd.execute(this, "PaymentAccountOverviewScreen", intent);
        }
        // The superclass still receives the event, so its Back handling runs after the forward.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getScreenName() {
        // The key under which onCreate looks up its session data and Back clears it.
        return "PaymentSaveCheckScreen";
    }

}
