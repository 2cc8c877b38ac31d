/*
 * Renders each conflict from the cached FeatureProcessListResponseVO as a heading followed by one
 * row per feature. It keeps one choice per conflict by rewriting the features' updatedSelection in
 * place. The submit button turns those same objects into JSON through getConflictJson and hands it
 * to MyFeaturesListMediator. The response VO is therefore the only state shared between the rows
 * and the submit step.
 */
package com.cybemex.hss.myverizonged.myfeatures.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomChangePlan;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;
import com.cybemex.hss.myverizonged.myfeatures.vo.ConflictVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureProcessListResponseVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The conflicts of a feature change, from the answer cached under this screen's name: per conflict
 * its heading and the features of which only one can stay, the one to keep checked (at first the
 * one whose updatedSelection is "Y"). Tapping a feature keeps it instead. Submit sends every
 * feature of the conflicts with its choice, as a JSON list of {"name", "selected": "Y"/"N"}.
 */
public class MyFeatureConflictScreen extends BaseAdapterActivity {

	private MyFeaturesListMediator myFeaturesListMediator;
	private FeatureProcessListResponseVO responseVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.myfeaturesconflictscreen);
			// A missing or differently typed session value fails here or on first use, and the
			// catch shows the error dialog instead of the screen.
			responseVO = (FeatureProcessListResponseVO) getSessionData(getScreenName());
			addHeading(responseVO);

			TextView conflictMessage = (TextView) findViewById(R.id.conflictfeature);
			// Only the message info is checked. A null page info throws and ends in the error
			// dialog.
			if (responseVO.getPageInfo().getScrnMsgInfo() != null) {
				conflictMessage.setText(Html.fromHtml(responseVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			LinearLayout conflictTable = (LinearLayout) findViewById(R.id.conflictfeaturetable);
			for (ConflictVO conflictVO : responseVO.getConflictList().getConflict()) {
				TextView heading = new TextView(this);
				// Headings are parsed as HTML, so any markup in them is rendered rather than shown
				// as text.
				heading.setText(Html.fromHtml(conflictVO.getHdg()));
				heading.setTextColor(Color.BLACK);
				heading.setTextSize(15);
				heading.setPadding(0, 10, 0, 5);
				conflictTable.addView(heading);
				// Each conflict gets its own rows list, so a tap only changes choices within that
				// conflict.
				addConflictRows(conflictTable, conflictVO.getFeat());
			}

			CustomToggleButton submitButton = (CustomToggleButton) findViewById(R.id.submit);
			submitButton.initialize("Submit", R.drawable.button, R.drawable.button_focus, 14);
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The JSON is built at tap time, so it reflects every choice made since the
					// screen opened. The mediator comes from onResume.
					myFeaturesListMediator.executeFeatureConflictAction(getConflictJson());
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

	private void addConflictRows(LinearLayout conflictTable, final ArrayList<FeatVO> features) {
		// Shared by all rows of one conflict. rows.get(i) stays aligned with features.get(i)
		// because both are filled in the same order.
		final ArrayList<CustomChangePlan> rows = new ArrayList<CustomChangePlan>();
		for (final FeatVO featVO : features) {
			// The name is stripped of HTML for display, but the JSON later sends the raw name.
			CustomChangePlan row = new CustomChangePlan(this, Html.fromHtml(featVO.getName()).toString(), featVO.getPrc(),
					"Y".equals(featVO.getUpdatedSelection())) {
				@Override
				public void onClick(View v) {
					// A tap sets the tapped feature to "Y" and every other feature of the conflict
					// to "N", comparing by identity. With three features and the second one
					// tapped, they end as N, Y, N.
					for (int i = 0; i < features.size(); i++) {
						features.get(i).setUpdatedSelection(features.get(i) == featVO ? "Y" : "N");
						rows.get(i).changeCheckMark(features.get(i) == featVO);
					}
				}
			};
			rows.add(row);
			conflictTable.addView(row);
		}
	}

	/**
	 * Walks every conflict and every feature in order and emits one entry each, so every feature
	 * is sent, not only the changed ones.
	 */
	private String getConflictJson() {
		JSONArray choices = new JSONArray();
		try {
			for (ConflictVO conflictVO : responseVO.getConflictList().getConflict()) {
				for (FeatVO featVO : conflictVO.getFeat()) {
					JSONObject choice = new JSONObject();
					choice.put("name", featVO.getName());
					// Anything other than an exact "Y", null included, is sent as "N".
					choice.put("selected", "Y".equals(featVO.getUpdatedSelection()) ? "Y" : "N");
					choices.put(choice);
				}
			}
		} catch (Exception e) {
			// A JSON error is only logged. The entries added before it are still returned.
			LogUtil.pst(e);
		}
		// With no conflicts, this returns the empty array "[]".
		return choices.toString();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is looked up again on each resume and handed to resumeMediator. It stays
		// null before the first resume.
		myFeaturesListMediator = (MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		resumeMediator(myFeaturesListMediator);
	}

	@Override
	public void onPause() {
		super.onPause();
		clearActivityFromMediator(myFeaturesListMediator);
	}

	@Override
	public String getScreenName() {
		// This name is the session key read in onCreate. It must also match the screen name the
		// feature process tasks forward a "myFeaturesConflict" page to.
		return "MyFeatureConflictScreen";
	}
}
