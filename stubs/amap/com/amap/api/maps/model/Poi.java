package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Poi: a named point given to navigation.
 */
public class Poi {
    private final String name;
    private final LatLng coordinate;

    /**
     * poiId is dropped here; the SDK's Poi keeps it for getPoiId.
     */
    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
    }

    @Override
    public String toString() {
        return name + coordinate;
    }
}
