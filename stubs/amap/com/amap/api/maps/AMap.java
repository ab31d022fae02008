/*
 * Unlike the AMap SDK's map, which loads and draws map tiles, this stub paints one flat colour
 * under its markers and location dot, and it moves the camera without animation.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's AMap, the map behind a MapView: keeps the camera (at first the place file's
 * first city, zoom 10), the markers, the my-location style and the listeners, and calls them as
 * the SDK does, through the main looper: map loaded once the view is created, camera change and
 * change finished after animateCamera, a touch for each touch event, a marker click on a tap on a
 * marker, else a map click; with my location on, a fix of the stand-in device (see
 * AMapLocationClient) at the style's interval while the view is resumed, drawn and passed to the
 * my-location listener.
 */
public class AMap {
    private static final int TAP_SLOP = 20;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private CameraPosition camera;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean resumed = true;
    private Location myLocation;
    private float downX, downY;

    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            myLocation = AMapLocationClient.currentFix();
            view.invalidate();
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(myLocation);
            }
            handler.postDelayed(this, myLocationStyle.getInterval());
        }
    };

    AMap(MapView view) {
        this.view = view;
        Places.City first = Places.cities().get(0);
        camera = new CameraPosition(new LatLng(first.lat, first.lng), 10, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // The SDK moves the camera over a duration. Here the camera jumps in one posted step, with
        // exactly one onCameraChange before onCameraChangeFinish.
        handler.post(() -> {
            camera = update.position;
            view.invalidate();
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled != myLocationEnabled) {
            myLocationEnabled = enabled;
            locating();
        }
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    void created() {
        handler.post(() -> {
            if (mapLoadedListener != null) {
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        locating();
    }

    private void locating() {
        handler.removeCallbacks(locate);
        if (resumed && myLocationEnabled) {
            handler.post(locate);
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xEF, 0xE3));
        Projection projection = getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Marker marker : markers) {
            Point at = marker.getScreenPosition(projection);
            MarkerOptions options = marker.getOptions();
            if (at == null || !options.isVisible()) {
                continue;
            }
            if (options.getIcon() == null) {
                paint.setColor(Color.RED);
                canvas.drawCircle(at.x, at.y - 12, 12, paint);
            } else {
                Bitmap icon = options.getIcon().getBitmap();
                canvas.drawBitmap(icon, at.x - options.getAnchorU() * icon.getWidth(), at.y - options.getAnchorV() * icon.getHeight(), null);
            }
        }
        if (myLocationEnabled && myLocation != null) {
            Point at = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            if (myLocationStyle.getMyLocationIcon() == null) {
                paint.setColor(Color.BLUE);
                canvas.drawCircle(at.x, at.y, 10, paint);
            } else {
                Bitmap icon = myLocationStyle.getMyLocationIcon().getBitmap();
                canvas.drawBitmap(icon, at.x - icon.getWidth() / 2f, at.y - icon.getHeight() / 2f, null);
            }
        }
    }

    void touch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < TAP_SLOP && Math.abs(event.getY() - downY) < TAP_SLOP) {
            tap((int) event.getX(), (int) event.getY());
        }
    }

    /** A tap goes to the topmost marker whose picture it hits, else to the map. */
    private void tap(int x, int y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point at = marker.getScreenPosition(projection);
            MarkerOptions options = marker.getOptions();
            if (at == null || !options.isVisible()) {
                continue;
            }
            int w = options.getIcon() == null ? 24 : options.getIcon().getBitmap().getWidth();
            int h = options.getIcon() == null ? 24 : options.getIcon().getBitmap().getHeight();
            float left = at.x - options.getAnchorU() * w, top = at.y - options.getAnchorV() * h;
            if (x >= left && x < left + w && y >= top && y < top + h) {
                if (markerClickListener != null) {
                    // The boolean returned by onMarkerClick is ignored in this stub; in the SDK,
                    // returning false lets the map go on with its default marker handling, such as
                    // showing the info window.
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        LatLng point = projection.fromScreenLocation(new Point(x, y));
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            listener.onMapClick(point);
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }
}
