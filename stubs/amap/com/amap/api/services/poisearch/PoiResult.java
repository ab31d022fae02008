package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stand-in for AMap's PoiResult: one page of the places a search found.
 */
public class PoiResult {
    /**
     * No getPageCount or getQuery, unlike the SDK's PoiResult.
     */
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
