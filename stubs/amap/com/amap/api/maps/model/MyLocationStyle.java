package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle: how the map shows the device's position. The stand-in map
 * locates every second (the SDK's default interval) and draws the icon at the fix; the
 * ROTATE_NO_CENTER type leaves the camera where it is; the accuracy circle is not drawn.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private BitmapDescriptor icon;
    private final long interval = 1000;

    /** Only ROTATE_NO_CENTER is asked for, and it is what the stand-in map does. */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }

    public long getInterval() {
        return interval;
    }
}
