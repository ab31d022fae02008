package com.garvora.k9charge.bean;

import java.util.List;

/**
 * Request body for the stations drawn on the map.
 */
public class MapInfoBean {

    /**
     * Radius in metres; null means no limit.
     */
    private Integer distance;
    /**
     * The city of the located point.
     */
    private String cityCode;
    /**
     * Carries the located POI's province code.
     */
    private String countryCode;
    /**
     * The located point, as text.
     */
    private String latitude;
    /**
     * Paired with latitude; both are text, so the caller formats the numbers.
     */
    private String longitude;
    /**
     * The point the user is at or picked, as text.
     */
    private String actualLatitude;
    /**
     * Paired with actualLatitude; it can differ from the located point when the user picked
     * another place.
     */
    private String actualLongitude;
    /**
     * Stays null unless set.
     */
    private ChargeStationTagsParamBean chargeStationTagsParam;

    /**
     * Only null means no limit, so leave it null rather than 0 when there is no radius.
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setActualLatitude(String actualLatitude) {
        this.actualLatitude = actualLatitude;
    }

    public void setActualLongitude(String actualLongitude) {
        this.actualLongitude = actualLongitude;
    }

    public void setChargeStationTagsParam(ChargeStationTagsParamBean chargeStationTagsParam) {
        this.chargeStationTagsParam = chargeStationTagsParam;
    }

    public static class ChargeStationTagsParamBean {

        /**
         * Chosen tag ids.
         */
        private List<String> tags;
        /**
         * Power bounds in kW; null sends no bound.
         */
        private Integer maxPower;
        /**
         * Lower power bound in kW; null leaves that side open.
         */
        private Integer minPower;

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setMaxPower(Integer maxPower) {
            this.maxPower = maxPower;
        }

        public void setMinPower(Integer minPower) {
            this.minPower = minPower;
        }
    }
}
