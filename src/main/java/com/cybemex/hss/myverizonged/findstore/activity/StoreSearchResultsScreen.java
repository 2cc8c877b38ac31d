/*
 * Lists the stores returned by a search, reading the response cached under this screen's name.
 * onCreate adds one HTML row per location and, if the legend has a name, a legend row, then sets
 * up the menu buttons. The rows call FindStoreMediator, which onResume looks up.
 * StoreDetailsScreen reads the same cached response and location list, so the index a row passes
 * is the one that screen looks up.
 */
package com.cybemex.hss.myverizonged.findstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.findstore.mediator.FindStoreMediator;
import com.cybemex.hss.myverizonged.findstore.vo.FindStrSrchZipRespVO;
import com.cybemex.hss.myverizonged.findstore.vo.LctnVO;

/**
 * Stores found by a search: one row per store (name, address, distance) that opens its details,
 * then a row with the legend of the results.
 */
public class StoreSearchResultsScreen extends BaseAdapterActivity {

	private FindStoreMediator findStoreMediator;

	// VO reference for this activity
	public FindStrSrchZipRespVO findStrSrchZipRespVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.storesearchresultsscreen);

			// The session key is the same string that getScreenName returns.
			findStrSrchZipRespVO = (FindStrSrchZipRespVO) ApplicationController.getInstance().getSessionData("StoreSearchResultsScreen");
			addHeading(findStrSrchZipRespVO);

			TextView subheading = (TextView) findViewById(R.id.storesearchresults_subheading);
			subheading.setText(findStrSrchZipRespVO.getPageInfo().getScrnSbHdg());

			LinearLayout storeList = (LinearLayout) findViewById(R.id.storelist);
			for (int i = 0; i < findStrSrchZipRespVO.getLctns().getLctn().size(); i++) {
				LctnVO lctnVO = findStrSrchZipRespVO.getLctns().getLctn().get(i);
				// Copied to a final local so each row's listener keeps its own index. The loop
				// variable cannot be captured.
				final int position = i;
				// The row text is HTML: the store name in bold, then address, city line and
				// distance on separate lines through <br/>.
				new CustomBigListItem(this, "<b>" + lctnVO.getStrNm() + "</b><br/>" + lctnVO.getStrAddr1() + "<br/>"
						+ lctnVO.getStrCtyStZip() + "<br/>" + lctnVO.getStrDst(), R.drawable.list_arrow, storeList) {
					@Override
					public void onClick(View v) {
						// Passes the row's index in the location list. StoreDetailsScreen uses
						// that index to pick the same store from the cached response.
						findStoreMediator.executeStoreDetailsAction(position);
					}
				};
			}

			// The legend row is added only when the legend has a name. Otherwise only the store
			// rows appear.
			if (findStrSrchZipRespVO.getLgnd().getNm() != null) {
				new CustomBigListItem(this, findStrSrchZipRespVO.getLgnd().getNm(), R.drawable.list_arrow, storeList) {
					@Override
					public void onClick(View v) {
						findStoreMediator.executeShowMsgAction();
					}
				};
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			// Setup failures, such as a missing cached response, are logged and reported with an
			// error dialog.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		findStoreMediator = (FindStoreMediator) getMediator(FindStoreMediator.class);
		resumeMediator(findStoreMediator);
	}

	@Override
	public String getScreenName() {
		return "StoreSearchResultsScreen";
	}
}
