package com.amap.api.navi;

/**
 * Stand-in for AMap navigation's AmapPageType: which page the navigation component opens.
 */
public enum AmapPageType {
    /**
     * Only ROUTE here; the SDK's type also has NAVI.
     */
    ROUTE
}
