/*
 * Lets the user pick one of their saved payment accounts to be replaced by the newly entered one.
 * onCreate reads an EnterNewPaymentVO from session data. It shows screen messages 0 to 2 joined by
 * blank lines as HTML and message 3 as the label above a spinner. The spinner is filled from the
 * first saved-info entry's account strings. Replace sends the chosen account string and the page
 * type to the mediator, while Do Not Save forwards straight to the home screen. Spinner selections
 * are mirrored into the adapter. The mediator is fetched in onResume before any button can use it.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentReplaceExistingMediator;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

import java.util.ArrayList;

public class PaymentReplaceExistingScreen extends BaseAdapterActivity implements
        AdapterView.OnItemSelectedListener {

    /**
     * Kept as a field so onItemSelected can report the chosen position to it.
     */
    private CustomSpinnerAdapter accountAdapter;
    private PaymentReplaceExistingMediator paymentReplaceExistingMediator;
    /**
     * Kept as a field because the Replace click reads its page type after onCreate has finished.
     */
    private EnterNewPaymentVO enterNewPaymentVO;

    private Spinner accountSpinner;
    /**
     * Backing list for the spinner; Replace indexes it by spinner position, so it must stay in the
     * same order as the adapter's items.
     */
    private ArrayList<String> accountList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // set the content view.
            setContentView(R.layout.paymentreplaceexistingscreen);
            enterNewPaymentVO = ((EnterNewPaymentVO) ApplicationController
                    .getInstance().getSessionData(getScreenName()));
            addHeading(enterNewPaymentVO.getPageInfo().getScrnHdg());
            
            
            TextView subheadingTextView = (TextView)findViewById(R.id.paymentreplaceexisting_subheading);
            subheadingTextView.setText(enterNewPaymentVO.getPageInfo().getScrnSbHdg());
            
            TextView txtHtmlTextView = (TextView)findViewById(R.id.paymentreplaceexisting_txt);
            // Requires at least four screen messages in total (index 3 is read below); fewer throw
            // an index error that the catch turns into the error dialog.
            txtHtmlTextView.setText(Html.fromHtml(enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
              .get(0)+"<br/><br/>"+enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
              .get(1)+"<br/><br/>"+enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg()
              .get(2)));
            
            TextView accountTxtxtView = (TextView)findViewById(R.id.paymentreplaceexisting_accounttxt);
            accountTxtxtView.setText(enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3));
            // Only the first saved-info entry is used; if it has no accounts the loop adds nothing
            // and the spinner is empty.
            int savedAcctCount = enterNewPaymentVO.getRplSavedInfo().get(0).getSavedAcct().size();
            // Copies each saved account string so the list, not the VO, feeds both the adapter and
            // the Replace lookup.
            for (int i = 0; i < savedAcctCount; i++) {
                accountList.add(enterNewPaymentVO.getRplSavedInfo().get(0).getSavedAcct().get(i));
            }
           
            accountSpinner = (Spinner)findViewById(R.id.paymentreplaceexisting_accountspinner);
            accountAdapter = new CustomSpinnerAdapter(PaymentReplaceExistingScreen.this,
                    accountList, "Replace Existing Account/Card");
            accountSpinner.setAdapter(accountAdapter);
            // This activity is the listener, so every selection change reaches onItemSelected
            // below.
            accountSpinner.setOnItemSelectedListener(this);

            CustomToggleButton paymentReplaceExistingDonotSaveButton = (CustomToggleButton)findViewById(R.id.paymentreplaceexisting_donotsavebtn);
            paymentReplaceExistingDonotSaveButton.initialize("Do Not Save", R.drawable.secondary_button, R.drawable.secondary_button_focus);
            paymentReplaceExistingDonotSaveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {                     
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
          
                    // Goes to the home screen with CLEAR_TOP without calling the mediator, so no
                    // replacement is requested.
                    cmd.execute(PaymentReplaceExistingScreen.this, "HomeScreen", intent);
                }
            });

            CustomToggleButton paymentReplaceExistingButton = (CustomToggleButton)findViewById(R.id.paymentreplaceexisting_replacebtn);
            paymentReplaceExistingButton.initialize("Replace", R.drawable.button, R.drawable.button_focus);
            paymentReplaceExistingButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The spinner position is used directly as an index into accountList. This
                    // runs at click time, outside onCreate's try block, so an exception here is
                    // not caught by it.
                    paymentReplaceExistingMediator
                            .executeReplaceAction(
                                    accountList.get(accountSpinner
                                            .getSelectedItemPosition()),
                                    enterNewPaymentVO.getPageInfo()
                                            .getPageType());
                }
            });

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
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView,
     * android.view.View, int, long)
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position,
            long id) {
        // Keeps the adapter's record of the selected position in step with the spinner.
        accountAdapter.setSelectedPosition(position);
    }     
  
    /*
     * (non-Javadoc)
     * @see com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d(getScreenName(), "onResume called..........");
        // Fetched on every resume so the Replace handler finds a mediator when tapped.
        paymentReplaceExistingMediator = (PaymentReplaceExistingMediator) getMediator(PaymentReplaceExistingMediator.class);
        resumeMediator(paymentReplaceExistingMediator);
    }    

    @Override
    public String getScreenName() {
        return "PaymentReplaceExistingScreen";
    }

}
