package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/**
 * Stand-in for AMap navigation's AmapNaviParams: the route asked for (start, way points, end,
 * way of travel, page); toString gives it as AmapNaviPage logs it.
 */
public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;
    private final AmapPageType pageType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    @Override
    public String toString() {
        return naviType + " " + pageType + ": " + start + " -> " + (ways == null ? "" : ways + " -> ") + end;
    }
}
