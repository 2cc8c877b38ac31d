/*
 * Confirms the cobranded-card path of a payment. It reads the payment-amount response stored in
 * the session under this screen's name and shows one message from the first cobranded entry of its
 * first agreement. Continue marks the response with type CCID and passes it to the cobranded-card
 * mediator, which is obtained in onResume. Cancel forwards to the home screen.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cybemex.hss.myverizonged.payment.mediator.PaymentCobrandedCardMediator;
import com.cybemex.hss.myverizonged.payment.vo.AgrmntVO;
import com.cybemex.hss.myverizonged.payment.vo.CobrandedVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

public class PaymentCobrandedCardConfirmScreen extends BaseAdapterActivity {

   /* The payment cobranded card mediator object. */
   private PaymentCobrandedCardMediator paymentCobrandedCardMediator;

   /* The payment select amount response vo object. */
   private PaymentSelectAmountResponseVO paymentSelectAmountResponseVO;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         // A setup failure, such as a missing session entry, is logged and reported by the catch
         // block.
         setContentView(R.layout.paymentcobrandedcardconfirmscreen);
         // get payment select amount response vo object from application
         // controller
         paymentSelectAmountResponseVO = (PaymentSelectAmountResponseVO) ApplicationController
               .getInstance().getSessionData(
                     "PaymentCobrandedCardConfirmScreen");
         // add heading text
         addHeading(paymentSelectAmountResponseVO.getPageInfo().getScrnHdg());
         // set subheading text
         TextView subheading = (TextView) findViewById(R.id.paymentcobrandedcardconfirm_subheading);
         subheading.setText(paymentSelectAmountResponseVO.getPageInfo()
               .getScrnSbHdg());
         // set message for ccid
         TextView ccidTxt = (TextView) findViewById(R.id.paymentcobrandedcardconfirm_txt);
         // Uses message index 3, so the first cobranded entry needs at least four screen messages;
         // fewer raise an index error that ends in the catch block.
         ccidTxt.setText(paymentSelectAmountResponseVO.getAgrmnt().get(0)
               .getCobranded().get(0).getScrnMsg().get(3));
         // add behavior for cancel button
         CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.paymentcobrandedcardconfirm_cancelbtn);
         cancelBtn.initialize("Cancel",
               R.drawable.secondary_button, R.drawable.secondary_button_focus);
         cancelBtn.setOnClickListener(new View.OnClickListener() {
            /*
             * (non-Javadoc)
             * 
             * @see android.view.View.OnClickListener#onClick(android.view.View)
             */
            @Override
            public void onClick(View view) {
               Intent intent = new Intent();
               // Under Android's rules, FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
               // existing instance of the target when an activity is started with this intent. The
               // forward command is asked for HomeScreen by name.
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               // move to HomeScreen
               ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
               cmd.execute(PaymentCobrandedCardConfirmScreen.this,
                     "HomeScreen", intent);
            }
         });
         // add behavior for continue button
         CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.paymentcobrandedcardconfirm_continuebtn);
         continueBtn.initialize("Continue",
               R.drawable.button, R.drawable.button_focus);
         continueBtn.setOnClickListener(new View.OnClickListener() {
            /*
             * (non-Javadoc)
             * 
             * @see android.view.View.OnClickListener#onClick(android.view.View)
             */
            @Override
            public void onClick(View view) {
               // The type is set to CCID on the response before the mediator acts on it.
               paymentSelectAmountResponseVO.setType("CCID");
               paymentCobrandedCardMediator
                     .executeContinueAction(paymentSelectAmountResponseVO);
            }
         });
         // setting properties for menu layout
         setMenuButton1Text("Back");
         addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
         // Unlike the agreement screen, this screen keeps a Main Menu button as the second menu
         // entry and hides only the third.
         setMenuButton2Text("Main Menu");
         addMainMenuBtnOnClick(R.id.menulayout_btn2);
         hideMenuButton3();
      } catch (Exception e) {
         LogUtil.pst(e);
         DialogUtil
               .showErrorDialog(
                     this,
                     "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      LogUtil.d(getScreenName(), "onResume called..........");
      // call the resume method of mediator
      paymentCobrandedCardMediator = (PaymentCobrandedCardMediator) getMediator(PaymentCobrandedCardMediator.class);
      // The mediator is fetched and resumed on every resume, and the Continue handler relies on
      // this having run.
      resumeMediator(paymentCobrandedCardMediator);
   }

   /**
    * Method to get the screen name.
    * 
    * @return the screen name
    */
   @Override
   public String getScreenName() {
      // Matches the session key read in onCreate. It is also the same string the agreement screen
      // compares getScreen against when it leaves out its third message.
      return "PaymentCobrandedCardConfirmScreen";
   }
}
