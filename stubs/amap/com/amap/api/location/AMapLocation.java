package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation: a location fix (an android.location.Location, as the SDK's).
 */
public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a fix that has a position; the stand-in device always has one. */
    public int getErrorCode() {
        // Always 0 in this stub, so a failed fix is never reported; AMap's SDK gives a non-zero
        // code for one.
        return 0;
    }
}
