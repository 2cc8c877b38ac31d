/*
 * Shows the result page after an address change. The AddressResponseVO is read from the
 * ApplicationController singleton's session data under this screen's name. The page fills a
 * heading and subheading, joins every screen message into one TextView, and sets the Back and Main
 * Menu buttons. It has no actions of its own, so onResume only logs.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.profile.vo.AddressResponseVO;

public class AddressChangeSuccessScreen extends BaseAdapterActivity {


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			LogUtil.d(getScreenName(), " onCreate..........");
			super.onCreate(savedInstanceState);
			setContentView(R.layout.addresschangesuccessscreen);

			// The session key matches getScreenName(). Null data or null page info leaves the bare
			// layout and no menu buttons.
			final AddressResponseVO addressChangeResponseVO = (AddressResponseVO) ApplicationController
					.getInstance().getSessionData(
							"AddressChangeSuccessScreen");
			if (addressChangeResponseVO != null
					&& addressChangeResponseVO.getPageInfo() != null) {
				addHeading(addressChangeResponseVO.getPageInfo()
						.getScrnHdg());
				final TextView subheading = (TextView) findViewById(R.id.myserviceaddresschangesuccess_subheading);
				subheading.setText(addressChangeResponseVO.getPageInfo()
						.getScrnSbHdg());

				final TextView message = (TextView) findViewById(R.id.myserviceaddresschangesuccess_txt);
				// Neither getScrnMsgInfo() nor the message list is null-checked, so a null there
				// ends in the catch block's error dialog. An empty list adds no text.
				final int size = addressChangeResponseVO.getPageInfo()
						.getScrnMsgInfo().getScrnMsg().size();
				for (int i = 0; i < size; i++) {
					message.append((CharSequence) addressChangeResponseVO
							.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i));
					// Separators go only between messages: three messages get two "<br/><br/>"
					// breaks, and Html.fromHtml turns each into line breaks, with none after the
					// last message.
					if (i != size - 1) {
						message.append(Html.fromHtml("<br/><br/>"));
					}
				}

				setMenuButton1Text("Back");
				addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
				setMenuButton2Text("Main Menu");
				addMainMenuBtnOnClick(R.id.menulayout_btn2);
				hideMenuButton3();

			}
		} catch (final Exception e) {
			// Any failure during setup is logged and answered with the generic error dialog, and
			// the screen stays open.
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

	}

	@Override
	public String getScreenName() {

		return "AddressChangeSuccessScreen";
	}

}
