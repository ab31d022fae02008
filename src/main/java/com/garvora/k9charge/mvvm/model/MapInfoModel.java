package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the stations drawn on the map, a plain list.
 */
public class MapInfoModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    /**
     * Null when the body has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
         * Ints, so a missing count reads 0.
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
        private String address;
        /**
         * Kept as text, never parsed as a number here.
         */
        private String parkingRate;
        /**
         * Distance from the user's actual position, in metres.
         */
        private Integer actualDistance;
        /**
         * Marker kind: 1 has idle ports (a bubble with counts and price), 2 busy, 3 out of service.
         */
        private Integer useStatus;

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
         * Null when no price is set; e.g. 150 fen is 1.50 yuan per kWh.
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
         * Showing the last one needs a non-empty list; null and empty both have none.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Measured from the request point, so it differs from actualDistance whenever that point
         * is not the user's position.
         */
        public Integer getDistance() {
            return distance;
        }

        public int getFavoriteFlag() {
            return favoriteFlag;
        }

        /**
         * Null when absent.
         */
        public List<String> getTags() {
            return tags;
        }

        /**
         * A missing flag reads 0, so the station counts as not open.
         */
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

        public String getParkingRate() {
            return parkingRate;
        }

        /**
         * Integer, so an absent value stays null; e.g. 1500 is 1.5 km.
         */
        public Integer getActualDistance() {
            return actualDistance;
        }

        /**
         * Null, or any value other than 1, 2 and 3, matches none of the marker kinds.
         */
        public Integer getUseStatus() {
            return useStatus;
        }

        public static class ImgsBean implements Serializable {

            private String showURL;

            public String getShowURL() {
                return showURL;
            }
        }
    }
}
