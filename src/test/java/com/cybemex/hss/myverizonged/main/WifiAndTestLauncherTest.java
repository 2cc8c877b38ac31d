/*
 * Covers two ways into the app that do not start at the splash screen. With Wi-Fi as the active
 * network, the launcher activity opens WifiLoginScreen. There a blank password is refused on the
 * device, while a user ID and password go on to the gateway; a wrong pair ends on the splash
 * screen with the server's message. The test launcher EnterMdnTestScreen must be listed as a
 * launcher entry. It starts the app for a typed number against the server picked in its spinner,
 * and the pick decides the gateway path prefix.
 */
package com.cybemex.hss.myverizonged.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.WifiLoginScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.main.activity.EnterMdnTestScreen;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import gateway.Gateway;

/** Sign-in over Wi-Fi, and the test launcher. */
@RunWith(RobolectricTestRunner.class)
public class WifiAndTestLauncherTest {

	private Gateway gateway;

	@Before
	public void setUp() {
		gateway = AppDriver.gateway();
	}

	/**
	 * A connected Wi-Fi network as the active one is what sends WidgetMainActivity to
	 * WifiLoginScreen.
	 */
	private WifiLoginScreen wifiLogin() {
		AppDriver.setMdn("2015550101");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WidgetMainActivity launcher = Robolectric.buildActivity(WidgetMainActivity.class).setup().get();
		return AppDriver.next(launcher, WifiLoginScreen.class);
	}

	private static void signIn(WifiLoginScreen screen, String userId, String password) {
		((EditText) screen.findViewById(R.id.wifi_login_username)).setText(userId);
		((EditText) screen.findViewById(R.id.wifi_login_password)).setText(password);
		screen.findViewById(R.id.wifi_login_continuebtn).performClick();
	}

	@Test
	public void wifiSignInChecksThePasswordAtTheServer() {
		WifiLoginScreen screen = wifiLogin();
		// A single space counts as no password: the check happens on the device and names the
		// Password field.
		signIn(screen, "normaluser", " ");
		assertTrue(AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains("Please enter all required information: Password"));

		// Clears the dialog list so the server's message, not the earlier one, is read next.
		ShadowDialog.reset();
		signIn(screen, "normaluser", "wrong0000");
		// A wrong password still goes on to the splash screen, which asks the gateway and shows
		// its rejection.
		AppDriver.next(screen, SplashScreen.class);
		assertEquals("The User ID or Password you entered is incorrect. Please try again.", AppDriver.dialogMessage().trim());

		// A new login screen for the right password, since the failed attempt left the splash
		// screen in front.
		screen = wifiLogin();
		signIn(screen, "normaluser", "Passw0rd1");
		HomeScreen home = AppDriver.next(AppDriver.next(screen, SplashScreen.class), HomeScreen.class);
		// The user ID typed on the Wi-Fi screen is what reaches the gateway in upgradecheck.
		assertEquals("normaluser", gateway.lastParams("upgradecheck").get("userId"));
		assertTrue(AppDriver.text(home.getWindow().getDecorView()).contains("USAGE OVERVIEW"));
	}

	@Test
	public void testLauncherStartsTheAppForTheTypedNumberOnThePickedServer() {
		AppDriver.setMdn("2015550101");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		List<String> entries = new ArrayList<>();
		// Collects every activity that answers the launcher intent; the test screen has to be
		// among them.
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
			entries.add(entry.activityInfo.name);
		}
		assertTrue(entries.toString(), entries.contains(EnterMdnTestScreen.class.getName()));
		EnterMdnTestScreen screen = Robolectric.buildActivity(EnterMdnTestScreen.class, launch).setup().get();
		((EditText) screen.findViewById(R.id.EnterMdnTestScreen_Mdn)).setText("2015550102");
		((Spinner) screen.findViewById(R.id.EnterMdnTestScreen_Server)).setSelection(5);
		// Runs pending main-looper work so the spinner's selection takes effect before the launch
		// click.
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.EnterMdnTestScreen_LaunchButton).performClick();

		HomeScreen home = AppDriver.next(AppDriver.next(screen, SplashScreen.class), HomeScreen.class);
		assertEquals("2015550102", gateway.lastParams("upgradecheck").get("mdn"));
		// Spinner index 5 is the server whose path puts /sit02 before the gateway path.
		assertEquals("/sit02" + Gateway.GATEWAY_PATH, gateway.lastPath());
		String usage = AppDriver.text(home.getWindow().getDecorView());
		// 402 and /450 are the usage of the typed account, 2015550102, not of the number set on
		// the device.
		assertTrue(usage, usage.contains("402") && usage.contains("/450"));
	}
}
