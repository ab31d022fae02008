package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's GeocodeSearch: reverse geocoding over the place file (Places). A point's
 * city is the nearest city centre within 60 km; its address is read from the city's nearest
 * place; with the "all" extensions the places within the query's radius come back as PoiItems,
 * nearest first. The result reaches the listener through the main looper, as the SDK's does.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String ALL = "all";
    static final String BASE = "base";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (!MapsInitializer.privacyAccepted(context)) {
            throw new AMapException("privacy terms not agreed");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The lookup runs on the caller's thread and only delivery is posted; the SDK looks up on
        // its own thread.
        RegeocodeResult result = new RegeocodeResult(regeocode(query));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        double lat = query.point.getLatitude(), lng = query.point.getLongitude();
        List<PoiItem> pois = new ArrayList<>();
        if (ALL.equals(query.extensions)) {
            for (Places.City city : Places.cities()) {
                for (Places.Place place : city.places) {
                    double d = Places.distance(lat, lng, place.lat, place.lng);
                    if (d <= query.radius) {
                        pois.add(Places.poiItem(city, place, (int) Math.round(d)));
                    }
                }
            }
            pois.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        Places.City city = Places.cityAt(lat, lng);
        if (city == null) {
            return new RegeocodeAddress("", "", "", pois);
        }
        Places.Place nearest = null;
        for (Places.Place place : city.places) {
            if (nearest == null || Places.distance(lat, lng, place.lat, place.lng) < Places.distance(lat, lng, nearest.lat, nearest.lng)) {
                nearest = place;
            }
        }
        String address = city.province + (city.name.equals(city.province) ? "" : city.name)
                + (nearest == null ? "" : nearest.adName + nearest.address);
        return new RegeocodeAddress(address, city.name, city.cityCode, pois);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
