/*
 * Shows the summary of the last bill. onCreate reads a LastBillDetailVO that was stored in session
 * data under the key "MyBillLastBillSummaryScreen". It fills a fixed overview block (current
 * balance, past due, payment due, last payment) and then appends charge rows to the bill_list
 * layout, each built from a CustomListItem. The Make Payment button, the tooltip icons and the
 * More Actions popup all hand off to MyBillMediator or MyPlanMediator. Both mediators are fetched
 * in onResume, so clicks depend on onResume having run. The overview also writes changed balances
 * back to the session cache and to the shared UpgradeCheckResponseVO.
 */
package com.cybemex.hss.myverizonged.mybill.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.home.vo.BillDtlVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.mybill.mediator.MyBillMediator;
import com.cybemex.hss.myverizonged.mybill.vo.LastBillDetailVO;
import com.cybemex.hss.myverizonged.myplan.mediator.MyPlanMediator;

public class MyBillLastBillSummaryScreen extends BaseAdapterActivity {

  /**
   * Assigned in onResume rather than onCreate. Every click listener reads it at click time, so
   * listeners created in onCreate still reach the current mediator.
   */
  private MyBillMediator myBillMediator;
  /**
   * Shown in place of the current balance or the last payment when the server sends the literal
   * string "null".
   */
  private String notAvailable = "NA";
  /**
   * The More Actions menu text view. It turns red while the popup is open and turns white again
   * once an item is chosen.
   */
  private TextView moreactions;
  /**
   * A new popup is built on each More Actions click. onResume dismisses any popup still showing.
   */
  private CustomPopupDialog popup;
  /**
   * Loaded once in onCreate. Both populate methods and the menu builder read it, so it must be set
   * before any of them runs.
   */
  private LastBillDetailVO lastBillDetailVO;
  /**
   * Used only for the Equipment Eligibility menu action.
   */
  private MyPlanMediator myplanMediator;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // One try block covers layout, data and menu setup. If any step throws, for example when the
    // session entry is missing and the heading call below hits null, the rest is skipped and only
    // the error dialog appears.
    try {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.mybilllastbillsummaryscreen);

      lastBillDetailVO =
          (LastBillDetailVO) ApplicationController.getInstance().getSessionData(
              "MyBillLastBillSummaryScreen");
      // Throws if the session entry or its page info is absent; the catch below handles it.
      addHeading(lastBillDetailVO.getPageInfo().getScrnHdg());
      populateBillOverview(lastBillDetailVO);
      // Reads the field set above, not a parameter, so it must come after the session lookup.
      populateBillSummary();
      CustomToggleButton makepaymentBtn =
          (CustomToggleButton) findViewById(R.id.mybilllastbillsummary_makepaymentbtn);
      makepaymentBtn.initialize("Make Payment", R.drawable.button,
          R.drawable.button_focus, 14);
      makepaymentBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses the mediator assigned in onResume, not one captured here.
          myBillMediator.executePaymentsLaunchAction();
        }
      });

      // add button to menu
      setMenuButton1Text("Back");
      addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

      setMenuButton2Text("Main Menu");
      addMainMenuBtnOnClick(R.id.menulayout_btn2);

      setMenuButton3Text("More Actions");
      // Must run after lastBillDetailVO is set, because it reads the bill-copy flag to decide the
      // menu entries.
      addMoreActionsBtnOnClick(R.id.menulayout_btn3);
    } catch (Exception e) {
      LogUtil.pst(e);
      DialogUtil
          .showErrorDialog(
              this,
              "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
    }
  }

  /**
   * Appends the charge rows in a fixed order, passing each row an index from 0 to 12. Each row
   * disables touch handling and ignores focus changes. A row is added only when its value is
   * neither null nor the text "null" in any case. The "null" test comes first but cannot throw,
   * since equalsIgnoreCase returns false for a null argument. A value of "85.20" is shown as
   * "$85.20".
   */
  private void populateBillSummary() {
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bill_list);

    CustomListItem customList = new CustomListItem(this) {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return false;
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {

      }
    };
    customList.setStyles(-13137408, -13137408, "none");
    // This heading row shows the same total due that the last row, "Total Amount Due", shows again
    // at index 12.
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getTotalChrgDue())) {
      if (lastBillDetailVO.getLastBillInfo().getTotalChrgDue() != null)
        customList.initialize("<b>Charges</b>",
            "$" + lastBillDetailVO.getLastBillInfo().getTotalChrgDue(), linearLayout, 0, true);
    }

    CustomListItem customList1 = new CustomListItem(this) {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return false;
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {

      }
    };
    customList1.setStyles(-13137408, -13137408, "none");

    // The billing period goes into the label, and a single space is passed as the value text.
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getBillingPeriod())) {
      if (lastBillDetailVO.getLastBillInfo().getBillingPeriod() != null)
        customList1.initialize("<b>Bill Period: </b>"
            + lastBillDetailVO.getLastBillInfo().getBillingPeriod(), " ", linearLayout,
            1, true);
    }

    CustomListItem customList2 = new CustomListItem(this) {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return false;
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {

      }
    };
    customList2.setStyles(Color.BLACK, Color.RED, "none");

    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getPrevBal())) {
      if (lastBillDetailVO.getLastBillInfo().getPrevBal() != null)
        customList2.initialize("<b>Previous Balance </b>",
            "$" + lastBillDetailVO.getLastBillInfo().getPrevBal(), linearLayout, 1,
            true);
    }

    CustomListItem customList3 = new CustomListItem(this) {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return false;
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {

      }
    };
    customList3.setStyles(Color.BLACK, Color.BLACK, "none");

    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getBalFwd())) {
      // Zero balances are hidden: "0.00" and "0" skip the row. Other spellings of zero, such as
      // "0.0", still show as "$0.0".
      if (lastBillDetailVO.getLastBillInfo().getBalFwd() != null
          && !"0.00".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getBalFwd())
          && !"0".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getBalFwd()))
        customList3.initialize("<b>Balance Forward </b>",
            "$" + lastBillDetailVO.getLastBillInfo().getBalFwd(), linearLayout, 1,
            false);
    }

    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getAcctChrgCrdt())) {
      if (lastBillDetailVO.getLastBillInfo().getAcctChrgCrdt() != null) {
        // Built through the full constructor, which takes the style string directly instead of
        // calling setStyles first.
        new CustomListItem(this, "<b>Account Charges and Credits</b>", "$"
            + lastBillDetailVO.getLastBillInfo().getAcctChrgCrdt(), linearLayout, 2,
            true, "none") {
          @Override
          public boolean onTouch(View view, MotionEvent event) {
            return false;
          }

          @Override
          public void onFocusChange(View v, boolean hasFocus) {

          }
        };
      }
    }

    CustomListItem customList4 = new CustomListItem(this) {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return false;
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {

      }
    };

    customList4.setStyles(Color.BLACK, Color.BLACK, "none");
    // This placeholder is replaced whenever a tooltip row is created. Each row's listener passes
    // its own tip type ("monthlyAccess", "vzwSurcharge", "govTax", "usage", "data" or "voice")
    // to executeToolTipAction.
    CustomToggleImageView tooltipAction = new CustomToggleImageView(this);
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getMonthAccessChrg())) {
      if (lastBillDetailVO.getLastBillInfo().getMonthAccessChrg() != null) {
        // initializeAndReturnView returns the tooltip icon of the new row. The listener is
        // attached right away, before the variable is reused for the next row.
        tooltipAction =
            customList4.initializeAndReturnView("Monthly Access Charges",
                "$" + lastBillDetailVO.getLastBillInfo().getMonthAccessChrg(),
                R.drawable.tooltip, R.drawable.tooltip_focused, linearLayout, 3, false);
        tooltipAction.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
            myBillMediator.executeToolTipAction("monthlyAccess");

          }
        });
      }
    }

    CustomListItem customList5 = new CustomListItem(this) {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return false;
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {

      }
    };
    customList5.setStyles(Color.BLACK, Color.BLACK, "none");
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getVzwSurchrg())) {
      if (lastBillDetailVO.getLastBillInfo().getVzwSurchrg() != null) {
        tooltipAction =
            customList5.initializeAndReturnView("VZW and other Charges/Credits",
                "$" + lastBillDetailVO.getLastBillInfo().getVzwSurchrg(), R.drawable.tooltip,
                R.drawable.tooltip_focused, linearLayout, 4, false);
        tooltipAction.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            myBillMediator.executeToolTipAction("vzwSurcharge");

          }
        });
      }
    }

    CustomListItem customList6 = new CustomListItem(this) {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return false;
      }

      @Override
      public void onFocusChange(View v, boolean hasFocus) {

      }
    };
    customList6.setStyles(Color.BLACK, Color.BLACK, "none");
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getGovtTaxes())) {
      if (lastBillDetailVO.getLastBillInfo().getGovtTaxes() != null) {
        tooltipAction =
            customList6.initializeAndReturnView("Taxes, Govt surcharges and fees",
                "$" + lastBillDetailVO.getLastBillInfo().getGovtTaxes(),
                R.drawable.tooltip, R.drawable.tooltip_focused, linearLayout, 5, false);
        tooltipAction.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            myBillMediator.executeToolTipAction("govTax");

          }
        });
      }
    }

    // When usage charges are non-null, non-empty and not "null", a single "Usage Charges" row at
    // position 6 is shown. Otherwise separate Data (6), Voice (7) and Roaming (8) rows are shown.
    // Data and Usage share position 6 because only one of them is ever added.
    if (lastBillDetailVO.getLastBillInfo().getUsgChrg() != null
        && !lastBillDetailVO.getLastBillInfo().getUsgChrg().equalsIgnoreCase("")
        && !"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getUsgChrg())) {

      CustomListItem customList7 = new CustomListItem(this) {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
          return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
      };
      // The usage, data and voice rows use the "left" style and pass true as the last flag, unlike
      // the tooltip rows above them.
      customList7.setStyles(Color.BLACK, Color.BLACK, "left");
      if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getUsgChrg())) {
        if (lastBillDetailVO.getLastBillInfo().getUsgChrg() != null) {
          tooltipAction =
              customList7.initializeAndReturnView("Usage Charges",
                  "$" + lastBillDetailVO.getLastBillInfo().getUsgChrg(),
                  R.drawable.tooltip, R.drawable.tooltip_focused, linearLayout, 6, true);
          tooltipAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              myBillMediator.executeToolTipAction("usage");

            }
          });
        }
      }
    } else {
      // Reached when the usage charge is null, empty or "null". In that case data, voice and
      // roaming are shown as separate rows.
      CustomListItem customList7 = new CustomListItem(this) {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
          return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
      };
      customList7.setStyles(Color.BLACK, Color.BLACK, "left");
      if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getDataChrg())) {
        if (lastBillDetailVO.getLastBillInfo().getDataChrg() != null) {
          tooltipAction =
              customList7.initializeAndReturnView("Data Charges",
                  "$" + lastBillDetailVO.getLastBillInfo().getDataChrg(),
                  R.drawable.tooltip, R.drawable.tooltip_focused, linearLayout, 6, true);
          tooltipAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              myBillMediator.executeToolTipAction("data");

            }
          });
        }
      }

      CustomListItem customList8 = new CustomListItem(this) {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
          return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
      };
      customList8.setStyles(Color.BLACK, Color.BLACK, "left");
      if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getVoiceChrg())) {
        if (lastBillDetailVO.getLastBillInfo().getVoiceChrg() != null) {
          tooltipAction =
              customList8.initializeAndReturnView("Voice Charges",
                  "$" + lastBillDetailVO.getLastBillInfo().getVoiceChrg(),
                  R.drawable.tooltip, R.drawable.tooltip_focused, linearLayout, 7, true);
          tooltipAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              myBillMediator.executeToolTipAction("voice");

            }
          });
        }
      }

      // Roaming has no tooltip, so it uses the plain constructor instead of
      // initializeAndReturnView.
      if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getRoamChrg())) {
        if (lastBillDetailVO.getLastBillInfo().getRoamChrg() != null) {
          new CustomListItem(this, "Roaming Charges", "$"
              + lastBillDetailVO.getLastBillInfo().getRoamChrg(), linearLayout, 8, true,
              "left") {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
              return false;
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
          };
        }
      }
    }

    // Only "0.00" hides this row. A value of "0" passes the check and is shown as "$0", which
    // differs from the balance-forward rule.
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getAcctAdj())) {
      if (lastBillDetailVO.getLastBillInfo().getAcctAdj() != null
          && !lastBillDetailVO.getLastBillInfo().getAcctAdj()
              .equalsIgnoreCase("0.00")) {
        new CustomListItem(this, "Account Adjustment", "$"
            + lastBillDetailVO.getLastBillInfo().getAcctAdj(), linearLayout, 9, true,
            "left") {
          @Override
          public boolean onTouch(View view, MotionEvent event) {
            return false;
          }

          @Override
          public void onFocusChange(View v, boolean hasFocus) {
          }
        };
      }
    }

    // Follows the same zero rule as the account adjustment: "0.00" hides the row, other values
    // including "0" are shown.
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getEquipChrg())) {
      if (lastBillDetailVO.getLastBillInfo().getEquipChrg() != null
          && !lastBillDetailVO.getLastBillInfo().getEquipChrg().equalsIgnoreCase("0.00")) {
        new CustomListItem(this, "Equipment Charges", "$"
            + lastBillDetailVO.getLastBillInfo().getEquipChrg(), linearLayout, 10,
            true, "left") {
          @Override
          public boolean onTouch(View view, MotionEvent event) {
            return false;
          }

          @Override
          public void onFocusChange(View v, boolean hasFocus) {
          }
        };
      }
    }
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getTotalCurChrg())) {
      if (lastBillDetailVO.getLastBillInfo().getTotalCurChrg() != null) {
        // The label carries a <br> break before the due date. The date is not checked for null or
        // "null" before it is appended.
        new CustomListItem(this, "Total Current Charges Due By<br>"
            + lastBillDetailVO.getLastBillInfo().getTotalChrgDueDt(), "$"
            + lastBillDetailVO.getLastBillInfo().getTotalCurChrg(), linearLayout, 11,
            true, "left") {
          @Override
          public boolean onTouch(View view, MotionEvent event) {
            return false;
          }

          @Override
          public void onFocusChange(View v, boolean hasFocus) {
          }
        };
      }
    }
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getLastBillInfo().getTotalChrgDue())) {
      if (lastBillDetailVO.getLastBillInfo().getTotalChrgDue() != null) {
        // The final total row, and the only row after the heading that passes false as the last
        // flag among the "left"-styled rows.
        new CustomListItem(this, "Total Amount Due", "$"
            + lastBillDetailVO.getLastBillInfo().getTotalChrgDue(), linearLayout, 12,
            false, "left") {
          @Override
          public boolean onTouch(View view, MotionEvent event) {
            return false;
          }

          @Override
          public void onFocusChange(View v, boolean hasFocus) {
          }
        };

      }
    }
  }

  /**
   * Fills the overview text views from getBalInfo. The parameter is the same object as the field,
   * passed in by onCreate. The current balance and past due amount are also written to the session
   * cache and into the bill detail list of the shared UpgradeCheckResponseVO, so other screens
   * reading those see the new values.
   */
  private void populateBillOverview(LastBillDetailVO lastBillDetailVO) {
    addHeading(lastBillDetailVO.getPageInfo().getScrnHdg());
    ((TextView) findViewById(R.id.mybilllastbillsummary_billoverview))
        .setText("BILL OVERVIEW");
    ((TextView) findViewById(R.id.mybilllastbillsummary_currentbalance))
        .setText("Current Balance:");
    TextView currentBalanceText =
        ((TextView) findViewById(R.id.mybilllastbillsummary_currentbalancenum));

    // The literal "null" shows "NA". A real null passes this test but fails the inner check, so no
    // text is set and the view keeps its layout text.
    if (!"null".equalsIgnoreCase(lastBillDetailVO.getBalInfo().getCurBal())) {
      if (lastBillDetailVO.getBalInfo().getCurBal() != null) {
        currentBalanceText.setText("$" + lastBillDetailVO.getBalInfo().getCurBal());
        String curBal = (String) ApplicationController.getInstance().getSessionData("CurrentBalance");
        // Updates the cache only when the value changed or nothing was cached. Example: cached
        // "120.00" and new "95.50" give a cache of "95.50" and bill detail data of "$95.50".
        if(curBal == null || (! curBal.equalsIgnoreCase(lastBillDetailVO.getBalInfo().getCurBal()))){
        	ApplicationController.getInstance().cacheData("CurrentBalance", lastBillDetailVO.getBalInfo().getCurBal());
        	// Writes into the first entry of the bill detail list without checking its name.
        	appController.getUpgradeCheckResponseVO().getBillInfo().getBillDtl().get(0).setData("$" + lastBillDetailVO.getBalInfo().getCurBal());
        }
      }
    } else {
      currentBalanceText.setText(notAvailable);
    }

    ((TextView) findViewById(R.id.mybilllastbillsummary_pastduebalance))
        .setText("Past Due Balance:");

    // The past-due block and its separator line are both hidden for null, empty, "null", "0.00" or
    // "0". Any other value, such as "12.34", shows as "$12.34".
    if (lastBillDetailVO.getBalInfo().getPastDueAmt() == null
        || lastBillDetailVO.getBalInfo().getPastDueAmt().equals("")
        || "null".equalsIgnoreCase(lastBillDetailVO.getBalInfo().getPastDueAmt())
        || "0.00".equalsIgnoreCase(lastBillDetailVO.getBalInfo().getPastDueAmt())
        || "0".equalsIgnoreCase(lastBillDetailVO.getBalInfo().getPastDueAmt())) {
      ((RelativeLayout) findViewById(R.id.mybilllastbillsummary_pastduelayout))
      .setVisibility(View.GONE);
      ((TextView) findViewById(R.id.mybilllastbillsummary_pastdueline)).setVisibility(View.GONE);
    } else {
      TextView pastDueText =
          ((TextView) findViewById(R.id.mybilllastbillsummary_pastduebalancenum));
      pastDueText.setText("$" + lastBillDetailVO.getBalInfo().getPastDueAmt());
      String pstDue = (String) ApplicationController.getInstance().getSessionData("PastDueAmt");
      if(pstDue == null || (! pstDue.equalsIgnoreCase(lastBillDetailVO.getBalInfo().getPastDueAmt()))){
    	  ApplicationController.getInstance().cacheData("PastDueAmt", lastBillDetailVO.getBalInfo().getPastDueAmt());
    	  // The second bill detail entry is updated only if its name matches "PstDue" in any case.
    	  // Otherwise only the session cache changes.
    	  if(appController.getUpgradeCheckResponseVO().getBillInfo().getBillDtl().get(1).getNm().equalsIgnoreCase("PstDue")){
    	  appController.getUpgradeCheckResponseVO().getBillInfo().getBillDtl().get(1).setData("$" + lastBillDetailVO.getBalInfo().getPastDueAmt());
    	  }
      }
    }

    ((TextView) findViewById(R.id.mybilllastbillsummary_paymentdue))
        .setText("Payment Due:");
    TextView paymentDueDate =
        ((TextView) findViewById(R.id.mybilllastbillsummary_paymentduedate));
    // The due date is shown as received, with no "null" check.
    paymentDueDate.setText(lastBillDetailVO.getBalInfo().getPmtDueDt());

    ((TextView) findViewById(R.id.mybilllastbillsummary_lastpayment))
        .setText("Last Payment:");
    TextView lastPaymentDate =
        ((TextView) findViewById(R.id.mybilllastbillsummary_lastpaymentdate));
    // Only the literal "null" amount shows "NA". Otherwise the text reads like "$45.00 on "
    // followed by the last payment date.
    if("null".equalsIgnoreCase(lastBillDetailVO.getBalInfo().getLastPmtAmt())){
    	lastPaymentDate.setText(notAvailable);
    }else{
    	lastPaymentDate.setText("$" + lastBillDetailVO.getBalInfo().getLastPmtAmt()
            + " on " + lastBillDetailVO.getBalInfo().getLastPmtDt());
    }
  }

  /**
   * Builds the inherited menuList and then wires the More Actions button to a popup over that
   * list. Accounts whose AM indicator is not "mobileSecure" get "Request Copy of Last Bill" only
   * when isBillCopy is "true". "mobileSecure" accounts get "Equipment Eligibility" instead. "Make
   * Payment" is always appended last.
   */
  public void addMoreActionsBtnOnClick(final int resource) {

    UpgradeCheckResponseVO upgradeCheckResponseVO =
        ApplicationController.getInstance().getUpgradeCheckResponseVO();

    // Throws if the account indicator is null; the exception reaches the catch in onCreate.
    if (!upgradeCheckResponseVO.getAcctInfo().getAmIndic()
        .equalsIgnoreCase("mobileSecure")) {
      if ("true".equalsIgnoreCase(lastBillDetailVO.getBalInfo().getIsBillCopy())) {
        menuList.add("Request Copy of Last Bill");
      }
    } else {
      menuList.add("Equipment Eligibility");
    }

    menuList.add("Make Payment");

    TextView mTvMore = (TextView) findViewById(resource);
    mTvMore.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Looks the view up again on each click rather than reusing the one found above.
        moreactions = (TextView) findViewById(resource);
        moreactions.setTextColor(Color.RED);
        popup = new CustomPopupDialog(MyBillLastBillSummaryScreen.this, menuList,
            moreactions) {

          @Override
          public void onClick(View view) {
            moreactions.setTextColor(Color.WHITE);
            TextView tv = (TextView) findViewById(view.getId());
            popup.highlightText(tv);
            // Dispatches on the tag of the tapped item, compared case-insensitively with the same
            // strings added to menuList. view.getTag() must be non-null here.
            if ("Make Payment".equalsIgnoreCase(view.getTag().toString())) {
              myBillMediator.executePaymentsLaunchAction();
            } else if ("Request Copy of Last Bill".equalsIgnoreCase(view.getTag()
                .toString())) {
              myBillMediator.executeBillReprintLaunchAction();
            } else if ("Equipment Eligibility"
                .equalsIgnoreCase(view.getTag().toString())) {
              LogUtil.d("LastBillScreen", "...Call Equipment Eligibility...");
              // The device MDN comes from the connection manager and is passed as the only
              // argument to the eligibility launch.
              String deviceMdn = HttpConnectionManager.getInstance().getMdn();
              myplanMediator.executeEquipmentEligibilityLaunchAction(deviceMdn);
            }
          }

        };
        popup.show();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.d(getScreenName(), "onResume called..........");
    myBillMediator = (MyBillMediator) getMediator(MyBillMediator.class);
    resumeMediator(myBillMediator);
    myplanMediator = (MyPlanMediator) getMediator(MyPlanMediator.class);
    resumeMediator(myplanMediator);
    if (popup != null) {
      popup.dismiss();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    clearActivityFromMediator(myBillMediator);
    LogUtil.d(getScreenName(), "pause called");
  }

  @Override
  public String getScreenName() {
    return "MyBillLastBillSummaryScreen";
  }
}
