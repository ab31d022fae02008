package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings: the stand-in map draws neither zoom buttons nor a locate
 * button, so turning them off changes nothing.
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
