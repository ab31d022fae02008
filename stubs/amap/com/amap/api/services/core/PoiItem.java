package com.amap.api.services.core;

/**
 * Stand-in for AMap search's PoiItem: one named place of the place file, as reverse geocoding
 * and place search return it.
 */
public class PoiItem {
    private final String title;
    private final LatLonPoint latLonPoint;
    private final String snippet;
    private final String adName;
    private final String adCode;
    private final String cityName;
    private final String cityCode;
    private final String provinceCode;
    private final int distance;

    public PoiItem(String title, LatLonPoint latLonPoint, String snippet, String adName, String adCode,
                   String cityName, String cityCode, String provinceCode, int distance) {
        this.title = title;
        this.latLonPoint = latLonPoint;
        this.snippet = snippet;
        this.adName = adName;
        this.adCode = adCode;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.provinceCode = provinceCode;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    /** The district's name. */
    public String getAdName() {
        return adName;
    }

    /** The district's code. */
    public String getAdCode() {
        return adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /** Metres from the centre of the search, -1 when it had none. */
    public int getDistance() {
        return distance;
    }
}
