package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap's RegeocodeQuery: a point, the radius in metres within which places are
 * returned (the coordinate system is taken as AMap's), and the extensions ("all" returns places, "base" not).
 */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;
    String extensions = GeocodeSearch.BASE;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }
}
