package com.cybemex.hss.myverizonged.common.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

import java.util.List;

/**
 * This class displays the MapView based on the address passed in the intent.
 * It initializes the controller with the corresponding latitude and
 * longitude. Also, it provides an Options menu with two options i.e.,
 * Satellite view and Street view.
 * 
 */
public class ShowLocationMapScreen extends MapActivity {

	/**
	 * Log TAG
	 */
	public static final String TAG = "ShowLocationMapScreen";

	/**
	 * Saved instance state flag
	 */
	private static final String SATELLITE_FLAG = "satelliteFlag";

	/**
	 * Option menu items
	 */
	public static final int SATELLITE_MENU_ID = Menu.FIRST;
	/**
	 * Options menu item ids. They must stay distinct because onOptionsItemSelected switches on
	 * them.
	 */
	public static final int STREET_MENU_ID = Menu.FIRST + 1;

	/**
	 * Geocoder
	 */
	private Geocoder geocoder;

	/**
	 * GeoPoint
	 */
	public GeoPoint p;

	/**
	 * MapView
	 */
	private MapView locationMapView;

	/**
	 * Double attributes
	 */
	private double latitude;
	private double longitude;

	/**
	 * VIEW FLAG attribute
	 */
	private boolean satelliteViewFlag;

	/**
	 * onCreate() is created when new instance of this screen is launched for
	 * the first time.
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.locationmapscreen);
			locationMapView = (MapView) findViewById(R.id.locationmapview);
			locationMapView.setBuiltInZoomControls(true);

			// The satellite choice survives recreation through the saved bundle. A fresh launch
			// starts in street view.
			if (savedInstanceState != null) {
				satelliteViewFlag = savedInstanceState
						.getBoolean(SATELLITE_FLAG);
			} else {
				satelliteViewFlag = false;
			}

			locationMapView.setSatellite(satelliteViewFlag);

			geocoder = new Geocoder(ShowLocationMapScreen.this);

			// The address is read from a CharSequence extra keyed by this package name plus
			// ".ShowLocationMap", so callers must use the same key.
			String address = (String) getIntent()
					.getCharSequenceExtra(
							"com.cybemex.hss.myverizonged.common.activity"
									+ ".ShowLocationMap");

			LogUtil.d(TAG, "Address=" + address + " satelliteViewFlag="
					+ satelliteViewFlag);

			// The lookup runs synchronously and asks for at most one match. Geocoder throws
			// IOException when the service fails, and the catch below turns that into an error
			// dialog.
			List<Address> foundAdresses = geocoder.getFromLocationName(address,
					1);

			// If the size is zero, no address matches are found
			if (foundAdresses.size() == 0) {

				DialogUtil
						.showErrorDialog(ShowLocationMapScreen.this,
								"No address found.");
			} else {

				// With a maximum of one result, the loop runs at most once. The coordinates of the
				// last entry are the ones used.
				for (int i = 0; i < foundAdresses.size(); ++i) {

					Address x = foundAdresses.get(i);
					latitude = x.getLatitude();
					longitude = x.getLongitude();
					LogUtil.d(TAG, "latitude=" + latitude + " longitude="
							+ longitude);
					LogUtil.d(TAG, "latitude*1E6=" + latitude * 1E6
							+ " longitude*1E6=" + longitude * 1E6);
				}

				// GeoPoint takes microdegrees, so degrees are scaled by 1E6. For example, 40.7128
				// becomes 40712800.
				navigateToLocation(latitude * 1E6, longitude * 1E6);
			}

		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(ShowLocationMapScreen.this,
					"Error ocurred while communicating with server.");
		}
	}

	/**
	 * This method saves the state when it needs to
	 * 
	 * @param bundle
	 */
	public void onSaveInstanceState(Bundle bundle) {
		// Only the satellite flag is stored. On recreation, the address is read from the intent
		// and geocoded again.
		super.onSaveInstanceState(bundle);
		bundle.putBoolean(SATELLITE_FLAG, satelliteViewFlag);
	}

	/**
	 * This method moves the map to the given location and marks it
	 * 
	 * @param double latitude for which you want to navigate, double longitude
	 *        for which you need to navigate (both in microdegrees)
	 * 
	 */
	public void navigateToLocation(double latitude, double longitude) {

		// The int cast truncates toward zero and drops fractions of a microdegree.
		p = new GeoPoint((int) latitude, (int) longitude);

		locationMapView.displayZoomControls(true);

		MapController mapController = locationMapView.getController();

		mapController.animateTo(p);
		mapController.setZoom(17);

		MapOverlay mapOverlay = new MapOverlay();
		List<Overlay> listOfOverlays = locationMapView.getOverlays();
		// Existing overlays are removed, so only one marker is shown even if this method is called
		// again.
		listOfOverlays.clear();

		listOfOverlays.add(mapOverlay);

		locationMapView.invalidate();
	}

	/**
	 * This method creates the options menu with the satellite and street
	 * view items
	 * 
	 * @param menu
	 * @return true
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(0, SATELLITE_MENU_ID, 0, "Satellite View");
		menu.add(0, STREET_MENU_ID, 0, "Street View");

		return true;
	}

	/**
	 * This method is invoked when menu item is selected
	 * 
	 * @param menuItem
	 * @return true
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
		case SATELLITE_MENU_ID:
			locationMapView.setSatellite(true);
			satelliteViewFlag = true;
			return true;

		case STREET_MENU_ID:
			locationMapView.setSatellite(false);
			satelliteViewFlag = false;
			return true;

		default:
			// Unknown menu items are also reported as handled.
			return true;
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Draws the marker at the outer activity's point p. navigateToLocation sets p before it adds
	 * this overlay.
	 */
	class MapOverlay extends Overlay {

		@Override
		public boolean draw(Canvas canvas, MapView mapView, boolean shadow,
				long when) {

			super.draw(canvas, mapView, shadow);

			// ---translate the GeoPoint to screen pixels---
			Point screenPts = new Point();

			// The point is projected on every draw, so the marker follows panning and zooming.
			mapView.getProjection().toPixels(p, screenPts);

			// The marker bitmap is decoded again on each draw call.
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.red_marker_a);

			canvas.drawBitmap(bmp, screenPts.x, screenPts.y - 34, null);

			return true;
		}
	}
}
