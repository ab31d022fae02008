package com.garvora.k9charge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the station recommended near the user; data is null when there is none. The view
 * model reads data as a public field.
 */
public class RecommendBean implements Serializable {

    public String resCode;
    public String resMsg;
    /**
     * success and resCode report the call's outcome.
     */
    public boolean success;
    public String tracerId;
    public DataBean data;

    /**
     * Every nested type is Serializable as well. A field of a non-serializable type would make
     * serializing the whole envelope fail.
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
         * Fast and slow port totals, each followed by its idle count.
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
        private String longitude;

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

        /**
         * This can be null; unboxing it straight into an int throws NullPointerException.
         */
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
         * Check for null and empty before taking the last element that the lists show.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * This can be null, like chargePrice.
         */
        public Integer getDistance() {
            return distance;
        }

        public int getFavoriteFlag() {
            return favoriteFlag;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getCloseFlag() {
            return closeFlag;
        }

        /**
         * The value is text, so callers parse it before using it as a number.
         */
        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public static class ImgsBean implements Serializable {

            private String showURL;

            public String getShowURL() {
                return showURL;
            }
        }
    }
}
