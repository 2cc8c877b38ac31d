/*
 * Builds a radio group from the items of the RegistrationVO kept in session data under this
 * screen's name. Each item's messages go into a text view placed right after its button. The
 * mediator is fetched in onResume, which runs before the user can press Continue. Continue reads
 * the checked button's tag, which holds the item's type, and passes it to the mediator's profile
 * setup action.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.setupwizard.registration.mediator.RegistrationMediator;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.ItemInfoVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

/**
 * Lets the user choose the account type to register as: one choice for each item of the
 * registration answer (heading, then its messages), the first chosen. Continue asks for the
 * profile setup page of the chosen type.
 */
public class RegistrationAccountTypeScreen extends BaseAdapterActivity {

    public RegistrationVO registrationVO;
    public RegistrationMediator registrationMediator;
    public RadioGroup typeGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.registrationaccounttypescreen);
            registrationVO = (RegistrationVO) ApplicationController.getInstance().getSessionData("RegistrationAccountTypeScreen");
            addHeading(registrationVO.getPageInfo().getScrnHdg());
            TextView subheading = (TextView) findViewById(R.id.registrationaccounttype_subheading);
            // The sub-heading comes from the item list, while the heading comes from the page
            // info.
            subheading.setText(registrationVO.getItemInfoList().getScrnSbHdg());
            typeGroup = (RadioGroup) findViewById(R.id.registrationaccounttype_list);
            for (int i = 0; i < registrationVO.getItemInfoList().getItemInfo().size(); i++) {
                ItemInfoVO item = registrationVO.getItemInfoList().getItemInfo().get(i);
                RadioButton choice = new RadioButton(this);
                // Ids start at 1 so they match the check(1) call below: item 0 gets id 1 and item
                // 1 gets id 2.
                choice.setId(i + 1);
                choice.setText(item.getHdg());
                // The tag carries the type string that Continue sends, so the shown heading and
                // the sent value can differ.
                choice.setTag(item.getType());
                typeGroup.addView(choice);
                if (item.getItemMsgInfo() != null) {
                    TextView message = new TextView(this);
                    // Messages are joined with single newlines: ["x", "y"] reads x, newline, y. An
                    // item with no message info gets no text view.
                    for (int j = 0; j < item.getItemMsgInfo().getItemMsg().size(); j++) {
                        if (j != 0) {
                            message.append("\n");
                        }
                        message.append(item.getItemMsgInfo().getItemMsg().get(j));
                    }
                    // The text view sits inside the group between buttons. For items A (messages
                    // x, y) and B (none), the group holds button 1 A, the text x and y, then
                    // button 2 B.
                    typeGroup.addView(message);
                }
            }
            // Checks the first item's button, whose id is 1.
            typeGroup.check(1);
            CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.registrationaccounttype_continuebtn);
            continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            continueBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The button is looked up by the checked id within the group.
                    RadioButton chosen = (RadioButton) typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
                    registrationMediator.executeProfileSetupAction((String) chosen.getTag());
                }
            });
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        registrationMediator = (RegistrationMediator) getMediator(RegistrationMediator.class);
        resumeMediator(registrationMediator);
    }

    @Override
    public String getScreenName() {
        return "RegistrationAccountTypeScreen";
    }
}
