// Stand-in for the Google Maps add-on's Projection: turns a GeoPoint into view pixels (Web Mercator
// around the map's centre at its zoom level).
package com.google.android.maps;

import android.graphics.Point;

public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		GeoPoint center = mapView.getMapCenter();
		double scale = 256 * Math.pow(2, mapView.getZoomLevel());
		out.x = (int) Math.round((worldX(in) - worldX(center)) * scale) + mapView.getWidth() / 2;
		out.y = (int) Math.round((worldY(in) - worldY(center)) * scale) + mapView.getHeight() / 2;
		return out;
	}

	private static double worldX(GeoPoint p) {
		return (p.getLongitudeE6() / 1E6 + 180) / 360;
	}

	private static double worldY(GeoPoint p) {
		double sin = Math.sin(Math.toRadians(p.getLatitudeE6() / 1E6));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}
}
