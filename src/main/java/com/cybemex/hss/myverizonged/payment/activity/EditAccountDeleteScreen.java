/*
 * Shows a confirmation screen for removing one saved payment account. It reads the payment data
 * stored in the session under this screen's name and picks the account by the index passed in the
 * intent. It builds the heading, subheading and message from the first detail-info entry. Back
 * closes the screen; Continue hands the account and its check/card type to the edit-account
 * mediator, which is only fetched in onResume.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.EditAccountMediator;
import com.cybemex.hss.myverizonged.payment.vo.DtlInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtInfoVO;

public class EditAccountDeleteScreen extends BaseAdapterActivity
{
  private PmtAcctInfoVO pmtAcctInfoVO;
  private EditAccountMediator editAccountMediator;
  private PmtInfoVO pmtInfoVO;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    try
    {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.editaccountdeletescreen);
      
      pmtInfoVO = (PmtInfoVO) ApplicationController.getInstance().getSessionData("EditAccountDeleteScreen");
      // If the intent carries no index the default is -1, which the account lookup cannot resolve,
      // so setup ends in the catch below.
      int deleteIndex = getIntent().getIntExtra("com.cybemex.hss.myverizonged.payment.deleteAccountIndex", -1);
      pmtAcctInfoVO = pmtInfoVO.getPmtAcctInfo().get(deleteIndex);
      
      addHeading(pmtInfoVO.getDtlInfo().get(0).getHdg());
      
      TextView tv = (TextView) findViewById(R.id.editaccountdelete_subheading);
      tv.setText(pmtInfoVO.getDtlInfo().get(0).getSubHdg());
      
      TextView textView = (TextView) findViewById(R.id.editaccountdelete_txt);
      // Joins message 0, the account's last four digits and message 1 on one line, then messages 2
      // and 3 each after a blank line; Html.fromHtml turns the <br/> tags into line breaks, and
      // fewer than four messages makes this throw.
      textView.setText(Html.fromHtml(pmtInfoVO.getDtlInfo().get(0).getMsg().get(0)+" "+pmtAcctInfoVO.getLast4()+" "+pmtInfoVO.getDtlInfo().get(0).getMsg().get(1)+"<br/><br/>"+pmtInfoVO.getDtlInfo().get(0).getMsg().get(2)+"<br/><br/>"+pmtInfoVO.getDtlInfo().get(0).getMsg().get(3)));
      
      CustomToggleButton btn = (CustomToggleButton) findViewById(R.id.editaccountdelete_backbtn);
      btn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
      btn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          finish();
        }
      });
      
      btn = (CustomToggleButton) findViewById(R.id.editaccountdelete_continuebtn);
      btn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
      btn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // editAccountMediator is assigned in onResume, not onCreate, so this click relies on
          // onResume having already run.
          editAccountMediator.executeDeleteAction(pmtAcctInfoVO,pmtInfoVO.getCheckOrCard());
        }
      });
      
      this.setMenuButton1Text("Back");
      this.addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
      this.hideMenuButton2And3();
    }
    catch (Exception e)
    {
      // Any failure in the setup, such as missing session data, a bad index or too few message
      // lines, is logged and only a generic error dialog is shown.
      LogUtil.pst(e);
      DialogUtil.showErrorDialog(this,"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();
    LogUtil.d(getScreenName(), "onResume called..........");
    // The mediator is fetched and resumed on every resume, so the Continue handler uses whatever
    // instance getMediator returns here.
    editAccountMediator = (EditAccountMediator) getMediator(EditAccountMediator.class);
    resumeMediator(editAccountMediator);
  }
  
  @Override
  public String getScreenName()
  {
    return "EditAccountDeleteScreen";
  }
  
}
