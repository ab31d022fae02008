package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for a station's prices by time band.
 */
public class PriceDetailsModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One band, from startTime to endTime, with its type and prices.
     */
    public static class DataBean implements Serializable {

        private String startTime;
        private String endTime;
        /**
         * 1 to 4: peak-most, peak, flat and valley.
         */
        private int billingType;
        /**
         * 1 marks the band in force now.
         */
        private int activeStatus;
        /**
         * Prices per kWh in fen; chargePrice is price plus servicePrice.
         */
        private Integer price;
        private Integer servicePrice;
        /**
         * For example, price 80 and servicePrice 40 give chargePrice 120, shown as 1.20 yuan per
         * kWh.
         */
        private Integer chargePrice;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getBillingType() {
            return billingType;
        }

        /**
         * Any value but 1, including an unset 0, marks a band not in force.
         */
        public int getActiveStatus() {
            return activeStatus;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getServicePrice() {
            return servicePrice;
        }

        public Integer getChargePrice() {
            return chargePrice;
        }
    }
}
