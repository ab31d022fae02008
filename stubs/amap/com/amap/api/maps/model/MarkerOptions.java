package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions: where a marker stands, its picture and the point of the
 * picture that stands there (anchor; default bottom centre), its title and visibility.
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    private boolean visible = true;
    private boolean draggable;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** Recorded only: the stand-in map does not drag markers. */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
