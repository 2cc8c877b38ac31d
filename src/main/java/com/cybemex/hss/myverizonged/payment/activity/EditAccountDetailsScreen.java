/*
 * Lets the user edit a saved payment account: its nickname and, for cards, the expiry month, year
 * and zip code. onCreate loads the payment data from the session under this screen's name and
 * selects the account by the intent index. It fills labels from the first detail-info entry's
 * messages and prepares the month and year spinners, whose selections this activity tracks as
 * their shared listener. OK writes the field values back into the account object and passes it,
 * with the check/card type, to the mediator obtained in onResume.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.EditAccountMediator;
import com.cybemex.hss.myverizonged.payment.vo.DtlInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtInfoVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class EditAccountDetailsScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener
{
  private PmtAcctInfoVO pmtAcctInfoVO;
  private PmtInfoVO pmtInfoVO;
  private EditText nicknamefield,routingfield,accountfield,zipfield;
  private Spinner monthSpinner,yearSpinner;
  private CustomSpinnerAdapter monthAdapter,yearAdapter;
  private EditAccountMediator editAccountMediator;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    try
    {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.editaccountdetailsscreen);
      pmtInfoVO = (PmtInfoVO) ApplicationController.getInstance().getSessionData("EditAccountDetailsScreen");
      // A missing extra gives -1, which the account lookup cannot resolve, so setup falls into the
      // catch.
      int editIndex = getIntent().getIntExtra("com.cybemex.hss.myverizonged.payment.editAccountIndex", -1);
      pmtAcctInfoVO = pmtInfoVO.getPmtAcctInfo().get(editIndex);
      
      addHeading(pmtInfoVO.getDtlInfo().get(0).getHdg());
      
      TextView tv = (TextView) findViewById(R.id.editaccountdetails_subheading);
      tv.setText(pmtInfoVO.getDtlInfo().get(0).getSubHdg());
      
      tv = (TextView) findViewById(R.id.editaccountdetails_account);
      tv.setText(pmtAcctInfoVO.getNm()+" "+pmtAcctInfoVO.getLast4());
      
      TextView expDate = (TextView) findViewById(R.id.editaccountdetails_expdate);
      // Only the type "card" (any case) shows the expiry line; every other value takes the check
      // path.
      if(pmtInfoVO.getCheckOrCard().equalsIgnoreCase("card"))
        expDate.setText("Exp Date "+pmtAcctInfoVO.getExpDt());
      else
        expDate.setVisibility(View.GONE);
      
      tv = (TextView) findViewById(R.id.editaccountdetails_txt);
      tv.setText((CharSequence) (pmtInfoVO.getDtlInfo().get(0)).getMsg().get(0));
      
      TextView textView = (TextView) findViewById(R.id.editaccountdetails_nicknametxt);
      textView.setText((CharSequence) (pmtInfoVO.getDtlInfo().get(0)).getMsg().get(1));
      nicknamefield = (EditText) findViewById(R.id.editaccountdetails_nicknamefield);
      nicknamefield.setText(pmtAcctInfoVO.getNm());
      
      textView = (TextView) findViewById(R.id.editaccountdetails_routingtxt);
      routingfield = (EditText) findViewById(R.id.editaccountdetails_routingfield);
      
      TextView accounttxt = (TextView) findViewById(R.id.editaccountdetails_accounttxt);
      accountfield = (EditText) findViewById(R.id.editaccountdetails_accountfield);
      
      TextView ziptxt = (TextView) findViewById(R.id.editaccountdetails_ziptxt);
      zipfield = (EditText) findViewById(R.id.editaccountdetails_zipfield);
      
      final TableLayout tableLayout = (TableLayout) findViewById(R.id.editaccountdetails_monthyear);
      
      
      // The routing and account inputs and their labels are hidden for every account type; the
      // check branch below reuses the two labels as read-only text.
      textView.setVisibility(View.GONE);
      accounttxt.setVisibility(View.GONE);
      routingfield.setVisibility(View.GONE);
      accountfield.setVisibility(View.GONE);
      
      if(pmtInfoVO.getCheckOrCard().equalsIgnoreCase("card"))
      {
        textView.setVisibility(View.GONE);
        accounttxt.setVisibility(View.GONE);
        routingfield.setVisibility(View.GONE);
        accountfield.setVisibility(View.GONE);
        
        // An expiry of exactly "/" marks a card with no stored date; the else branch then hides
        // the date table, expiry line and zip inputs.
        if(!pmtAcctInfoVO.getExpDt().equalsIgnoreCase("/"))
        {
          // Splits at the first slash, so "05/YYYY" gives mon "05" and year "YYYY"; an expiry with
          // no slash makes indexOf return -1 and substring throw into the catch.
          int i = pmtAcctInfoVO.getExpDt().indexOf("/");
          String mon = pmtAcctInfoVO.getExpDt().substring(0,i);
          String year = pmtAcctInfoVO.getExpDt().substring(i+1);
          
          // Drops one leading zero so "05" becomes "5", matching the unpadded labels from
          // getMonthList.
          if(mon.substring(0, 1).equalsIgnoreCase("0"))
            mon = mon.substring(1);
          
          TextView monthtxt = (TextView) findViewById(R.id.editaccountdetails_monthtxt);
          monthtxt.setText((CharSequence) (pmtInfoVO.getDtlInfo().get(0)).getMsg().get(2));
          
          TextView yeartxt = (TextView) findViewById(R.id.editaccountdetails_yeartxt);
          yeartxt.setText((CharSequence) (pmtInfoVO.getDtlInfo().get(0)).getMsg().get(3));
          
          String[] monthArray = getMonthList();
          for (int i1 = 0; i1 < monthArray.length; i1++) 
          {
            monthList.add(monthArray[i1]);
          }
          monthSpinner = (Spinner) findViewById(R.id.editaccountdetails_monthspinner);
          monthAdapter = new CustomSpinnerAdapter(this,monthList,"Month");
          monthSpinner.setAdapter(monthAdapter);
          monthSpinner.setOnItemSelectedListener(this);
          
          // Does not stop at the first match; with unique labels at most one row matches, and if
          // none does the spinner keeps its default first row.
          for (int i2 = 0; i2 < monthList.size(); i2++)
          {
            if(monthList.get(i2).equalsIgnoreCase(mon))
              monthSpinner.setSelection(i2);
          }
          
          String[] yearArray = getYearList();
          for (int i3 = 0; i3 < yearArray.length; i3++) 
          {
            yearList.add(yearArray[i3]);
          }
          yearSpinner = (Spinner) findViewById(R.id.editaccountdetails_yearspinner);
          yearAdapter = new CustomSpinnerAdapter(this,yearList,"Year");
          yearSpinner.setAdapter(yearAdapter);
          yearSpinner.setOnItemSelectedListener(this);
          
          // The stored year must equal one of the thirteen years starting at the current one; a
          // two-digit or past year matches nothing and leaves the default selection.
          for (int i4 = 0; i4 < yearList.size(); i4++)
          {
            if(yearList.get(i4).equalsIgnoreCase(year))
              yearSpinner.setSelection(i4);
          }
        }
        else
        {
          tableLayout.setVisibility(View.GONE);
          expDate.setVisibility(View.GONE);
          ziptxt.setVisibility(View.GONE);
          zipfield.setVisibility(View.GONE);
        }
        // The zip label text is set even when the branch above has hidden it.
        ziptxt.setText((CharSequence) (pmtInfoVO.getDtlInfo().get(0)).getMsg().get(4));
      }
      else
      {
        tableLayout.setVisibility(View.GONE);
        ziptxt.setVisibility(View.GONE);
        zipfield.setVisibility(View.GONE);
        
        // For checks, messages 2 and 3 label the last four digits of the routing and account
        // numbers, joined with two spaces.
        textView.setText(pmtInfoVO.getDtlInfo().get(0).getMsg().get(2)+"  "+pmtAcctInfoVO.getLast4RoutingNo());
        accounttxt.setText(pmtInfoVO.getDtlInfo().get(0).getMsg().get(3)+"  "+pmtAcctInfoVO.getLast4());
      }
      
      
      CustomToggleButton btn = (CustomToggleButton) findViewById(R.id.editaccountdetails_cancelbtn);
      btn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
      btn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          finish();
        }
      });
      
      btn = (CustomToggleButton) findViewById(R.id.editaccountdetails_okbtn);
      btn.initialize("OK", R.drawable.button, R.drawable.button_focus);
      btn.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          
            // The routing and account fields stay hidden and this code never fills them, so they
            // are normally empty, and isDigit returns true for empty text.
            if(isDigit(routingfield.getText().toString()) && isDigit(accountfield.getText().toString()))
            {
              pmtAcctInfoVO.setNm(nicknamefield.getText().toString());
              if(pmtInfoVO.getCheckOrCard().equalsIgnoreCase("card"))
              {
                if(!pmtAcctInfoVO.getExpDt().equalsIgnoreCase("/"))
                {
                  // Rebuilds the expiry from the spinner positions as month "/" year with no zero
                  // padding, so the first month row plus a chosen year is saved as "1/" followed
                  // by that year.
                  pmtAcctInfoVO.setExpDt(monthList.get(monthSpinner.getSelectedItemPosition())+"/"+yearList.get(yearSpinner.getSelectedItemPosition()));
                }
                
                pmtAcctInfoVO.setZipCd(zipfield.getText().toString());
              }
              // Sends the modified account object itself, and the card zip or expiry set above, to
              // the mediator fetched in onResume.
              editAccountMediator.executeEditModifyAction(pmtAcctInfoVO,pmtInfoVO.getCheckOrCard());
            }
            else
            {
              // On rejected input nothing is sent, and all four fields are cleared, including
              // nickname and zip.
              DialogUtil.showErrorDialog(EditAccountDetailsScreen.this,"Invalid Character. Please enter digits only. Thanks you.");
              routingfield.setText("");
              accountfield.setText("");
              nicknamefield.setText("");
              zipfield.setText("");
            }
        }
      });
      
      this.setMenuButton1Text("Back");
      this.addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
      this.hideMenuButton2And3();
    }
    catch (Exception e)
    {
      // Any setup failure, such as missing session data, a bad index, a short message list or a
      // malformed expiry, is only logged and reported with a generic dialog.
      LogUtil.pst(e);
      DialogUtil.showErrorDialog(this,"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> view)
  {
    
  }

  /**
   * Both spinners share this listener; the selected row view's tag, compared with "Month" or
   * "Year" ignoring case, decides which adapter records the position, and any other tag changes
   * nothing.
   */
  @Override
  public void onItemSelected(AdapterView<?> view, View view1, int position,long id)
  {
    if(view1.getTag().toString().equalsIgnoreCase("Month"))
      monthAdapter.setSelectedPosition(position);
    else if(view1.getTag().toString().equalsIgnoreCase("Year"))
      yearAdapter.setSelectedPosition(position);
    
  }

  @Override
  public void onResume()
  {
    super.onResume();
    LogUtil.d(getScreenName(), "onResume called..........");
    // The OK handler depends on this assignment, so it only works once onResume has run.
    editAccountMediator = (EditAccountMediator) getMediator(EditAccountMediator.class);
    resumeMediator(editAccountMediator);
  }
  
  /**
   * Filled once in onCreate; the OK handler maps spinner positions back to labels through these
   * lists, so they must stay in the same order as the adapters.
   */
  private ArrayList<String> monthList = new ArrayList<String>();
  private ArrayList<String> yearList = new ArrayList<String>();
  /**
   * Returns true only when every character is an ASCII digit: "123" passes, "12a" fails at 'a',
   * and "" passes because the loop never runs.
   */
  private boolean isDigit(String s)
  {
    boolean valid = true;
    char[] cArray = s.toCharArray();
    
    for (int i = 0; i < cArray.length; i++)
    {
      char c = cArray[i];
      if (c >= '0' && c <= '9')
      {
        continue;
      }
      else
      {
        valid = false;
        break;
      }
    }
    return valid;
  }
  
  /**
   * Produces the twelve labels "1" to "12" with no zero padding, so a month's position is its
   * number minus one.
   */
  private static String[] getMonthList()
  {
    Vector<String> objdateList = new Vector<String>();
    for (int i = 1; i < 13; i++)
    {
      objdateList.addElement(i+"");
    }

    String[] lpickdate =
      new String[]
          {
      objdateList.elementAt(0).toString(),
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
      objdateList.elementAt(11).toString()
          };
    return lpickdate;

  }
  
  /**
   * Produces thirteen consecutive year labels starting at the device clock's current year, which
   * sits at position 0.
   */
  private static String[] getYearList()
  {
    Vector<String> objdateList = new Vector<String>();
    
    Calendar ca = Calendar.getInstance();
    ca.setTime(new Date(System.currentTimeMillis()));
    int curYear = ca.get(Calendar.YEAR);
    
    for (int i = 0; i < 13; i++)
    {
      objdateList.addElement(curYear+"");
      curYear++;
    }

    String[] lpickdate =
      new String[]
          {
      objdateList.elementAt(0).toString(),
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
      objdateList.elementAt(12).toString()
          };
    return lpickdate;

  }
  
  @Override
  public String getScreenName()
  {
    // The same string is the session key read in onCreate and the log tag used in onResume.
    return "EditAccountDetailsScreen";
  }
  
}
