/*
 * Holds the ports Gson reads from the JSON object's port array.
 */
package com.zenneren.mobile.ta.android.json;

import java.util.ArrayList;

public class BorderWaitTime {
    private ArrayList<BorderWaitTimePort> port;

    public ArrayList<BorderWaitTimePort> getPort() {
        return port;
    }
}
