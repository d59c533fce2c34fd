/*
 * One port's position, read from lat and lng keys, not latitude/longitude.
 */
package com.zenneren.mobile.ta.android.json;

public class BorderWaitTimePort {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
