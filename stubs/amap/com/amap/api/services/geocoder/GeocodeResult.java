package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's GeocodeResult (forward geocoding). The app starts no forward geocoding, so
 * none is ever delivered.
 */
public class GeocodeResult {
}
