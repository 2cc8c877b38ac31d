package com.cybemex.hss.myverizonged.common.vo;

/**
 * Value Object (VO) holding a geographic position (latitude and longitude in degrees).
 */
public class LocationVO {

    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
