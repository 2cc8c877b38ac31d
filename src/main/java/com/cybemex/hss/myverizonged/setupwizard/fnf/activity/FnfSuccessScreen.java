/*
 * Shows the server's confirmation once the numbers are saved. It marks the Friends & Family item
 * of the shared ManageMVVO as done and sends the user back to the hub. onCreate reads the response
 * kept in the controller's session data under this screen's name. The hub reads the same
 * ManageMVVO from the controller when it lists its items, so the check mark set here shows when
 * the list is drawn again. Any exception while building the screen is logged and answered with an
 * error dialog.
 */
package com.cybemex.hss.myverizonged.setupwizard.fnf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.setupwizard.manage.vo.ManageMVVO;

/**
 * Confirms the Friends & Family numbers saved in the setup wizard and marks the Friends & Family
 * item of the account setup list as done. Continue returns to that list.
 */
public class FnfSuccessScreen extends BaseAdapterActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fnfsuccessscreen);
            // A missing or wrongly typed entry fails here or on the next line and lands in the
            // catch below.
            ResponseVO responseVO = (ResponseVO) ApplicationController.getInstance().getSessionData("FnfSuccessScreen");
            addHeading(responseVO.getPageInfo().getScrnHdg());
            TextView subheading = (TextView) findViewById(R.id.fnfsuccess_subheading);
            subheading.setText(responseVO.getPageInfo().getScrnSbHdg());
            TextView message = (TextView) findViewById(R.id.fnfsuccess_txt);
            // Messages are joined with a blank line between them: for ["Saved.", "Thanks."] the
            // view reads Saved., two line breaks, Thanks. The break goes before every message but
            // the first, so none leads or trails.
            for (int i = 0; i < responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size(); i++) {
                if (i != 0) {
                    message.append(Html.fromHtml("<br/><br/>"));
                }
                message.append(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i));
            }
            ManageMVVO manageMVVO = ApplicationController.getInstance().getManageMVVO();
            // Every item whose id matches MANAGE_FNF, ignoring case, gets "true", and the hub
            // draws its check mark from that value. The object is changed in place and nothing is
            // sent to the server here.
            for (int i = 0; i < manageMVVO.getItemInfoList().getItemInfo().size(); i++) {
                if (Constants.MANAGE_FNF.equalsIgnoreCase(manageMVVO.getItemInfoList().getItemInfo().get(i).getId())) {
                    manageMVVO.getItemInfoList().getItemInfo().get(i).setShowChk("true");
                }
            }
            CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.fnfsuccess_continuebtn);
            continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
            continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // If the hub is already in the task, FLAG_ACTIVITY_CLEAR_TOP asks Android to
                    // bring it back and close the screens above it rather than stack a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
                    cmd.execute(FnfSuccessScreen.this, "ManageMyVerizonScreen", intent);
                }
            });
            setMenuButton1Text("Main Menu");
            addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn1);
            hideMenuButton2And3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(FnfSuccessScreen.this,
                    "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    @Override
    public String getScreenName() {
        return "FnfSuccessScreen";
    }
}
