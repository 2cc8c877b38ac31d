/*
 * Shows a form for entering a new payment card and, on Continue, validates the card number and
 * hands the filled-in payment object to the mediator. onCreate reads an EnterNewPaymentVO from the
 * application controller's session data under this screen's name, fills the heading, texts and
 * labels from it, and wires the buttons. The mediator is fetched in onResume, so the tooltip and
 * Continue listeners depend on onResume having run before they fire. Entered values are written
 * back into the same VO, whose card-info list supplies the nickname label at index 0 and the
 * card-number label at index 1.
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
import com.cybemex.hss.myverizonged.payment.vo.CardInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

public class EnterNewCardScreen extends BaseAdapterActivity
{
     /**
      * Obtained in onResume, not onCreate; the tooltip and Continue listeners call through it.
      */
     private EnterNewPaymentMediator enterNewPaymentMediator;
     /**
      * Session object shared with the mediator: labels are read from it, and the user's entries
      * and save choice are written into it before it is passed on.
      */
     private EnterNewPaymentVO enterNewPaymentVO;
     private EditText nicknamefield;
     private EditText cardnumberfield;
     /**
      * Its checked state becomes the VO's save flag, "Yes" or "No".
      */
     private CheckBox checkBox;

     @Override
     public void onCreate(final Bundle savedInstanceState)
     {
          try
          {
               super.onCreate(savedInstanceState);
               setContentView(R.layout.enternewcardscreen);
               // The VO is looked up by this screen's name; if it is absent, the next line throws
               // and the catch block shows the generic error dialog instead of a usable form.
               this.enterNewPaymentVO = (EnterNewPaymentVO)ApplicationController.getInstance().getSessionData("EnterNewCardScreen");
               this.addHeading(this.enterNewPaymentVO.getPageInfo().getScrnHdg());

               final TextView subheading = (TextView)this.findViewById(R.id.enternewcard_subheading);
               subheading.setText(this.enterNewPaymentVO.getPageInfo().getScrnSbHdg());

               final TextView text = (TextView)this.findViewById(R.id.enternewcard_txt);
               // Screen message 0 is the intro text and message 1 is the checkbox label further
               // down, so the list needs at least two entries; the card-info list needs two as
               // well.
               text.setText((CharSequence)this.enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

               final TextView nicknametxt = (TextView)this.findViewById(R.id.enternewcard_nicknametxt);
               nicknametxt.setText(this.enterNewPaymentVO.getCardInfo().get(0).getMsg());

               final CustomToggleImageView nicknameTipImg = (CustomToggleImageView)this.findViewById(R.id.enternewcard_nicknameimg);
               nicknameTipImg.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
               nicknameTipImg.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View v)
                    {
                         // Passes the VO, index 0 (the entry whose message labels the nickname
                         // field) and "card"; what the tooltip shows is decided by the mediator.
                         EnterNewCardScreen.this.enterNewPaymentMediator.executeToolTipAction(EnterNewCardScreen.this.enterNewPaymentVO, 0, "card");

                    }
               });

               final TextView cardtxt = (TextView)this.findViewById(R.id.enternewcard_cardnumbertxt);
               cardtxt.setText(this.enterNewPaymentVO.getCardInfo().get(1).getMsg());

               this.checkBox = (CheckBox)this.findViewById(R.id.enternewcard_checkbox);
               this.checkBox.setVisibility(View.VISIBLE);

               final TextView checkBoxTxt = (TextView)this.findViewById(R.id.enternewcard_checkboxtxt);
               checkBoxTxt.setText((CharSequence)this.enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));

               this.nicknamefield = (EditText)this.findViewById(R.id.enternewcard_nicknamefield);
               this.cardnumberfield = (EditText)this.findViewById(R.id.enternewcard_cardnumberfield);


               final CustomToggleButton backBtn = (CustomToggleButton)this.findViewById(R.id.enternewcard_backbtn);
               backBtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
               backBtn.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View view)
                    {
                         // Closes this screen without writing anything to the VO.
                         EnterNewCardScreen.this.finish();
                    }
               });

               final CustomToggleButton continueBtn = (CustomToggleButton)this.findViewById(R.id.enternewcard_continuebtn);
               continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
               continueBtn.setOnClickListener(new View.OnClickListener()
               {
                    @Override
                    public void onClick(final View view)
                    {
                         // Checks run in this order: digits only, then non-empty, then minimum
                         // length; each failure shows a dialog, clears the card number field and
                         // focuses it. Because isDigit returns true for an empty string, an empty
                         // field passes here and is caught by the emptiness check.
                         if(isDigit(EnterNewCardScreen.this.cardnumberfield.getText().toString()))
                         {

                              // The save flag is set before the remaining checks, so it is updated
                              // even when a later check rejects the entry.
                              if(EnterNewCardScreen.this.checkBox.isChecked()){

                                   EnterNewCardScreen.this.enterNewPaymentVO.setSave("Yes");
                              }
                              else{

                                   EnterNewCardScreen.this.enterNewPaymentVO.setSave("No");

                              }

                              if(EnterNewCardScreen.this.cardnumberfield != null && !(EnterNewCardScreen.this.cardnumberfield.getText().toString().equalsIgnoreCase("")))
                              {

                                   // The number is stored in the VO before its length is checked;
                                   // a rejected value stays there until the next Continue
                                   // overwrites it.
                                   EnterNewCardScreen.this.enterNewPaymentVO.getCardInfo().get(1)
                                        .setVal(EnterNewCardScreen.this.cardnumberfield.getText().toString());
                                   // At least 13 digits are required and no maximum is enforced:
                                   // "123456789012" (12) is rejected, "1234567890123" (13) goes on
                                   // to the mediator.
                                   if(EnterNewCardScreen.this.cardnumberfield.getText().length() < 13)
                                   {

                                        DialogUtil.showErrorDialog(EnterNewCardScreen.this,
                                             "Invalid Length. Please enter a valid length. Thank you.");
                                        EnterNewCardScreen.this.cardnumberfield.setText("");
                                        EnterNewCardScreen.this.cardnumberfield.requestFocus();

                                   }
                                   else
                                   {
                                        // The card path sets id 1; the checking-account screen
                                        // sets 0 on the same VO type.
                                        EnterNewCardScreen.this.enterNewPaymentVO.setId(1);
                                        EnterNewCardScreen.this.enterNewPaymentVO.getCardInfo().get(0)
                                             .setVal(EnterNewCardScreen.this.nicknamefield.getText().toString());

                                        // Reached only after all three checks pass; the nickname
                                        // is never validated and may be empty.
                                        EnterNewCardScreen.this.enterNewPaymentMediator.executeCardContinueAction(EnterNewCardScreen.this.enterNewPaymentVO);
                                   }
                              }
                              else
                              {
                                   DialogUtil.showErrorDialog(EnterNewCardScreen.this, "Invalid Entry. Please re-enter. Thank you.");
                                   EnterNewCardScreen.this.cardnumberfield.setText("");
                                   EnterNewCardScreen.this.cardnumberfield.requestFocus();
                              }

                         }
                         else
                         {
                              DialogUtil.showErrorDialog(EnterNewCardScreen.this, "Invalid Character. Please enter digits only. Thanks you.");
                              EnterNewCardScreen.this.cardnumberfield.setText("");
                              EnterNewCardScreen.this.cardnumberfield.requestFocus();
                         }
                    }
               });

               this.setMenuButton1Text("Back");
               this.addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
               hideMenuButton2And3();
          }
          catch(Exception e)
          {
               // Any exception during setup, such as a missing VO or a too-short list, is logged
               // and reported by the generic dialog; the activity stays open.
               LogUtil.pst(e);
               DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
          }
     }

     /**
      * Returns true only when every char is an ASCII digit '0' to '9'; "12 34" fails at the space,
      * and an empty string returns true because the loop never runs.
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


     @Override
     public void onResume()
     {
          super.onResume();
          LogUtil.d(getScreenName(), "onResume called..........");
          // Re-fetched on every resume and passed to resumeMediator, so the listeners use the
          // instance the base class returns at that point.
          this.enterNewPaymentMediator = (EnterNewPaymentMediator)this.getMediator(EnterNewPaymentMediator.class);
          resumeMediator(this.enterNewPaymentMediator);
     }

     /**
      * Same string as the session key read in onCreate and the tag of the log line in onResume.
      */
     @Override
     public String getScreenName()
     {
          return "EnterNewCardScreen";
     }
}
