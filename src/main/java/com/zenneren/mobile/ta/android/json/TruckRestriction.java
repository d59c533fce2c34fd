/*
 * A point with latitude and longitude, both read by Gson and otherwise unchanged.
 */
package com.zenneren.mobile.ta.android.json;

public class TruckRestriction {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
