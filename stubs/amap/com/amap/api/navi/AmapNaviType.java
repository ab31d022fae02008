package com.amap.api.navi;

/**
 * Stand-in for AMap navigation's AmapNaviType: the way of travel of a route.
 */
public enum AmapNaviType {
    /**
     * Only DRIVER here; the SDK's type also has WALK and RIDE.
     */
    DRIVER
}
