/*
 * Shows a form for a new checking account (nickname, routing number, account number and a save
 * checkbox) and, on Continue, validates the entries and passes the payment object to the mediator.
 * onCreate reads an EnterNewPaymentVO from the application controller's session data under this
 * screen's name, fills headings and labels from it, and wires three tooltip icons plus Back and
 * Continue. Tooltip indexes 0, 1 and 2 match the check-info list positions whose messages label
 * the nickname, routing and account fields. The mediator is assigned in onResume, so every
 * listener relies on that having run. Entered values go into the VO through setRouting,
 * setAccount, setName and setSave before the hand-off.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.EnterNewPaymentMediator;
import com.cybemex.hss.myverizonged.payment.vo.CheckInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

public class EnterNewCheckingAccountScreen extends BaseAdapterActivity
{

     /**
      * Set in onResume; the tooltip and Continue listeners call through it.
      */
     private EnterNewPaymentMediator enterNewPaymentMediator;
     /**
      * Shared session object: supplies the labels and receives routing, account, nickname and save
      * flag before being handed to the mediator.
      */
     private EnterNewPaymentVO enterNewPaymentVO;
     private EditText nicknamefield;
     private EditText routingfield;
     private EditText accountfield;
     /**
      * Its checked state becomes the VO's save flag; it is also unchecked when the digit check
      * fails.
      */
     private CheckBox checkBox;

     @Override
     public void onCreate(final Bundle savedInstanceState)
     {
          try
          {
               super.onCreate(savedInstanceState);
               setContentView(R.layout.enternewcheckingaccountscreen);
               // Looked up by this screen's name; if it is absent, the next line throws and the
               // catch block shows the generic error instead of a usable form.
               this.enterNewPaymentVO = (EnterNewPaymentVO)ApplicationController.getInstance().getSessionData("EnterNewCheckingAccountScreen");
               this.addHeading(this.enterNewPaymentVO.getPageInfo().getScrnHdg());

               final TextView subheading = (TextView)this.findViewById(R.id.enternewcheckingaccount_subheading);
               subheading.setText(this.enterNewPaymentVO.getPageInfo().getScrnSbHdg());

               final TextView text = (TextView)this.findViewById(R.id.enternewcheckingaccount_txt);
               // Screen message 0 is the intro text and message 1 the checkbox label, so that list
               // needs at least two entries; the check-info list needs three.
               text.setText((CharSequence)this.enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

               final TextView nicknametxt = (TextView)this.findViewById(R.id.enternewcheckingaccount_nicknametxt);
               nicknametxt.setText(this.enterNewPaymentVO.getCheckInfo().get(0).getMsg());

               final CustomToggleImageView nicknameTipImg = (CustomToggleImageView)this.findViewById(R.id.enternewcheckingaccount_nicknameimg);
               nicknameTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
               nicknameTipImg.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View v)
                    {
                         // Index 0 with "check" pairs this icon with check-info entry 0, the one
                         // labelling the nickname field.
                         EnterNewCheckingAccountScreen.this.enterNewPaymentMediator.executeToolTipAction(EnterNewCheckingAccountScreen.this.enterNewPaymentVO, 0, "check");

                    }
               });

               final TextView routingtxt = (TextView)this.findViewById(R.id.enternewcheckingaccount_routingtxt);
               routingtxt.setText(this.enterNewPaymentVO.getCheckInfo().get(1).getMsg());

               final CustomToggleImageView routingTipImg = (CustomToggleImageView)this.findViewById(R.id.enternewcheckingaccount_routingimg);
               routingTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
               routingTipImg.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View v)
                    {
                         // Index 1 matches check-info entry 1, the routing-number label.
                         EnterNewCheckingAccountScreen.this.enterNewPaymentMediator.executeToolTipAction(EnterNewCheckingAccountScreen.this.enterNewPaymentVO, 1, "check");

                    }
               });


               final TextView accounttxt = (TextView)this.findViewById(R.id.enternewcheckingaccount_accounttxt);
               accounttxt.setText(this.enterNewPaymentVO.getCheckInfo().get(2).getMsg());

               final CustomToggleImageView accountTipImg = (CustomToggleImageView)this.findViewById(R.id.enternewcheckingaccount_accountimg);
               accountTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
               accountTipImg.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View v)
                    {
                         // Index 2 matches check-info entry 2, the account-number label.
                         EnterNewCheckingAccountScreen.this.enterNewPaymentMediator.executeToolTipAction(EnterNewCheckingAccountScreen.this.enterNewPaymentVO, 2, "check");

                    }
               });

               // Unlike the card screen, visibility is left as the layout defines it.
               this.checkBox = (CheckBox)this.findViewById(R.id.enternewcheckingaccount_checkbox);

               final TextView checkBoxTxt = (TextView)this.findViewById(R.id.enternewcheckingaccount_checkboxtxt);
               checkBoxTxt.setText((CharSequence)this.enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));


               this.nicknamefield = (EditText)this.findViewById(R.id.enternewcheckingaccount_nicknamefield);
               this.routingfield = (EditText)this.findViewById(R.id.enternewcheckingaccount_routingfield);
               this.accountfield = (EditText)this.findViewById(R.id.enternewcheckingaccount_accountfield);

               final CustomToggleButton backBtn = (CustomToggleButton)this.findViewById(R.id.enternewcheckingaccount_backbtn);
               backBtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
               backBtn.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View view)
                    {
                         // Closes this screen without writing anything to the VO.
                         EnterNewCheckingAccountScreen.this.finish();
                    }
               });

               final CustomToggleButton continueBtn = (CustomToggleButton)this.findViewById(R.id.enternewcheckingaccount_continuebtn);
               continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
               continueBtn.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View view)
                    {
                         // Both numbers are checked for digits first; after that come the
                         // emptiness checks (routing, then account) and the length checks
                         // (routing, then account). An empty field passes isDigit, which returns
                         // true for an empty string, and is caught by the emptiness checks. Each
                         // later failure clears and focuses only the offending field.
                         if(isDigit(EnterNewCheckingAccountScreen.this.routingfield.getText().toString()) && isDigit(EnterNewCheckingAccountScreen.this.accountfield.getText().toString()))
                         {
                              // The save flag is written before any further check, so it changes
                              // even if the entry is later rejected.
                              if(EnterNewCheckingAccountScreen.this.checkBox.isChecked())
                              {

                                   EnterNewCheckingAccountScreen.this.enterNewPaymentVO.setSave("Yes");
                              }
                              else
                              {

                                   EnterNewCheckingAccountScreen.this.enterNewPaymentVO.setSave("No");

                              }

                              if(EnterNewCheckingAccountScreen.this.routingfield != null && !(EnterNewCheckingAccountScreen.this.routingfield.getText().toString().equalsIgnoreCase("")))
                              {

                                   // Routing and account are stored before their lengths are
                                   // checked; a rejected value stays in the VO until the next
                                   // Continue overwrites it.
                                   EnterNewCheckingAccountScreen.this.enterNewPaymentVO
                                        .setRouting(EnterNewCheckingAccountScreen.this.routingfield.getText().toString());

                                   if(EnterNewCheckingAccountScreen.this.accountfield != null && !(EnterNewCheckingAccountScreen.this.accountfield.getText().toString().equalsIgnoreCase("")))
                                   {

                                        EnterNewCheckingAccountScreen.this.enterNewPaymentVO
                                             .setAccount(EnterNewCheckingAccountScreen.this.accountfield.getText().toString());

                                        // The routing number must be exactly 9 characters.
                                        if(EnterNewCheckingAccountScreen.this.routingfield.getText().length() != 9)
                                        {

                                             // Reached for "12345678" or "1234567890"; "123456789"
                                             // passes on to the account check, and digits are
                                             // already guaranteed by the earlier check.
                                             DialogUtil.showErrorDialog(EnterNewCheckingAccountScreen.this,
                                                  "Invalid Length. Routing Number must be a 9-digit number.");
                                             EnterNewCheckingAccountScreen.this.routingfield.setText("");
                                             EnterNewCheckingAccountScreen.this.routingfield.requestFocus();

                                        }else if(EnterNewCheckingAccountScreen.this.accountfield.getText().length() < 3)
                                        {

                                             // Account numbers need at least 3 digits with no
                                             // upper limit: "12" is rejected, "123" is accepted.
                                             // This is checked only once the routing length is
                                             // valid.
                                             DialogUtil.showErrorDialog(EnterNewCheckingAccountScreen.this,
                                                  "Invalid Length. Account Number too short.");
                                             EnterNewCheckingAccountScreen.this.accountfield.setText("");
                                             EnterNewCheckingAccountScreen.this.accountfield.requestFocus();

                                        }
                                        else
                                        {
                                             // The checking path sets id 0; the card screen sets 1
                                             // on the same VO type.
                                             EnterNewCheckingAccountScreen.this.enterNewPaymentVO.setId(0);
                                             // Unlike the card screen, the nickname goes into the
                                             // VO's name rather than into an info-list value; it
                                             // is never validated and may be empty.
                                             EnterNewCheckingAccountScreen.this.enterNewPaymentVO
                                                  .setName(EnterNewCheckingAccountScreen.this.nicknamefield.getText().toString());

                                             // Reached only when every check passes.
                                             EnterNewCheckingAccountScreen.this.enterNewPaymentMediator.executeCheckingAccountContinueAction(EnterNewCheckingAccountScreen.this.enterNewPaymentVO);
                                        }
                                   }
                                   else
                                   {
                                        // The routing number was non-empty and is already stored;
                                        // only the account field is cleared.
                                        DialogUtil.showErrorDialog(EnterNewCheckingAccountScreen.this, "Invalid Entry. Please re-enter. Thank you.");
                                        EnterNewCheckingAccountScreen.this.accountfield.setText("");
                                        EnterNewCheckingAccountScreen.this.accountfield.requestFocus();
                                   }
                              }
                              else
                              {
                                   // Empty routing number: the account field keeps its text.
                                   DialogUtil.showErrorDialog(EnterNewCheckingAccountScreen.this, "Invalid Entry. Please re-enter. Thank you.");
                                   EnterNewCheckingAccountScreen.this.routingfield.setText("");
                                   EnterNewCheckingAccountScreen.this.routingfield.requestFocus();
                              }

                         }
                         else
                         {
                              // A non-digit in either number resets the whole form, nickname and
                              // checkbox included, and moves focus to the nickname field rather
                              // than the field at fault.
                              DialogUtil.showErrorDialog(EnterNewCheckingAccountScreen.this, "Invalid Character. Please enter digits only. Thanks you.");
                              EnterNewCheckingAccountScreen.this.routingfield.setText("");
                              EnterNewCheckingAccountScreen.this.accountfield.setText("");
                              EnterNewCheckingAccountScreen.this.nicknamefield.setText("");
                              EnterNewCheckingAccountScreen.this.checkBox.setChecked(false);
                              EnterNewCheckingAccountScreen.this.nicknamefield.requestFocus();
                         }

                    }
               });

               this.setMenuButton1Text("Back");
               this.addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
               hideMenuButton2And3();
          }
          catch(Exception e)
          {
               // Any setup exception, such as a missing VO or a too-short list, is logged and
               // reported in a dialog; the activity stays open.
               LogUtil.pst(e);
               DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
          }
     }

     @Override
     public void onResume()
     {
          super.onResume();
          LogUtil.d(getScreenName(), "onResume called..........");
          // Fetched on every resume and passed to resumeMediator, so the listeners use the
          // instance current at that point.
          this.enterNewPaymentMediator = (EnterNewPaymentMediator)this.getMediator(EnterNewPaymentMediator.class);
          resumeMediator(this.enterNewPaymentMediator);
     }

     @Override
     public String getScreenName()
     {
          // Matches the session key read in onCreate and tags the log line in onResume.
          return "EnterNewCheckingAccountScreen";
     }
     /**
      * True only when every char is an ASCII digit '0' to '9'; "021 000" fails at the space, and
      * "" returns true because the loop never runs.
      */
     private boolean isDigit(String s)
     {
          char[] c = s.toCharArray();
          for(int i = 0; i < c.length; i++)
          {
               if(c[i] < '0' || c[i] > '9'){
                    return false;
               }
          }
          return true;
     }
}
