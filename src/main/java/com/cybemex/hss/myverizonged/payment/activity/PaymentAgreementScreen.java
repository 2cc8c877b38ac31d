/*
 * Shows the payment agreement step. It reads the payment-amount response stored in the session
 * under this screen's name, lists each payment method, and builds the agreement text from the
 * first agreement's messages, the first method's name and the pay amount. I Agree hands the
 * response to the agreement mediator. Cancel either sends the response down the cobranded path
 * through the same mediator, or zeroes the amount and closes the screen. The mediator field is
 * filled in onResume, not onCreate, so both button handlers rely on the screen having resumed
 * before they run.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentAgreementMediator;
import com.cybemex.hss.myverizonged.payment.vo.AgrmntVO;
import com.cybemex.hss.myverizonged.payment.vo.PayMethodVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

public class PaymentAgreementScreen extends BaseAdapterActivity {

   /* The payment agreement mediator object. */
   private PaymentAgreementMediator paymentAgreementMediator;

   /* The payment select amount response vo object. */
   private PaymentSelectAmountResponseVO paymentSelectAmountResponseVO;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         // The layout must be set before the findViewById calls below. If the session holds no
         // response under this key, the first getter throws and control goes to the catch block.
         setContentView(R.layout.paymentagreementscreen);
         // get payment select amount response vo object from application
         // controller
         paymentSelectAmountResponseVO = (PaymentSelectAmountResponseVO) ApplicationController
               .getInstance().getSessionData(
                     "PaymentAgreementScreen");
         // add heading text
         addHeading(paymentSelectAmountResponseVO.getPageInfo().getScrnHdg());
         // set subheading text
         TextView subheading = (TextView) findViewById(R.id.paymentagreement_subheading);
         subheading.setText(paymentSelectAmountResponseVO.getPageInfo()
               .getScrnSbHdg());
         // create custom list item
         LinearLayout linearLayout = (LinearLayout) findViewById(R.id.paymentagreement_accountlist);
         // Each payment method becomes one list row: its message followed by its name in bold,
         // with its last-four value as the second text and the loop index as the row position. For
         // example, message "Pay from" and name "Checking" give "Pay from <b>Checking</b>".
         for (int i = 0; i < paymentSelectAmountResponseVO.getPayMethod().size(); i++)
            new CustomListItem(this, paymentSelectAmountResponseVO
                  .getPayMethod().get(i).getMsg()
                  + " <b>"
                  + paymentSelectAmountResponseVO.getPayMethod().get(i)
                        .getNm() + "</b>",
                  paymentSelectAmountResponseVO.getPayMethod().get(i)
                        .getLast4(), linearLayout, i, true,
                  "none") {
               // Returning false leaves touch events unconsumed, and focus changes do nothing, so
               // these rows add no touch or focus behaviour of their own.
               @Override
               public boolean onTouch(View view, MotionEvent event) {
                  return false;
               }

               @Override
               public void onFocusChange(View v, boolean hasFocus) {
               }
            };
         // set text which can display text html
         TextView scrnMsg = (TextView) findViewById(R.id.paymentagreement_txt);
         // Needs at least two agreement messages and one payment method, or an index error reaches
         // the catch block. The text reads message 0, the bold first method name, message 1, then
         // the bold pay amount; an amount of 25.00 ends it with <b>25.00</b>.
         scrnMsg.setText(Html.fromHtml(paymentSelectAmountResponseVO
               .getAgrmnt().get(0).getMsg().get(0)
               + "&nbsp;<b>"
               + paymentSelectAmountResponseVO.getPayMethod().get(0).getNm()
               + "</b>&nbsp;"
               + paymentSelectAmountResponseVO.getAgrmnt().get(0).getMsg()
                     .get(1)
               + "&nbsp;<b>"
               + paymentSelectAmountResponseVO.getPayAmt() + "</b>"));
         // The flag turns false only when getScreen names the cobranded confirm screen, compared
         // ignoring case; a null screen keeps it true. The third message is appended after two
         // line breaks only when the message list has exactly three entries and the flag is still
         // true.
         boolean cobrandCheck = true; //true not from cobran flow
         // in the cobranded card flow the third message is not shown
         // on this screen
         if (paymentSelectAmountResponseVO.getScreen() != null) {
         if (paymentSelectAmountResponseVO.getScreen().equalsIgnoreCase(
                 "PaymentCobrandedCardConfirmScreen"))
            cobrandCheck = false;
         }
         // append the third message if present
         if (paymentSelectAmountResponseVO.getAgrmnt().get(0).getMsg().size() == 3 && cobrandCheck)
            scrnMsg
                  .append(Html.fromHtml("<br/><br/>"
                        + paymentSelectAmountResponseVO.getAgrmnt().get(0)
                              .getMsg().get(2)));
         // add behavior for cancel button
         CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.paymentagreement_cancelbtn);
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
               // A non-empty cobranded list routes Cancel to the mediator's cobranded action.
               // Otherwise the pay amount on this response is reset to 0.00 before the screen
               // closes.
               if(paymentSelectAmountResponseVO.getAgrmnt().get(0).getCobranded().size()!= 0){
                  paymentAgreementMediator.executeCobrandedAction(paymentSelectAmountResponseVO);
               }
               else{
            	   paymentSelectAmountResponseVO.setPayAmt("0.00");
                  finish();
               }
               }
         });
         // add behavior for i agree button
         CustomToggleButton iagreeBtn = (CustomToggleButton) findViewById(R.id.paymentagreement_iagreebtn);
         iagreeBtn.initialize("I Agree",
               R.drawable.button, R.drawable.button_focus);
         iagreeBtn.setOnClickListener(new View.OnClickListener() {
            /*
             * (non-Javadoc)
             * 
             * @see android.view.View.OnClickListener#onClick(android.view.View)
             */
            @Override
            public void onClick(View view) {
         	   
               // The mediator decides what follows agreement; its field is null until onResume has
               // run.
               paymentAgreementMediator
                     .executeIAgreeAction(paymentSelectAmountResponseVO);
            }
         });
         // setting properties for menu layout
         setMenuButton1Text("Back");
         addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
         hideMenuButton2And3();
      } catch (Exception e) {
         // Any failure while building the views is logged and shown in a generic error dialog, and
         // the screen stays open with whatever was set up before the failure.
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
      paymentAgreementMediator = (PaymentAgreementMediator) getMediator(PaymentAgreementMediator.class);
      resumeMediator(paymentAgreementMediator);
   }

   /**
    * Method to get the screen name.
    * 
    * @return the screen name
    */
   @Override
   public String getScreenName() {
      // Matches the session key read in onCreate.
      return "PaymentAgreementScreen";
   }
}
