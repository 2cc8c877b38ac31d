/*
 * Tests ApplicationController.processNavigation from a GeneralMessageScreen. A known action name
 * starts its mapped activity and finishes the caller; an unknown one starts nothing and shows an
 * error dialog. openGeneralMessageScreen parses a minimal message response, caches it under the
 * screen's name and only then builds the activity.
 */
package com.cybemex.hss.myverizonged.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.ParserUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * The response is cached under GeneralMessageScreen before the activity is built, and the
	 * parsed XML gives error code 0, page type message and heading Notice.
	 */
	private GeneralMessageScreen openGeneralMessageScreen() {
		ResponseVO vo = new ResponseVO();
		ParserUtil.parseXmlToResponseVOParser("<R><ErrInfo><errCd>0</errCd></ErrInfo><PageInfo><pageType>message</pageType>"
				+ "<scrnHdg>Notice</scrnHdg></PageInfo></R>", vo);
		ApplicationController.getInstance().cacheData("GeneralMessageScreen", vo);
		return Robolectric.buildActivity(GeneralMessageScreen.class).setup().get();
	}

	@Test
	public void screenActionStartsTheMappedActivity() {
		GeneralMessageScreen screen = openGeneralMessageScreen();
		// LoginScreen is passed as an action name, which the controller maps to the activity of
		// that class.
		ApplicationController.getInstance().processNavigation(screen, "LoginScreen", new Intent());

		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(LoginScreen.class.getName(), started.getComponent().getClassName());
		assertTrue("a FORWARD action finishes the caller", screen.isFinishing());
	}

	@Test
	public void unknownActionShowsTheErrorDialog() {
		GeneralMessageScreen screen = openGeneralMessageScreen();
		ApplicationController.getInstance().processNavigation(screen, "NoSuchAction", new Intent());

		// An unknown action starts no activity and reports through the dialogMessage view of a
		// dialog instead.
		assertNull(shadowOf(screen).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView message = (TextView) dialog.findViewById(R.id.dialogMessage);
		assertTrue(message.getText().toString().startsWith("Cannot process your request"));
	}
}
