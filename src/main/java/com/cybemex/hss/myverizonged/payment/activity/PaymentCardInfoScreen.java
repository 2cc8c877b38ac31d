/*
 * Collects card details for a new payment: expiry month and year from two spinners, plus a CCID
 * and a zip code. Headings and field labels come from the payment data stored in the session under
 * this screen's name. When the page type is validatedSuccessWithoutCCID, the CCID label, field and
 * tooltip are hidden, and the zip label takes the first card-info message. Submit checks both
 * fields, then writes month, year, zip and, when it was shown, the CCID into the same data object
 * and passes it to the new-payment mediator. Mediators are obtained in onResume, so the tooltip
 * and submit handlers need the screen to have resumed.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.payment.mediator.EnterNewPaymentMediator;
import com.cybemex.hss.myverizonged.payment.vo.CardInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class PaymentCardInfoScreen extends BaseAdapterActivity implements
      AdapterView.OnItemSelectedListener {

   /* The custom payment spinner adapter object. */
   private CustomSpinnerAdapter monthAdapter, yearAdapter;

   /* The month spinner object. */
   private Spinner monthSpinner, yearSpinner;

   // arraylist for month and year spinner
   private ArrayList<String> monthList = new ArrayList<String>(),
         yearList = new ArrayList<String>();

   /* The enter new payment vo object. */
   private EnterNewPaymentVO enterNewPaymentVO;

   /* The enter new payment mediator object. */
   private EnterNewPaymentMediator enterNewPaymentMediator;

   /* The edit text object for customer card information. */
   private EditText enterCcid, enterZipcode;
   
   /* The home mediator object. */
   private HomeMediator homeMediator;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         // The layout must be set before the findViewById calls. A missing session entry makes the
         // first getter throw, which ends in the catch block.
         setContentView(R.layout.paymentcardinfoscreen);
         // get enter new payment vo object from application controller
         enterNewPaymentVO = (EnterNewPaymentVO) ApplicationController
               .getInstance().getSessionData(
                     "PaymentCardInfoScreen");
         // add heading text
         addHeading(enterNewPaymentVO.getPageInfo().getScrnHdg());
         // set subheading text
         TextView subheading = (TextView) findViewById(R.id.paymentcardinfo_subheading);
         subheading.setText(enterNewPaymentVO.getPageInfo().getScrnSbHdg());
         // set message text
         TextView text = (TextView) findViewById(R.id.paymentcardinfo_txt);
         text.setText(enterNewPaymentVO.getPageInfo().getScrnMsgInfo()
               .getScrnMsg().get(0));
         // get month list
         String[] monthArray = getMonthList();
         // The spinner lists are filled from fresh arrays. Months run from "1" to "12" with no
         // leading zero, and years are thirteen consecutive values starting at the current one.
         // Submit later reads these lists at the spinners' selected positions.
         for (int i = 0; i < monthArray.length; i++)
            monthList.add(monthArray[i]);
         monthSpinner = (Spinner) findViewById(R.id.paymentcardinfo_monthspinner);
         monthAdapter = new CustomSpinnerAdapter(this, monthList,
               "Month");
         monthSpinner.setAdapter(monthAdapter);
         // The activity listens to both spinners and tells them apart by view tag in
         // onItemSelected.
         monthSpinner.setOnItemSelectedListener(this);
         // get year list
         String[] yearArray = getYearList();
         for (int j = 0; j < yearArray.length; j++)
            yearList.add(yearArray[j]);
         yearSpinner = (Spinner) findViewById(R.id.paymentcardinfo_yearspinner);
         yearAdapter = new CustomSpinnerAdapter(this, yearList,
               "Year");
         yearSpinner.setAdapter(yearAdapter);
         yearSpinner.setOnItemSelectedListener(this);
         // set text for ccid
         TextView ccid = (TextView) findViewById(R.id.paymentcardinfo_ccidtxt);
         // get ccid from user
         enterCcid = (EditText) findViewById(R.id.paymentcardinfo_ccidedit);
         // initialize tooltip image button
         CustomToggleImageView ccidTipImg = (CustomToggleImageView) findViewById(R.id.paymentcardinfo_ccidimg);
         // set text for zipcode
         TextView zipCode = (TextView) findViewById(R.id.paymentcardinfo_zipcodetxt);
         // get zipcode from user
         enterZipcode = (EditText) findViewById(R.id.paymentcardinfo_zipcodeedit);
         // The page type is compared ignoring case. In the no-CCID branch the zip label uses
         // card-info entry 0. The other branch needs two entries: entry 0 labels the CCID and
         // entry 1 the zip.
         if (enterNewPaymentVO.getPageInfo().getPageType()
               .equalsIgnoreCase("validatedSuccessWithoutCCID")) {
            // hide ccid views when validated without ccid
            ccid.setVisibility(View.GONE);
            enterCcid.setVisibility(View.GONE);
            ccidTipImg.setVisibility(View.GONE);
            zipCode.setText(enterNewPaymentVO.getCardInfo().get(0).getMsg());
         } else {
            ccid.setText(enterNewPaymentVO.getCardInfo().get(0).getMsg());
            // set images for tooltip image button
            ccidTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
            // add on click listener for tooltip button
            ccidTipImg.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  enterNewPaymentMediator.executeToolTipAction(
                        enterNewPaymentVO, 0, "card");
               }
            });
            zipCode.setText(enterNewPaymentVO.getCardInfo().get(1).getMsg());
         }
         // add behavior for back button
         CustomToggleButton backBtn = (CustomToggleButton) findViewById(R.id.paymentcardinfo_backbtn);
         backBtn.initialize("Back",
               R.drawable.secondary_button, R.drawable.secondary_button_focus);
         backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Back only closes this screen; no spinner or field value is written to the payment
               // data.
               finish();
            }
         });
         // add behavior for submit button
         CustomToggleButton submitBtn = (CustomToggleButton) findViewById(R.id.paymentcardinfo_submitbtn);
         submitBtn.initialize("Submit",
               R.drawable.button, R.drawable.button_focus);
         submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // An empty field passes both checks, since the loops find nothing to reject, and
               // the CCID check still runs when that field is hidden. On failure both fields are
               // cleared; for example, zip 12345-6789 fails at the hyphen.
               if (!isDigit(enterCcid.getText().toString())
                     || !isAlphaNumeric(enterZipcode.getText().toString())) {
                  DialogUtil.showErrorDialog(PaymentCardInfoScreen.this,
                        "Invalid Character. Please enter digits only. Thanks you.");
                  enterCcid.setText("");
                  enterZipcode.setText("");
               } else {
                  // The month and year strings come from the backing lists at each spinner's
                  // selected position; position 0 of the month list gives "1".
                  enterNewPaymentVO.setMonth(monthList.get(monthSpinner
                        .getSelectedItemPosition()));
                  enterNewPaymentVO.setYear(yearList.get(yearSpinner
                        .getSelectedItemPosition()));
                  enterNewPaymentVO.setZip(enterZipcode.getText().toString());
                  // The CCID is stored only when its field was shown, so in the no-CCID flow the
                  // data keeps whatever CCID value it already had.
                  if (!enterNewPaymentVO.getPageInfo().getPageType()
                        .equalsIgnoreCase("validatedSuccessWithoutCCID")) {
                     enterNewPaymentVO.setCcid(enterCcid.getText().toString());
                  }
                  enterNewPaymentMediator
                        .executeCardInfoContinueAction(enterNewPaymentVO);
               }

            }
         });
         // setting properties for menu layout
         setMenuButton1Text("Back");
         addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
         hideMenuButton2And3();
      } catch (Exception e) {
         // Any failure while building the views is logged and shown in a generic error dialog,
         // leaving the screen open in a partial state.
         LogUtil.pst(e);
         DialogUtil
               .showErrorDialog(
                     this,
                     "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android
    * .widget.AdapterView, android.view.View, int, long)
    */
   @Override
   public void onItemSelected(AdapterView<?> adapter, View v, int position,
         long id) {
      // Sends the selected position to the adapter whose name matches the row view's tag, ignoring
      // case. A tag matching neither leaves both adapters unchanged.
      if (v.getTag().toString().equalsIgnoreCase("Month"))
         monthAdapter.setSelectedPosition(position);
      else if (v.getTag().toString().equalsIgnoreCase("Year"))
         yearAdapter.setSelectedPosition(position);
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android
    * .widget.AdapterView)
    */
   @Override
   public void onNothingSelected(AdapterView<?> adapter) {
   }

   /**
    * Method to get the month list.
    * 
    * @return the array list of month
    */
   private static String[] getMonthList() {
      // Builds "1" through "12" and copies the twelve entries into an array, so element 0 is "1"
      // and element 11 is "12".
      Vector<String> objdateList = new Vector<String>();
      for (int i = 1; i < 13; i++) {
         objdateList.add(String.valueOf(i));
      }
      String lpickdate[] = { objdateList.elementAt(0).toString(),
            objdateList.elementAt(1).toString(),
            objdateList.elementAt(2).toString(),
            objdateList.elementAt(3).toString(),
            objdateList.elementAt(4).toString(),
            objdateList.elementAt(5).toString(),
            objdateList.elementAt(6).toString(),
            objdateList.elementAt(7).toString(),
            objdateList.elementAt(8).toString(),
            objdateList.elementAt(9).toString(),
            objdateList.elementAt(10).toString(),
            objdateList.elementAt(11).toString() };
      return lpickdate;
   }

   /**
    * Method to get the year list.
    * 
    * @return the array list of year
    */
   private static String[] getYearList() {
      Vector<String> objdateList = new Vector<String>();
      // The year comes from a default calendar set to the current time. If it reports year N, the
      // loop adds N through N+12, thirteen entries in all, and every one is copied into the
      // returned array.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(new Date(System.currentTimeMillis()));
      int curYear = calendar.get(Calendar.YEAR);
      for (int i = 0; i < 13; i++) {
         objdateList.addElement(String.valueOf(curYear));
         curYear++;
      }
      String lpickdate[] = { objdateList.elementAt(0).toString(),
            objdateList.elementAt(1).toString(),
            objdateList.elementAt(2).toString(),
            objdateList.elementAt(3).toString(),
            objdateList.elementAt(4).toString(),
            objdateList.elementAt(5).toString(),
            objdateList.elementAt(6).toString(),
            objdateList.elementAt(7).toString(),
            objdateList.elementAt(8).toString(),
            objdateList.elementAt(9).toString(),
            objdateList.elementAt(10).toString(),
            objdateList.elementAt(11).toString(),
            objdateList.elementAt(12).toString() };
      return lpickdate;
   }

   @Override
   public void onResume() {
      super.onResume();
      LogUtil.d(getScreenName(), "onResume called..........");
      // call the resume method of mediator
      enterNewPaymentMediator = (EnterNewPaymentMediator) getMediator(EnterNewPaymentMediator.class);
      resumeMediator(enterNewPaymentMediator);
      // call the resume method of mediator
      homeMediator = (HomeMediator) getMediator(HomeMediator.class);
      resumeMediator(homeMediator);      
   }

   /**
    * Checks if is digit.
    * 
    * @param from
    *           the from
    * @return true, if is digit
    */
   private boolean isDigit(String from) {
      // Accepts only ASCII 0 to 9, so other Unicode digits, signs and spaces return false. An
      // empty string returns true.
      for (char c : from.toCharArray())
         if (!(c >= '0' && c <= '9'))
            return false;
      return true;
   }

   /**
    * Checks if is alpha numeric.
    * 
    * @param from
    *           the from
    * @return true, if is alpha numeric
    */
   private boolean isAlphaNumeric(String from) {
      // Accepts only ASCII letters and digits, so spaces and hyphens fail; an empty string returns
      // true.
      for (char c : from.toCharArray())
         if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')))
            return false;
      return true;
   }

   /**
    * Method to get the screen name.
    * 
    * @return the screen name
    */
   @Override
   public String getScreenName() {
      // Matches the session key read in onCreate.
      return "PaymentCardInfoScreen";
   }
}
