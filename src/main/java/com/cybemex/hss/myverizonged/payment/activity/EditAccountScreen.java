/*
 * Shows the stored payment accounts the user can pick to edit or delete. It builds the list from
 * an EditAccountVO that was placed in the ApplicationController session under "EditAccountScreen".
 * onCreate reads that object once, fills the headings and messages, and adds one CustomListItem
 * row per account into the editaccount_list layout: card accounts first, then checking (ACH)
 * accounts. Each row's click handler checks the page type when tapped and passes the chosen
 * PmtInfoVO and row index to the EditAccountMediator. That mediator is only assigned in onResume.
 * Any exception during setup is logged and replaced by a generic error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomListLine;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.EditAccountMediator;
import com.cybemex.hss.myverizonged.payment.vo.EditAccountVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtInfoVO;

public class EditAccountScreen extends BaseAdapterActivity {
    /**
     * Session object read in onCreate and read again by every row's click handler, so it must stay
     * in place for the life of the screen.
     */
    private EditAccountVO editAccountVO;
    /**
     * Loop counter shared by both row loops; each handler copies the current value into a final
     * local, since reading this field at click time would give whatever the last loop left in it.
     */
    private int i;
    /**
     * Stays null until onResume assigns it, so row taps rely on the activity having resumed.
     */
    private EditAccountMediator editAccountMediator;

    @Override
    public void onCreate(Bundle icicle) {
        try {
            super.onCreate(icicle);

            setContentView(R.layout.editaccountscreen);

            editAccountVO = (EditAccountVO) ApplicationController.getInstance().getSessionData("EditAccountScreen");
            
            addHeading(editAccountVO.getPageInfo().getScrnHdg());

            TextView tv1 = (TextView) findViewById(R.id.editaccount_subheading);
            tv1.setText(editAccountVO.getPageInfo().getScrnSbHdg());

            // This page type means the server found no accounts: its first screen message is
            // shown, and the white list area is hidden.
            if (editAccountVO.getPageInfo().getPageType().equalsIgnoreCase("editAccountSuccessNoAccts")) {
                tv1 = (TextView) findViewById(R.id.editaccount_noaccounts);
                tv1.setText(editAccountVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

                LinearLayout llback = (LinearLayout) findViewById(R.id.editaccount_whitebg);
                llback.setVisibility(View.GONE);
            }else {
                // An empty payment info list gets a fixed fallback message instead of a server
                // message.
                if (editAccountVO.getPmtInfo().size() == 0) {
                    tv1 = (TextView) findViewById(R.id.editaccount_noaccounts);
                    tv1.setText("No secondary accounts on file to delete.");

                    LinearLayout llback = (LinearLayout) findViewById(R.id.editaccount_whitebg);
                    llback.setVisibility(View.GONE);
                } else {
                    tv1 = (TextView) findViewById(R.id.editaccount_noaccounts);
                    tv1.setVisibility(View.GONE);
                    
                    tv1 = (TextView) findViewById(R.id.editaccount_toptxt);
                    // The top text uses screen message 0 and the bottom text uses message 1, so
                    // this branch needs at least two messages.
                    tv1.setText(editAccountVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

                    LinearLayout list = (LinearLayout) findViewById(R.id.editaccount_list);

                    // Card accounts are listed first, unless the first payment info holds checking (ACH) accounts
                    if (!editAccountVO.getPmtInfo().get(0).getPmtAcctInfo().get(0).getType().equalsIgnoreCase("ACH")) {
                        int size = editAccountVO.getPmtInfo().get(0).getPmtAcctInfo().size();
                        for (i = 0; i < size; i++) {
                            final int index = i;
                            // Marks group 0 as the card group; it is set on every pass, though the
                            // value never changes inside the loop.
                            editAccountVO.getPmtInfo().get(0).setCheckOrCard("card");
                            // Row text is the account name, a space and the last four digits, e.g.
                            // "Savings 6789"; the loop position i is passed as the row index.
                            new CustomListItem(this, editAccountVO.getPmtInfo().get(0).getPmtAcctInfo().get(i).getNm() + " "
                                + editAccountVO.getPmtInfo().get(0).getPmtAcctInfo().get(i).getLast4(), R.drawable.list_arrow, list, i,
                                    true, "left") {
                                @Override
                                public void onClick(View v) {
                                    // Page type "editAccountSuccess" opens the edit action; any
                                    // other type leads to delete, using the same group and row
                                    // index.
                                    if (editAccountVO.getPageInfo().getPageType().equalsIgnoreCase("editAccountSuccess")) {
                                        editAccountMediator.executeEditAccountAction(editAccountVO.getPmtInfo().get(0), index);
                                    } else {
                                        editAccountMediator.executeDeleteAccountAction(editAccountVO.getPmtInfo().get(0), index);
                                    }
                                }
                            };
                        }
                    }

                    // Exactly two groups means cards and checks are both present, so a light grey
                    // divider (0xffd0d0d0) separates them.
                    if (editAccountVO.getPmtInfo().size() == 2) {
                        CustomListLine line = new CustomListLine(this, list.getWidth(), 0xffd0d0d0);
                        list.addView(line);
                    }

                    int size = 0;
                    // The check group is group 0 when the first group is ACH, otherwise group 1
                    // when a second group exists. For example, [cards, checks] gives index1 = 1,
                    // and [checks] gives index1 = 0.
                    if (editAccountVO.getPmtInfo().get(0).getPmtAcctInfo().get(0).getType().equalsIgnoreCase("ACH")
                            || editAccountVO.getPmtInfo().size() == 2) {
                        int index1;
                        if (editAccountVO.getPmtInfo().get(0).getPmtAcctInfo().get(0).getType().equalsIgnoreCase("ACH")) {
                            index1 = 0;
                        } else {
                            index1 = 1;
                        }

                        size = editAccountVO.getPmtInfo().get(index1).getPmtAcctInfo().size();
                        for (i = 0; i < size; i++) {
                            // Final copies of the group and row index, so each handler keeps its
                            // own values after the loop moves on.
                            final int index2 = index1;
                            final int index = i;

                            editAccountVO.getPmtInfo().get(index1).setCheckOrCard("check");
                            new CustomListItem(this, editAccountVO.getPmtInfo().get(index1).getPmtAcctInfo().get(i).getNm() + " "
                                    + editAccountVO.getPmtInfo().get(index1).getPmtAcctInfo().get(i).getLast4(), R.drawable.list_arrow,
                                    list, i, true, "left") {
                                @Override
                                public void onClick(View v) {
                                    if (editAccountVO.getPageInfo().getPageType().equalsIgnoreCase("editAccountSuccess")) {
                                        editAccountMediator.executeEditAccountAction(editAccountVO.getPmtInfo().get(index2), index);
                                    } else {
                                        editAccountMediator.executeDeleteAccountAction(editAccountVO.getPmtInfo().get(index2), index);
                                    }
                                }
                            };
                        }
                    }
                    
                    tv1 = (TextView) findViewById(R.id.editaccount_bottomtxt);
                    tv1.setText(editAccountVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
                }
            }

            // Button 1 goes back and button 2 goes to the main menu; the third button is unused
            // here and hidden.
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);

            hideMenuButton3();
        } catch (Exception e) {
            // Any failure above, such as a missing session object or too few messages, ends in
            // this generic dialog, leaving the screen partly filled.
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // The mediator is fetched again on every resume and re-attached through resumeMediator.
        editAccountMediator = (EditAccountMediator) getMediator(EditAccountMediator.class);
        resumeMediator(editAccountMediator);
    }

    @Override
    public String getScreenName() {
        // Used as the log tag in onResume.
        return "EditAccountScreen";
    }
}
