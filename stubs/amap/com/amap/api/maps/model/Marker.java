package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

/**
 * Stand-in for AMap's Marker: a marker on the map (AMap.addMarker), drawn by the MapView at its
 * position, or at fixed pixels once setPositionByPixels is called.
 */
public class Marker {
    private final MarkerOptions options;
    private final Runnable redraw;
    private Point pixels;

    /** Made by AMap.addMarker; redraw asks the map view to draw again. */
    public Marker(MarkerOptions options, Runnable redraw) {
        this.options = options;
        this.redraw = redraw;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setDraggable(boolean draggable) {
        options.draggable(draggable);
    }

    /** Pins the marker to these pixels of the map view: it no longer follows the map. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        redraw.run();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    /** Where the marker stands on the map view, or null if it has no place yet. */
    public Point getScreenPosition(Projection projection) {
        if (pixels != null) {
            return pixels;
        }
        return options.getPosition() == null ? null : projection.toScreenLocation(options.getPosition());
    }
}
