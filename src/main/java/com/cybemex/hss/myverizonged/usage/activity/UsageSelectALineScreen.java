/*
 * Builds a screen from the usage overview response cached in the session under this screen's name.
 * The screen shows headings and messages, a bar of the first usage detail's used amount against
 * its max, and one tappable row per plan line number. Tapping a row asks the usage mediator,
 * fetched in onResume, to load that line's overview. Any failure while building the screen is
 * logged and an error dialog is shown instead.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomProgressBar;
import com.cybemex.hss.myverizonged.common.custom.CustomUsageSelectaLine;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.GetUsgOverviewRespVO;
import com.cybemex.hss.myverizonged.usage.vo.LineInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.UsgDtlVO;

public class UsageSelectALineScreen extends BaseAdapterActivity {

	private GetUsgOverviewRespVO getUsgOverviewRespVO;
	private UsageMediator usageMediator;
	public int us_pbId;
	public double numerator = 0;
	public double denominator = 0;
	public double percentage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.usageselectalinescreen);


			// The response must already be cached under the key returned by getScreenName, so
			// changing that string breaks this lookup.
			getUsgOverviewRespVO = (GetUsgOverviewRespVO) ApplicationController
					.getInstance().getSessionData(getScreenName());

			if (getUsgOverviewRespVO.getPageInfo() != null
					&& getUsgOverviewRespVO.getPageInfo().getScrnHdg() != null) {
				addHeading(getUsgOverviewRespVO.getPageInfo().getScrnHdg());
			}

			TextView subheading = (TextView) findViewById(R.id.usageselectaline_subheading);
			// Screen messages are read by position: index 0 is the subheading, 1 the body text and
			// 2 the lines heading. The list needs at least three entries, or the exception reaches
			// the catch below.
			if (getUsgOverviewRespVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(0) != null) {
				subheading.setText(getUsgOverviewRespVO.getPageInfo()
						.getScrnMsgInfo().getScrnMsg().get(0));
			}

			TextView message = (TextView) findViewById(R.id.usageselectaline_txt);
			message.setText(getUsgOverviewRespVO.getPageInfo()
					.getScrnMsgInfo().getScrnMsg().get(1));


			// Only the first usage detail is shown. Its used value must parse as a number ("12"
			// gives 12.0), or Double.parseDouble throws and the catch shows the error dialog.
			String used = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getUsed();
			String max = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getMax();

			CustomProgressBar.setDaysBarFlag(true);

			// The bar is drawn as a 220 by 10 bitmap, wrapped in a drawable and set as the image
			// view's background.
			Bitmap bitmap = CustomProgressBar.generateCustomBar(220,
					10,
					Double.parseDouble(used),
					0,
					max);
			Drawable d = new BitmapDrawable(bitmap);
			ImageView planner_daysbar =(ImageView)findViewById(R.id.usageselectaline_daysbar);
			planner_daysbar.setBackgroundDrawable(d);

			TextView usedDays = (TextView) findViewById(R.id.usageselectaline_useddays);
			usedDays.setText(used);

			TextView maxDays = (TextView) findViewById(R.id.usageselectaline_maxdays);
			maxDays.setText("/"+max+" "+getUsgOverviewRespVO.getUsgInfo().getUsgOverview()
					.getUsgDtl().get(0).getUnit());

			TextView endDate = (TextView) findViewById(R.id.usageselectaline_date);
			endDate.setText(getUsgOverviewRespVO.getUsgInfo().getEndDt());

			TextView linesHdg = (TextView) findViewById(R.id.usageselectaline_lines);
			linesHdg.setText(getUsgOverviewRespVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(2).toUpperCase());

			LinearLayout ll = (LinearLayout)findViewById(R.id.usageselectaline_list);

			// One row is added per line entry, in list order, and each row carries that entry's
			// MDN; an empty list leaves the layout with no rows.
			for (int i = 0; i < getUsgOverviewRespVO.getUsgInfo().getPlanMDNs().getLineInfo().size(); i++) {

				CustomUsageSelectaLine customusageselectLine = new CustomUsageSelectaLine(
						UsageSelectALineScreen.this,
						getUsgOverviewRespVO.getUsgInfo().getPlanMDNs().getLineInfo().get(i).getMDN(),
						R.drawable.list_arrow2) {
					@Override
					public void onClick(View v) {
						// usageMediator is assigned in onResume, which runs after onCreate, so a
						// tap on a visible row reads the mediator fetched on the latest resume.
						usageMediator.executeOverviewAction(getMdn());
					}
				};
				ll.addView(customusageselectLine);
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			// Catches anything thrown above, including null or short response parts, so the screen
			// stays open with only the views filled before the failure.
			LogUtil.pst(e);

			DialogUtil
			.showErrorDialog(
					this,
					"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(),"onResume called..........");
		// Fetching the mediator again on every resume refreshes the field that the row click
		// handlers read.
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
	}

	@Override
	public String getScreenName() {
		return "UsageSelectALineScreen";
	}
}
