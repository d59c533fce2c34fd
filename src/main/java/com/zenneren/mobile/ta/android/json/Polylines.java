/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.zenneren.mobile.ta.android.json;

public class Polylines {
}
