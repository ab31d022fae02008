package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Stand-in for AMap's PoiSearch: finds places of the place file (Places) by keyword (in the name
 * or address), type code (a code ending in 00 or 0000 takes its whole group, "|" separates
 * several), city (name, city code or ad code) and bound (a circle), nearest first to the bound's
 * centre, else to the city's centre; one page of the query's size. The result reaches the
 * listener through the main looper, as the SDK's does.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (!MapsInitializer.privacyAccepted(context)) {
            throw new AMapException("privacy terms not agreed");
        }
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The search runs on the caller's thread and only delivery is posted; the SDK searches on
        // its own thread.
        PoiResult result = new PoiResult(search(query, bound));
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query, SearchBound bound) {
        Places.City only = null;
        if (query.city != null && !query.city.isEmpty()) {
            only = Places.city(query.city);
            if (only == null) {
                return new ArrayList<>();
            }
        }
        // each match with its distance to the centre the results are ordered from
        ArrayList<Object[]> found = new ArrayList<>();
        // Only the named city is searched; the SDK returns places of other cities too unless the
        // query sets a city limit.
        for (Places.City city : Places.cities()) {
            if (only != null && city != only) {
                continue;
            }
            for (Places.Place place : city.places) {
                if (!matchesKeyword(place, query.keyword) || !matchesType(place, query.type)) {
                    continue;
                }
                double d = 0;
                if (bound != null) {
                    d = Places.distance(bound.center.getLatitude(), bound.center.getLongitude(), place.lat, place.lng);
                    if (d > bound.radius) {
                        continue;
                    }
                } else if (only != null) {
                    d = Places.distance(only.lat, only.lng, place.lat, place.lng);
                }
                found.add(new Object[]{city, place, d});
            }
        }
        found.sort(Comparator.comparingDouble(o -> (double) o[2]));
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, query.pageNum - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            Object[] o = found.get(i);
            // the SDK reports a distance only for searches around a centre
            page.add(Places.poiItem((Places.City) o[0], (Places.Place) o[1], bound != null ? (int) Math.round((double) o[2]) : -1));
        }
        return page;
    }

    private static boolean matchesKeyword(Places.Place place, String keyword) {
        return keyword == null || keyword.isEmpty() || place.title.contains(keyword) || place.address.contains(keyword);
    }

    private static boolean matchesType(Places.Place place, String types) {
        if (types == null || types.isEmpty()) {
            return true;
        }
        for (String type : types.split("\\|")) {
            String group = type.trim();
            while (group.endsWith("00")) {
                group = group.substring(0, group.length() - 2);
            }
            if (place.type.startsWith(group)) {
                return true;
            }
        }
        return false;
    }

    /** Stand-in for PoiSearch.Query: keyword, type code, city and paging (pages count from 1; 0 is the first). */
    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageNum = 1;
        int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        /** The place file has no sub-places: nothing changes. */
        public void requireSubPois(boolean requireSubPois) {
        }

        /** The place file holds every detail: nothing changes. */
        public void setExtensions(String extensions) {
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** Stand-in for PoiSearch.SearchBound: a circle of the given radius in metres. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
