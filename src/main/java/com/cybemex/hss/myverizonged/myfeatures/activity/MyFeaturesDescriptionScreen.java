/*
 * Shows one feature's name, monthly price and description from a FeatVO kept in session data under
 * this screen's name, and offers a single button to add or remove it. That button writes the
 * choice into the FeatVO's updated selection and closes the screen, while Cancel closes it without
 * changes. The MyFeaturesListMediator is attached in onResume and released in onPause.
 */
package com.cybemex.hss.myverizonged.myfeatures.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatVO;

public class MyFeaturesDescriptionScreen extends BaseAdapterActivity {

	private MyFeaturesListMediator myFeaturesListMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			LogUtil.d(getScreenName(), " onCreate..........");
			super.onCreate(savedInstanceState);
			setContentView(R.layout.myfeaturesdescriptionscreen);

			final FeatVO featureVO = (FeatVO) getSessionData(getScreenName());
			addHeading("My Features: Add or Remove");

			CustomToggleButton actionButton = (CustomToggleButton) findViewById(R.id.feature_action_btn);
			TextView tv=(TextView)findViewById(R.id.new_or_existing_feature);

			// An updated selection of Y, in any case, marks the feature as already chosen, so the
			// button offers removal; any other value, including null, offers adding.
			if ("Y".equalsIgnoreCase(featureVO.getUpdatedSelection())) {
				tv.setText("EXISTING FEATURE:");
				actionButton.initialize("Remove", R.drawable.button,
						R.drawable.button_focus, 14);
			} else {
				tv.setText("NEW FEATURE:");
				actionButton.initialize("Add", R.drawable.button,
						R.drawable.button_focus, 14);
			}

			// The feature is carried on the button's tag, so the click handler reads it back from
			// the view that was clicked.
			actionButton.setTag(featureVO);

			actionButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					String buttonText = (String) ((Button) v).getText();
					FeatVO featureVO = (FeatVO) v.getTag();

					// Only the exact label Add sets Y; any other label, including Remove, sets N.
					// The FeatVO from session data is changed in place before finish() closes this
					// screen.
					if ("Add".equals(buttonText)) {
						featureVO.setUpdatedSelection("Y");
					} else {
						featureVO.setUpdatedSelection("N");
					}

					finish();
				}
			});

			CustomToggleButton cancelButton = (CustomToggleButton) findViewById(R.id.cancel_btn);
			cancelButton.initialize("Cancel", R.drawable.secondary_button,
					R.drawable.secondary_button_focus, 14);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});

			TextView tv2 = (TextView) findViewById(R.id.feature_name);
			tv2.setText(Html.fromHtml(featureVO.getName()));

			// Narrows the name to the screen width minus 130 pixels.
			tv2.setWidth(getScreenWidth() - 130);

			TextView tv3 = (TextView) findViewById(R.id.feature_price);
			// The price renders in bold green followed by a black /month suffix, so a value of
			// 5.00 reads 5.00/month.
			tv3.setText(Html.fromHtml("<font color='#4AA02C'><b>"
					+ featureVO.getPrc()
					+ "</b></font>"
					+ "<font color='#000000'>/month</font>"));
			tv3.setGravity(Gravity.RIGHT);
			tv3.setPadding(0, 0, 2, 0);
			
			final TextView tv4 = (TextView) findViewById(R.id.desc);
			tv4.setText(Html.fromHtml(featureVO.getDesc()));

			// A case-insensitive DataMeterLTE source ID on the feature selects the data-meter
			// main-menu handler.
			boolean datameterFlag = false;
			if (featureVO.getAppInfo() != null
					&& featureVO.getAppInfo().getSourceID() != null
					&& featureVO.getAppInfo().getSourceID()
							.equalsIgnoreCase("DataMeterLTE")) {
				datameterFlag = true;
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			setMenuButton2Text("Main Menu");
			if (datameterFlag) {
				addDataMeterMainMenuBtnOnClick(R.id.menulayout_btn2);
			} else {
				addMainMenuBtnOnClick(R.id.menulayout_btn2);
			}

			hideMenuButton3();

		} catch (Exception e) {
			// Any failure, such as a missing FeatVO in the session, is logged and reported with a
			// generic error dialog.
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		myFeaturesListMediator = (MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		resumeMediator(myFeaturesListMediator);
	}

	@Override
	public void onPause() {
		super.onPause();
		clearActivityFromMediator(myFeaturesListMediator);
		LogUtil.d(getScreenName(), "pause called");

	}

	@Override
	public String getScreenName() {
		return "MyFeaturesDescriptionScreen";
	}

}
