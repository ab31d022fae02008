package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Stand-in for AMap's RegeocodeAddress: the formatted address, city and city code of a point,
 * and the places within the query's radius, nearest first.
 */
public class RegeocodeAddress {
    /**
     * The SDK's address also gives province, district and township; this one does not.
     */
    private final String formatAddress;
    private final String city;
    private final String cityCode;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String city, String cityCode, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.cityCode = cityCode;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
