/*
 * Collects a gift card number and PIN for a payment, using the EnterNewPaymentVO stored in the
 * session under "EnterGiftCardScreen" for headings, field labels and tooltip data. onCreate builds
 * labels, tooltip icons, the two fields and the Back and Continue buttons. Continue checks the
 * input in a fixed order: digits only, number not empty, PIN not empty, number length 11 or 16,
 * PIN length 6. If all checks pass, it stores the values in the VO and passes it to
 * EnterNewPaymentMediator. A "More Actions" popup offers Help through HelpMediator. onResume
 * fetches both mediators and closes any open popup.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.help.mediator.HelpMediator;
import com.cybemex.hss.myverizonged.payment.mediator.EnterNewPaymentMediator;
import com.cybemex.hss.myverizonged.payment.vo.CardInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

public class EnterGiftCardScreen extends BaseAdapterActivity {
    /**
     * The More Actions text view; it turns red while the popup is open and white once an item is
     * tapped.
     */
    private TextView moreactions;
    private EnterNewPaymentVO enterNewPaymentVO;
    private EnterNewPaymentMediator enterNewPaymentMediator;
    /**
     * This starting instance is replaced in onResume by the one from getMediator.
     */
    private HelpMediator helpMediator = new HelpMediator();
    /**
     * Kept in a field so onResume can dismiss a popup left open.
     */
    private CustomPopupDialog popup;
    private EditText nbr;
    private EditText pin;

    @Override
    public void onCreate(Bundle icicle) {
        try {
            super.onCreate(icicle);

            setContentView(R.layout.entergiftcardscreen);

            enterNewPaymentVO = (EnterNewPaymentVO) ApplicationController.getInstance().getSessionData(
                    "EnterGiftCardScreen");

            addHeading(enterNewPaymentVO.getPageInfo().getScrnHdg());

            TextView tv1 = (TextView) findViewById(R.id.entergiftcard_subheading);
            tv1.setText(enterNewPaymentVO.getPageInfo().getScrnSbHdg());

            tv1 = (TextView) findViewById(R.id.entergiftcard_txt);
            tv1.setText(enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

            tv1 = (TextView) findViewById(R.id.entergiftcard_nbrtxt);
            // The number label and tooltip use card info 0 and the PIN uses card info 1, so the VO
            // must hold at least two CardInfoVO entries.
            tv1.setText(enterNewPaymentVO.getCardInfo().get(0).getMsg());
            CustomToggleImageView img = (CustomToggleImageView) findViewById(R.id.entergiftcard_nbrimg);
            img.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the mediator for tooltip 0 of type "giftcard"; the mediator is only set
                    // once onResume has run.
                    enterNewPaymentMediator.executeToolTipAction(enterNewPaymentVO, 0, "giftcard");
                }
            });

            tv1 = (TextView) findViewById(R.id.entergiftcard_pintxt);
            tv1.setText(enterNewPaymentVO.getCardInfo().get(1).getMsg());
            img = (CustomToggleImageView) findViewById(R.id.entergiftcard_pinimg);
            img.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterNewPaymentMediator.executeToolTipAction(enterNewPaymentVO, 1, "giftcard");
                }
            });

            nbr = (EditText) findViewById(R.id.entergiftcard_nbrfield);
            pin = (EditText) findViewById(R.id.entergiftcard_pinfield);

            final CustomToggleButton backbtn = (CustomToggleButton) findViewById(R.id.entergiftcard_backbtn);
            backbtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
            backbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back just closes this screen; nothing is written to the VO.
                    finish();
                }
            });

            final CustomToggleButton continuebtn = (CustomToggleButton) findViewById(R.id.entergiftcard_continuebtn);
            continuebtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            continuebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isDigit accepts an empty string, so empty fields pass here and reach the
                    // specific empty-field messages below. For example, number "" with PIN
                    // "123456" gives "Gift card number cannot be empty", while "12a" fails here
                    // and clears both fields.
                    if (isDigit(nbr.getText().toString()) && isDigit(pin.getText().toString())) {
                        StringBuffer amtEntered = new StringBuffer();
                        if (nbr == null || nbr.getText().toString().equalsIgnoreCase("")) {
                            DialogUtil
                                    .showErrorDialog(EnterGiftCardScreen.this, "Gift card number cannot be empty");
                            nbr.setText("");
                            nbr.requestFocus();
                        } else {
                            // The number is written to the VO before the PIN and length checks, so
                            // a later failure leaves the VO holding the entered number.
                            enterNewPaymentVO.setGcNbr(nbr.getText().toString());

                            if (pin == null || pin.getText().toString().equalsIgnoreCase("")) {
                                amtEntered.append(".").append("0");
                                DialogUtil.showErrorDialog(EnterGiftCardScreen.this, "PIN cannot be empty");
                                pin.setText("");
                                pin.requestFocus();
                            } else {
                                enterNewPaymentVO.setPin(pin.getText().toString());


                                // An 11- or 16-digit number passes; for example, a 12-digit entry
                                // shows the length error and clears only the number field.
                                if (nbr.getText().length() != 11 && nbr.getText().length() != 16) {
                                    DialogUtil.showErrorDialog(EnterGiftCardScreen.this,
                                            "Invalid Length. Gift Card number should be 11 or 16 digits. Please verify and enter correctly. Thank you.");
                                    nbr.setText("");
                                    nbr.requestFocus();
                                } else if (pin.getText().length() != 6) {
                                    DialogUtil.showErrorDialog(EnterGiftCardScreen.this,
                                            "Invalid Length. PIN must be a 6-digit number.");
                                    pin.setText("");
                                    pin.requestFocus();
                                } else {
                                    // Only reached when every check has passed; it is the one path
                                    // that hands the VO to the mediator.
                                    enterNewPaymentMediator.executeGiftCardContinueAction(enterNewPaymentVO);
                                }
                            }
                        }
                    } else {
                        DialogUtil.showErrorDialog(EnterGiftCardScreen.this,
                                "Invalid Character. Please enter digits only. Thanks you.");
                        nbr.setText("");
                        pin.setText("");
                        nbr.requestFocus();
                    }
                }
            });

            // The help action fires only when a tapped item's tag equals this padded string (case
            // ignored), so the trailing spaces matter.
            menuList.add("Help         ");

            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);

            // The third button opens this screen's own More Actions popup instead of being hidden.
            setMenuButton3Text("More Actions");
            addMoreActionsBtnOnClick(R.id.menulayout_btn3);
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    /**
     * Binds the given view to open a new CustomPopupDialog over menuList on each tap; the popup
     * reports taps through its overridden onClick.
     */
    public void addMoreActionsBtnOnClick(int resource) {
        final int res = resource;
        TextView tv = (TextView) findViewById(resource);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreactions = (TextView) findViewById(res);
                moreactions.setTextColor(0xffff0000);
                popup = new CustomPopupDialog(EnterGiftCardScreen.this, menuList, moreactions) {
                    @Override
                    public void onClick(View v) {
                        // Restores the button color and highlights the tapped item before acting
                        // on its tag.
                        moreactions.setTextColor(0xffffffff);
                        TextView tv = (TextView) findViewById(v.getId());
                        popup.highlightText(tv);
                        String id = v.getTag().toString();
                        if (id.equalsIgnoreCase("Help         ")) {
                            helpMediator.executeHelpAction("payment-giftcard-help");
                        }
                    }
                };
                popup.show();
            }
        });
    }

    /**
     * Accepts only ASCII '0' to '9'; other characters, including digits from other scripts, return
     * false. An empty string returns true because the loop never runs.
     */
    private boolean isDigit(String value) {
        char[] arr = value.toCharArray();
        for (int index = 0; index < arr.length; index++) {
            if ((arr[index] < '0') || (arr[index] > '9')) { return false; }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        enterNewPaymentMediator = (EnterNewPaymentMediator) getMediator(EnterNewPaymentMediator.class);
        resumeMediator(enterNewPaymentMediator);

        // Replaces the field's starting instance with the mediator from getMediator, so Help uses
        // the resumed one.
        helpMediator = (HelpMediator) getMediator(HelpMediator.class);
        resumeMediator(helpMediator);

        // Closes a popup left open when the user returns to this screen.
        if (popup != null) {
            popup.dismiss();
        }
    }

    @Override
    public String getScreenName() {
        // Used as the log tag in onResume.
        return "EnterGiftCardScreen";
    }
}
