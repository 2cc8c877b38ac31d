package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayEnrollVO;
import com.cybemex.hss.myverizonged.autopay.vo.CheckInfoVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * The tool tip of one field of the AutoPay checking account form: the field's index comes as an
 * intent extra, the form's answer from the session data stored under "AutoPayToolTipScreen".
 */
public class AutoPayToolTipScreen extends BaseAdapterActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.autopaytooltipscreen);
			
			/* Updating the UI with the data received from VO */
			AutoPayEnrollVO autoPayEnrollVO = (AutoPayEnrollVO) ApplicationController.getInstance().getSessionData("AutoPayToolTipScreen");
			// Defaults to -1 when the extra is absent, so get(index) throws and the catch takes over.
			int index = getIntent().getIntExtra("com.cybemex.hss.myverizonged.autopay.tooltipIndex", -1);
			CheckInfoVO checkInfoVO = autoPayEnrollVO.getCheckInfo().get(index);
					
			addHeading(autoPayEnrollVO.getPageInfo().getScrnHdg());
			
			TextView subHeading = (TextView)findViewById(R.id.autopaytooltip_subheading);
			subHeading.setText(checkInfoVO.getTipHdg());
			
			TextView txtMsg = (TextView)findViewById(R.id.autopaytooltip_txt);
			txtMsg.setText(Html.fromHtml(checkInfoVO.getTipMsg()));
		
			CustomToggleButton closeBtn = (CustomToggleButton)findViewById(R.id.autopaytooltip_btn);
			closeBtn.initialize("Close", R.drawable.button, R.drawable.button_focus);
			closeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {                
                    finish();
                }
            });

			/*Menu Button*/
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

	/** Called when the activity will start interacting with the user. */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
	}

	@Override
	public String getScreenName() {
		return "AutoPayToolTipScreen";
	}
}
