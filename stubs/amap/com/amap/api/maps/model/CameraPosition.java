package com.amap.api.maps.model;

/**
 * Stand-in for AMap's CameraPosition: the point at the map's centre and the zoom level (tilt and
 * bearing are not drawn by the stand-in map).
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
