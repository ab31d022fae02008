package com.amap.api.services.core;

/**
 * Stand-in for AMap search's AMapException: thrown when a search is built before the user has
 * been shown and agreed to the privacy terms (MapsInitializer); its success code is what the
 * search callbacks report when they succeed.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
