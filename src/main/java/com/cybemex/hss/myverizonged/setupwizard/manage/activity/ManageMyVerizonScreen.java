/*
 * Builds the hub from the ManageMVVO held by the application controller. onCreate fills the
 * heading and messages once, while onResume fetches the FnfMediator and redraws the item list
 * every time the screen comes back. Each row's icon follows its showChk flag, and a tap routes by
 * item id to the Friends & Family or AutoPay flow. The list is redrawn from the same object other
 * screens change, so marks they set appear on return.
 */
package com.cybemex.hss.myverizonged.setupwizard.manage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.mybill.mediator.MyBillMediator;
import com.cybemex.hss.myverizonged.setupwizard.fnf.mediator.FnfMediator;
import com.cybemex.hss.myverizonged.setupwizard.manage.vo.ItemInfoVO;
import com.cybemex.hss.myverizonged.setupwizard.manage.vo.ManageMVVO;

/**
 * The hub after registration: the setup items of the ManageMVVO held by the controller, each with
 * a check mark once done. Message 0 introduces the list and message 1 heads it. The Friends &
 * Family item opens its form; the AutoPay item opens the AutoPay launch.
 */
public class ManageMyVerizonScreen extends BaseAdapterActivity {

    /**
     * Set on every resume and read by the row click handlers, so taps use the mediator from the
     * last resume.
     */
    public FnfMediator fnfMediator;
    public ManageMVVO manageMVVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.managemyverizonscreen);
            // Message 0 must exist: a missing object or an empty message list throws into the
            // catch below, which logs and shows an error dialog.
            manageMVVO = appController.getManageMVVO();
            addHeading(manageMVVO.getPageInfo().getScrnHdg());
            TextView subheading = (TextView) findViewById(R.id.managemyverizon_subheading);
            subheading.setText(manageMVVO.getPageInfo().getScrnSbHdg());
            TextView message = (TextView) findViewById(R.id.managemyverizon_txt);
            message.setText(manageMVVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
            if (manageMVVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size() > 1) {
                TextView listHeading = (TextView) findViewById(R.id.managemyverizon_listheading);
                listHeading.setText(manageMVVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
            }
            setMenuButton1Text("Main Menu");
            TextView mainMenu = (TextView) findViewById(R.id.menulayout_btn1);
            mainMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainMenuFromSetupWizard();
                }
            });
            hideMenuButton2And3();
        } catch (Exception e) {
            LogUtil.pst(e);
            DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
        }
    }

    /**
     * The items are listed on each resume, so a check mark set while another screen was on top
     * shows on return.
     */
    private void showItems() {
        LinearLayout list = (LinearLayout) findViewById(R.id.managemyverizon_list);
        // Clearing first keeps rows from piling up, since this runs on every resume.
        list.removeAllViews();
        for (int i = 0; i < manageMVVO.getItemInfoList().getItemInfo().size(); i++) {
            final ItemInfoVO item = manageMVVO.getItemInfoList().getItemInfo().get(i);
            // Only "true", in any case, shows the check mark; null or any other value shows the
            // arrow. The literal comes first, so a null flag cannot throw.
            int image = "true".equalsIgnoreCase(item.getShowChk()) ? R.drawable.greencheckmark : R.drawable.list_arrow;
            new CustomListItem(this, item.getHdg(), image, list, i, true, "none") {
                @Override
                public void onClick(View v) {
                    // An item with no match does nothing.
                    if (Constants.MANAGE_FNF.equalsIgnoreCase(item.getId())) {
                        fnfMediator.executeFnfSetupAction();
                    } else if (Constants.MANAGE_AUTOPAY.equalsIgnoreCase(item.getId())) {
                        MyBillMediator myBillMediator = (MyBillMediator) getMediator(MyBillMediator.class);
                        // The AutoPay mediator is looked up and resumed at tap time, not in
                        // onResume, before its launch action runs.
                        resumeMediator(myBillMediator);
                        myBillMediator.executeAutoPayLaunchAction(Constants.PAYMENT_AUTOPAY);
                    }
                }
            };
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(getScreenName(), "onResume called..........");
        // Fetched before the list is drawn, so rows created by showItems never find the field
        // unset.
        fnfMediator = (FnfMediator) getMediator(FnfMediator.class);
        resumeMediator(fnfMediator);
        try {
            // A failure while listing is only logged: the screen stays up, with whatever rows were
            // added before it.
            showItems();
        } catch (Exception e) {
            LogUtil.pst(e);
        }
    }

    @Override
    public String getScreenName() {
        return "ManageMyVerizonScreen";
    }
}
