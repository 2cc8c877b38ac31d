/*
 * Shows one store from the search results. onCreate reads the results response cached under the
 * results screen's name and picks the store by the position extra. It then adds text lines through
 * addText and addHours, followed by a Show on Map row. The map row and menu buttons act through
 * FindStoreMediator, which is looked up in onResume. This screen requests nothing itself, so it
 * needs the results response to still be in the session.
 */
package com.cybemex.hss.myverizonged.findstore.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import com.cybemex.hss.myverizonged.findstore.vo.ScrnMsgInfoVO;

/**
 * One store of the search results (the intent carries its position): name, address, distance,
 * phone, store hours and technician hours, and a row that shows the address on the map.
 */
public class StoreDetailsScreen extends BaseAdapterActivity {

	private FindStoreMediator findStoreMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.storedetailsscreen);

			// The key is the results screen's name, not this screen's, because the store comes
			// from the list that screen shows. Without that data, the next dereference throws into
			// the catch.
			FindStrSrchZipRespVO findStrSrchZipRespVO = (FindStrSrchZipRespVO) ApplicationController.getInstance()
					.getSessionData("StoreSearchResultsScreen");
			addHeading(getString(R.string.viewStoreDetailsScreen));
			// The position defaults to 0 when the extra is absent. It indexes the same list the
			// results screen iterated, so row i there opens store i here. An out-of-range position
			// throws and is caught below.
			final LctnVO lctnVO = findStrSrchZipRespVO.getLctns().getLctn()
					.get(getIntent().getIntExtra(FindStoreMediator.STORE_POSITION, 0));

			LinearLayout storeLayout = (LinearLayout) findViewById(R.id.storelayout);
			// addText skips null values, so a missing second address line or phone number adds no
			// empty line.
			addText(storeLayout, "<b>" + lctnVO.getStrNm() + "</b>");
			addText(storeLayout, lctnVO.getStrAddr1());
			addText(storeLayout, lctnVO.getStrAddr2());
			addText(storeLayout, lctnVO.getStrCtyStZip());
			addText(storeLayout, lctnVO.getStrDst());
			addText(storeLayout, lctnVO.getDspPhNo());

			LinearLayout storeHours = (LinearLayout) findViewById(R.id.storehours);
			addHours(storeHours, lctnVO.getStrHrs().getNm(), lctnVO.getStrHrs().getScrnMsgInfo());

			LinearLayout techHours = (LinearLayout) findViewById(R.id.techhours);
			addHours(techHours, lctnVO.getTechHrs().getNm(), lctnVO.getTechHrs().getScrnMsgInfo());
			// The holiday technician hours follow the technician hours block in the same layout.
			addText(techHours, lctnVO.getHldyTechHrs());

			new CustomBigListItem(this, "Show on Map", R.drawable.list_arrow, storeLayout) {
				@Override
				public void onClick(View v) {
					// Sends one string built from the first address line and the combined city,
					// state and ZIP line, separated by a comma. The second address line is not
					// included.
					findStoreMediator.executeMapAction(lctnVO.getStrAddr1() + ", " + lctnVO.getStrCtyStZip());
				}
			};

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

	/**
	 * A bold heading, then one line per message.
	 */
	private void addHours(LinearLayout layout, String name, ScrnMsgInfoVO scrnMsgInfoVO) {
		// The heading is optional. The message list is not: scrnMsgInfoVO must be non-null, or the
		// loop throws.
		if (name != null) {
			addText(layout, "<b>" + name + "</b>");
		}
		for (String line : scrnMsgInfoVO.getScrnMsg()) {
			addText(layout, line);
		}
	}

	/**
	 * Adds one line of (HTML) text; a missing value adds nothing.
	 */
	private void addText(LinearLayout layout, String text) {
		if (text == null) {
			return;
		}
		// Each line becomes its own TextView with black 15sp text, since setTextSize(float) uses
		// scaled pixels.
		TextView textView = new TextView(this);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(15);
		// Html.fromHtml interprets the markup, so the "<b>" wrappers added by callers show as
		// bold.
		textView.setText(Html.fromHtml(text));
		layout.addView(textView);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The map row's listener reads this field, so the mediator is looked up again on every
		// resume.
		findStoreMediator = (FindStoreMediator) getMediator(FindStoreMediator.class);
		resumeMediator(findStoreMediator);
	}

	@Override
	public String getScreenName() {
		return "StoreDetailsScreen";
	}
}
