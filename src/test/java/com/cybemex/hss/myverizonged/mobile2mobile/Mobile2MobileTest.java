/*
 * Goes from home through Plan to Mobile to Mobile Check and checks numbers against the gateway. A
 * nine-digit entry is refused on the device with a dialog. Three valid numbers come back on the
 * result screen in dashed form, each followed by whether it is on the network.
 */
package com.cybemex.hss.myverizonged.mobile2mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mobile2mobile.activity.Mobile2MobileResultScreen;
import com.cybemex.hss.myverizonged.mobile2mobile.activity.Mobile2MobileScreen;
import com.cybemex.hss.myverizonged.myplan.Taps;
import com.cybemex.hss.myverizonged.myplan.activity.MyPlanOptionsScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mobile2MobileTest {

	@Test
	public void checkWhichNumbersAreOnTheNetwork() {
		AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome("2015550101");
		Taps.tap(home, "Plan");
		MyPlanOptionsScreen options = AppDriver.next(home, MyPlanOptionsScreen.class);
		Taps.tap(options, "Mobile to Mobile Check");

		Mobile2MobileScreen check = AppDriver.next(options, Mobile2MobileScreen.class);
		EditText first = (EditText) check.findViewById(R.id.phoneNumber1);
		first.setText("201555010");
		Taps.tap(check, "Check");
		// Nine digits fails the length check before any request is made.
		assertEquals("Please enter a 10-digit mobile number.", AppDriver.dialogMessage());
		// Closes the dialog before the fields are filled in again.
		Taps.tapDialog(R.id.dialogOkButton);

		// Another account's number, a line of this account, and a number of no account.
		first.setText("2015550102");
		((EditText) check.findViewById(R.id.phoneNumber2)).setText("2015550111");
		((EditText) check.findViewById(R.id.phoneNumber3)).setText("2125550143");
		Taps.tap(check, "Check");

		Mobile2MobileResultScreen result = AppDriver.next(check, Mobile2MobileResultScreen.class);
		String shown = AppDriver.text(result.getWindow().getDecorView());
		// Results keep the order of the entry fields, one number and verdict per pair of lines.
		assertTrue(shown, shown.contains("201-555-0102\nMobile to Mobile\n201-555-0111\nMobile to Mobile\n"
				+ "212-555-0143\nNot on our network\n"));
	}
}
