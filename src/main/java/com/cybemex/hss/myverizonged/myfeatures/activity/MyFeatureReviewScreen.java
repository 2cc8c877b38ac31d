/*
 * Builds a review screen for pending feature changes from a FeatureProcessListResponseVO kept in
 * session data under this screen's name. It fills tables for features to add, features to remove
 * and the total change, and shows optional heading and error messages. Change More Features
 * returns to the list screen. Cancel first resets every feature's updated selection in the list
 * screen's session data, then returns there. Submit hands off to the MyFeaturesListMediator, which
 * is fetched in onResume and released in onPause, so Submit relies on the screen being resumed.
 */
package com.cybemex.hss.myverizonged.myfeatures.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;
import com.cybemex.hss.myverizonged.myfeatures.vo.AddFeatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatListInfoVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureProcessListResponseVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.MainHdgMsgVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.OptlHdgMsgVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.ReviewFeatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.RmvFeatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.ScrnMsgInfoVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.TtlChngVO;

import java.util.List;

public class MyFeatureReviewScreen extends BaseAdapterActivity {

	/**
	 * Set in onResume and detached in onPause; null until the first onResume.
	 */
	private MyFeaturesListMediator myFeaturesListMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {

			LogUtil.d(getScreenName(), " onCreate..........");

			super.onCreate(savedInstanceState);
			setContentView(R.layout.myfeaturesreviewscreen);

			// Assumes the session holds a non-null response under this screen's name; otherwise
			// the NullPointerException reaches the catch at the end and the error dialog appears.
			FeatureProcessListResponseVO responseVO = (FeatureProcessListResponseVO) getSessionData(getScreenName());
			FeatListInfoVO featureListInfoVO = responseVO.getFeatListInfo();
			addHeading(responseVO);
			addScrnMsg(responseVO);

			OptlHdgMsgVO optionalHeadingMsg = featureListInfoVO
					.getOptlHdgMsg();
			// A missing, null or empty optional heading hides the whole info block instead of
			// showing blank text.
			if (optionalHeadingMsg == null
					|| optionalHeadingMsg.getName() == null
					|| "".equals(optionalHeadingMsg.getName())) {
				LinearLayout linearLayout = (LinearLayout) findViewById(R.id.infopic);
				linearLayout.setVisibility(View.GONE);
			} else {
				TextView ctv = (TextView) findViewById(R.id.optionalheadingmsg);
				ctv.setTextSize(15);
				ctv.setText(Html.fromHtml(optionalHeadingMsg.getName()));
			}

			MainHdgMsgVO mainHeadingMsg = featureListInfoVO.getMainHdgMsg();
			if (mainHeadingMsg != null) {
				TextView ctv = (TextView) findViewById(R.id.mainheadingmsg);
				ctv.setTextSize(15);
				// The appended break leaves a blank line after the heading text.
				ctv.setText(Html.fromHtml(mainHeadingMsg.getName() + "<br/>"));
			}

			TableLayout addFeatureTable = (TableLayout) findViewById(R.id.addFeatureTable);
			TableLayout removeFeatureTable = (TableLayout) findViewById(R.id.removeFeatureTable);
			addFeatureTable.removeAllViews();
			removeFeatureTable.removeAllViews();

			List<AddFeatVO> addFeatureList = featureListInfoVO.getAddFeat();
			List<RmvFeatVO> removeFeatureList = featureListInfoVO.getRmvFeat();

			// Each call fills its table and then either shows the matching red line or, when the
			// list is empty, hides the section title.
			createFeatureRows(addFeatureTable, addFeatureList,
					R.id.addfeature, R.id.redline1);
			createFeatureRows(removeFeatureTable, removeFeatureList,
					R.id.removefeature, R.id.redline2);

			TtlChngVO ttlChngVO = featureListInfoVO.getTtlChng();

			TableLayout totalChangeTable = (TableLayout) findViewById(R.id.totalChangeTable);
			// The total change table gets one name/price row, then its screen message pushed down
			// a line by the leading break.
			appendRow(totalChangeTable, ttlChngVO.getName(),
					ttlChngVO.getTtlChrg());
			appendMsgRow(totalChangeTable, "<br/>" + ttlChngVO.getScrnMsg());

			if (responseVO.getFOMErrorMsgs() != null
					&& responseVO.getFOMErrorMsgs().getScrnMsgInfo() != null) {
				// Each message is wrapped in breaks, so messages A and B become
				// <br/>A<br/><br/>B<br/>, with a blank line between them.
				String fomMsgString = "";
				for (String msg : responseVO.getFOMErrorMsgs()
						.getScrnMsgInfo().getScrnMsg()) {
					fomMsgString += "<br/>" + msg + "<br/>";
				}

				// The error text, its label and the third red line become visible only when the
				// response carries screen message info.
				TextView fomMsg = (TextView) findViewById(R.id.fomMsg);
				fomMsg.setText(Html.fromHtml(fomMsgString));
				fomMsg.setTextSize(15);
				fomMsg.setVisibility(View.VISIBLE);
				TextView fomMsglabel = (TextView) findViewById(R.id.fomMsglabel);
				fomMsglabel.setTextSize(15);
				fomMsglabel.setVisibility(View.VISIBLE);
				TextView redline3 = (TextView) findViewById(R.id.redline3);
				fomMsglabel.setTextSize(15);
				redline3.setVisibility(View.VISIBLE);
			}

			CustomToggleButton continueEditButton = (CustomToggleButton) findViewById(R.id.continue_edit_btn);
			continueEditButton.initialize("Change More Features",
					R.drawable.button, R.drawable.button_focus, 14);
			continueEditButton
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							startFeatureListScreen(v.getContext());
						}
					});

			CustomToggleButton cancelButton = (CustomToggleButton) findViewById(R.id.cancel_btn);
			cancelButton.initialize("Cancel", R.drawable.secondary_button,
					R.drawable.secondary_button_focus, 14);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {

						// Copies each feature's selected value back into its updated selection in
						// the list screen's session data, discarding the choices reviewed here,
						// before returning to that screen.
						FeatureListResponseVO myFeaturesListResponseVO = (FeatureListResponseVO) getSessionData("MyFeaturesListScreen");
						for (FeatCatVO featCatVO : myFeaturesListResponseVO
								.getFeatCats().getFeatCat()) {
							for (FeatVO featVO : featCatVO.getFeat()) {
								featVO.setUpdatedSelection(featVO.getSelected());
							}
						}

						startFeatureListScreen(v.getContext());
					} catch (Exception e) {
						LogUtil.pst(e);
						DialogUtil
								.showErrorDialog(
										MyFeatureReviewScreen.this,
										"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
					}

				}
			});

			CustomToggleButton submitButton = (CustomToggleButton) findViewById(R.id.submit_btn);
			submitButton.initialize("Submit", R.drawable.button, R.drawable.button_focus, 14);
			submitButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Confirmation runs through the mediator attached in onResume.
					myFeaturesListMediator
							.executeConfirmFeatureAction();
				}
			});

			// A case-insensitive match on the DataMeterLTE source ID decides which main-menu
			// handler the second menu button gets.
			boolean datameterFlag = false;
			if (responseVO.getAppInfo() != null
					&& responseVO.getAppInfo().getSourceID() != null
					&& responseVO.getAppInfo().getSourceID()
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
			// Any failure while building the screen is logged and shown as a generic error dialog;
			// views set up before the failure stay as they are.
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	private void startFeatureListScreen(Context context)
	{
		try {
			Intent intent = new Intent();
			// FLAG_ACTIVITY_CLEAR_TOP reuses a list screen already in the task and finishes the
			// activities above it, including this one, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(context, Class
					.forName("com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen"));
			context.startActivity(intent);

		} catch (Exception e) {
			// A failure to resolve the class or start it is only logged, and the user stays on
			// this screen.
			LogUtil.pst(e);
		}
	}

	/**
	 * featureList is raw so the add and remove lists can share one loop; each element must be a
	 * ReviewFeatVO and is drawn as a name/price row followed by its messages. viewId is the
	 * section title hidden when the list is empty; redLineId is the divider shown when it is not.
	 */
	private void createFeatureRows(TableLayout table, List featureList,
			int viewId, int redLineId) {
		TextView ctv = (TextView) findViewById(viewId);

		if (featureList.size() != 0) {
			for (int i = 0; i < featureList.size(); i++) {
				ReviewFeatVO reviewFeatVO = (ReviewFeatVO) featureList.get(i);
				appendFeatureRow(table, reviewFeatVO);

				// Message rows are added only when screen message info is present;
				// appendFeatureMsgRow then adds red lines or an empty filler view.
				if (reviewFeatVO != null
						&& reviewFeatVO.getScrnMsgInfo() != null) {
					appendFeatureMsgRow(table, reviewFeatVO.getScrnMsgInfo());
				}
			}
			TextView ctv1 = (TextView) findViewById(redLineId);

			ctv1.setVisibility(View.VISIBLE);
		} else {
			ctv.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");

		// Looked up and resumed here rather than in onCreate, so the mediator is attached each
		// time the screen comes back to the foreground.
		myFeaturesListMediator = (MyFeaturesListMediator) getMediator(MyFeaturesListMediator.class);
		resumeMediator(myFeaturesListMediator);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with resumeMediator in onResume, detaching this activity from the same mediator on
		// each pause.
		clearActivityFromMediator(myFeaturesListMediator);
		LogUtil.d(getScreenName(), "pause called");

	}

	@Override
	public String getScreenName() {
		// Also the session key read in onCreate.
		return "MyFeatureReviewScreen";
	}

	private void appendFeatureRow(TableLayout table, FeatVO feature) {
		appendRow(table, feature.getName(), feature.getPrc());

	}

	/**
	 * Builds a two-column row: an HTML name truncated with an ellipsis in column 0, and a
	 * single-line, right-aligned price in column 1. When the screen width is known, the name is
	 * fixed at that width minus 97, so on a 480-pixel screen the name takes 383 and the price
	 * keeps at least 57. A width of 0 leaves the name unconstrained.
	 */
	private void appendRow(TableLayout table, String featureName, String price) {

		// name
		TextView tv = new TextView(this);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(15);
		tv.setText(Html.fromHtml(featureName));
		int screenWidth = getScreenWidth();
		if (screenWidth != 0) {
			tv.setMinWidth(screenWidth - 97);
			tv.setMaxWidth(screenWidth - 97);
		}

		TableRow row = new TableRow(this);
		row.addView(tv, new TableRow.LayoutParams());

		// price

		TextView tv1 = new TextView(this);
		tv1.setText(price);
		tv1.setSingleLine();
		tv1.setGravity(Gravity.RIGHT);
		tv1.setTextSize(15);
		tv1.setTextColor(Color.BLACK);
		tv1.setPadding(0, 0, 2, 0);
		tv1.setMinWidth(57);
		// Layout params with column index 1 place the price in the second column.
		row.addView(tv1, new TableRow.LayoutParams(1));
		table.addView(row, new TableLayout.LayoutParams());
	}

	private void appendFeatureMsgRow(TableLayout table,
			ScrnMsgInfoVO scrnMsgInfoVO) {

		// A non-empty message list becomes one small red row per message; otherwise an empty,
		// 1-pixel-high, non-focusable view is added in place of messages.
		if (scrnMsgInfoVO != null && scrnMsgInfoVO.getScrnMsg() != null
				&& scrnMsgInfoVO.getScrnMsg().size() != 0) {
			for (String msg : scrnMsgInfoVO.getScrnMsg()) {
				appendMsgRowInRed(table, msg);
			}
		} else {
			TextView tv = new TextView(this);
			tv.setWidth(table.getWidth());
			tv.setTextSize(15);
			tv.setHeight(1);
			tv.setFocusable(false);
			tv.setClickable(false);
			table.addView(tv);
		}

	}

	private void appendMsgRowInRed(TableLayout table, String msg) {
		TextView tv = new TextView(this);
		tv.append(Html.fromHtml(msg));
		tv.setTextColor(Color.RED);
		tv.setTextSize(12);
		table.addView(tv, new TableLayout.LayoutParams());
	}

	private void appendMsgRow(TableLayout table, String msg) {
		TextView tv = new TextView(this);
		tv.append(Html.fromHtml(msg));
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(15);
		table.addView(tv, new TableLayout.LayoutParams());
	}

}
