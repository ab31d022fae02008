package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for one station's details.
 */
public class PlantDetailModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The station's full record: every member of SearchModel's station row, plus address,
     * cityCode, week, the two prices and the current price slot.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String businessHoursStart;
        private String businessHoursEnd;
        /**
         * Reference price per kWh in fen; PreventUtil.whether0 turns it into yuan.
         */
        private Integer chargePrice;
        /**
         * Port totals and idle counts, as ints that read 0 when unset. For example, 3 idle of 8
         * quick ports.
         */
        private int quickNum;
        private int idleQuickNum;
        private int slowNum;
        private int idleSlowNum;
        /**
         * Station pictures; the lists show the last one.
         */
        private List<ImgsBean> imgs;
        /**
         * Distance from the point the request sent, in metres.
         */
        private Integer distance;
        /**
         * 1 when the user has this station among the favourites.
         */
        private int favoriteFlag;
        private List<String> tags;
        /**
         * 2 means the station is open; the lists open its details only then.
         */
        private int closeFlag;
        /**
         * Coordinates arrive as strings, as in the saved addresses.
         */
        private String latitude;
        /**
         * Parse both with care: Double.parseDouble throws on null or on text that is not a number.
         */
        private String longitude;
        private String address;
        private String cityCode;
        /**
         * Opening days shown before the hours.
         */
        private String week;
        private String parkingRate;
        /**
         * Energy price per kWh in fen.
         */
        private Integer price;
        /**
         * Service price per kWh in fen.
         */
        private Integer servicePrice;
        /**
         * Bounds of the price slot in force now.
         */
        private String billingModelStartTime;
        private String billingModelEndTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBusinessHoursStart() {
            return businessHoursStart;
        }

        public String getBusinessHoursEnd() {
            return businessHoursEnd;
        }

        public Integer getChargePrice() {
            return chargePrice;
        }

        public int getQuickNum() {
            return quickNum;
        }

        public int getIdleQuickNum() {
            return idleQuickNum;
        }

        public int getSlowNum() {
            return slowNum;
        }

        public int getIdleSlowNum() {
            return idleSlowNum;
        }

        /**
         * The lists show element size() - 1, which an empty list does not have.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Null when unset. For example, 1500 is 1.5 km.
         */
        public Integer getDistance() {
            return distance;
        }

        /**
         * Any value but 1, including an unset 0, means not a favourite.
         */
        public int getFavoriteFlag() {
            return favoriteFlag;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getCloseFlag() {
            return closeFlag;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getWeek() {
            return week;
        }

        public String getParkingRate() {
            return parkingRate;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getServicePrice() {
            return servicePrice;
        }

        public String getBillingModelStartTime() {
            return billingModelStartTime;
        }

        public String getBillingModelEndTime() {
            return billingModelEndTime;
        }

        /**
         * Each picture carries only its display URL.
         */
        public static class ImgsBean implements Serializable {

            private String showURL;

            public String getShowURL() {
                return showURL;
            }
        }
    }
}
