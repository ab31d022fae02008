package com.amap.api.navi;

/**
 * Stand-in for AMap navigation's INaviInfoCallback, the optional listener of the navigation
 * page; the app passes none and no navigation runs here, so it has no calls.
 */
public interface INaviInfoCallback {
}
