/*
 * Builds the data usage alerts screen from the UsageDataAlertsVO that the session holds under
 * "UsageDataAlertsScreen", filling its texts from the page's screen messages by fixed index. Each
 * tap that navigates hands an MDN to usageMediator. The arrows pass a neighbouring plan line and
 * wrap at both ends, while the two list rows pass the shown line. usageMediator is assigned only
 * in onResume, so these taps rely on onResume having run after onCreate. Any exception during
 * setup is logged and answered with an error dialog.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.LineInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.ArrayList;

/**
 * Data usage alerts of one line: the number (arrows page through the lines of the plan), a row
 * that opens the alert thresholds, a row that opens who gets the alerts, and the alert policy.
 */
public class UsageDataAlertsScreen extends BaseAdapterActivity {

	// VO reference for this activity
	public UsageDataAlertsVO usageDataAlertsVO;
	public UsageMediator usageMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.usagedataalertsscreen);

			// The launching flow must store this VO in the session first, because a missing entry
			// makes the next line throw into the catch below.
			usageDataAlertsVO = (UsageDataAlertsVO) ApplicationController.getInstance().getSessionData("UsageDataAlertsScreen");

			addHeading(usageDataAlertsVO.getPageInfo().getScrnHdg());

			// Messages: 0 the number, 1 "my line", 2 the thresholds row, 3 the notify row, 4 the
			// policy heading and 5 the policy text.
			ArrayList<String> scrnMsg = usageDataAlertsVO.getPageInfo().getScrnMsgInfo().getScrnMsg();

			TextView number = (TextView) findViewById(R.id.usagedataalerts_number);
			number.setText(scrnMsg.get(0));

			TextView myLine = (TextView) findViewById(R.id.usagedataalerts_myline);
			// The "my line" label appears only when the shown number matches the device's
			// formatted number, ignoring case; otherwise it is removed from the layout.
			if (scrnMsg.get(0).equalsIgnoreCase(DeviceInfoManager.getPhoneNbrFormatted())) {
				myLine.setText(scrnMsg.get(1));
			} else {
				myLine.setVisibility(View.GONE);
			}

			// A missing planMDNs becomes an empty list, which hides both arrows below.
			final ArrayList<LineInfoVO> lines = usageDataAlertsVO.getAlrtInfo().getPlanMDNs() == null ? new ArrayList<LineInfoVO>()
					: usageDataAlertsVO.getAlrtInfo().getPlanMDNs().getLineInfo();

			CustomToggleImageView leftArrow = (CustomToggleImageView) findViewById(R.id.usagedataalerts_leftarrow);
			CustomToggleImageView rightArrow = (CustomToggleImageView) findViewById(R.id.usagedataalerts_rightarrow);
			// With zero or one line there is nothing to page to.
			if (lines.size() < 2) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.GONE);
			} else {
				leftArrow.initialize(R.drawable.left_arrow, R.drawable.leftarrow_focus);
				leftArrow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The first line wraps to the last.
						int position = getLinePosition(lines) - 1;
						if (position < 0) {
							position = lines.size() - 1;
						}
						usageMediator.executeDataAlertsLaunchAction(lines.get(position).getMDN());
					}
				});
				rightArrow.initialize(R.drawable.right_arrow, R.drawable.rightarrow_focus);
				rightArrow.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The last line wraps to the first.
						int position = getLinePosition(lines) + 1;
						if (position >= lines.size()) {
							position = 0;
						}
						usageMediator.executeDataAlertsLaunchAction(lines.get(position).getMDN());
					}
				});
			}

			TextView subheading = (TextView) findViewById(R.id.usagedataalerts_subheading);
			subheading.setText(usageDataAlertsVO.getPageInfo().getScrnSbHdg());

			LinearLayout list = (LinearLayout) findViewById(R.id.usagedataalerts_list);
			// Neither row is kept in a variable. Each only overrides onClick to start its action
			// for the shown line's mdn.
			new CustomBigListItem(this, scrnMsg.get(2), R.drawable.list_arrow, list) {
				@Override
				public void onClick(View v) {
					usageMediator.executeSetThresholdAction(usageDataAlertsVO.getMdn());
				}
			};
			new CustomBigListItem(this, scrnMsg.get(3), R.drawable.list_arrow, list) {
				@Override
				public void onClick(View v) {
					usageMediator.executeAlertNotifyAction(usageDataAlertsVO.getMdn());
				}
			};

			TextView policyHdg = (TextView) findViewById(R.id.usagedataalerts_policyhdg);
			policyHdg.setText(scrnMsg.get(4));

			TextView policy = (TextView) findViewById(R.id.usagedataalerts_policy);
			// The policy message carries HTML markup, which Html.fromHtml turns into styled text.
			policy.setText(Html.fromHtml(scrnMsg.get(5)));

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			hideMenuButton3();

		} catch (Exception e) {
			// A missing message index in scrnMsg also lands here, after part of the screen has
			// already been filled.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * Index of the shown line among the plan's lines; 0 when it is not among them.
	 */
	private int getLinePosition(ArrayList<LineInfoVO> lines) {
		for (int i = 0; i < lines.size(); i++) {
			// Exact, case-sensitive match; the first match wins.
			if (lines.get(i).getMDN().equals(usageDataAlertsVO.getMdn())) {
				return i;
			}
		}
		// Because of this fallback, a shown line absent from the list makes the left arrow go to
		// the last line and the right arrow to the second.
		return 0;
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Taken again on every resume, so the listeners set up in onCreate use the current
		// mediator.
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
	}

	@Override
	public String getScreenName() {
		return "UsageDataAlertsScreen";
	}
}
