/*
 * Carries the answer for a single charge order: the envelope's data holds one DataBean, and
 * callers reach it only through getData. The DataBean has getters and no setters, so code using it
 * reads the order as it arrived.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope for one charge order.
 */
public class OrderDetailsModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    /**
     * A single object, not a list; it stays null unless the response fills it, so readers check
     * getData before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read by the charging and order info screens; the members follow the order info layout.
     */
    public static class DataBean implements Serializable {

        private String orderId;
        private String stationName;
        private String address;
        /**
         * Code of the port charged at.
         */
        private String portCode;
        /**
         * Same codes as OrderModel.
         */
        private int orderStatus;
        /**
         * A plain int like orderStatus, so a missing value reads as 0, never null.
         */
        private int chargeStatus;
        /**
         * Times stay strings exactly as sent; nothing here parses them.
         */
        private String orderTime;
        private String endTime;
        /**
         * Charging time in minutes.
         */
        private Integer allTime;
        /**
         * Energy in Wh.
         */
        private Integer quantity;
        /**
         * Amounts in fen.
         */
        private Integer electricMoney;
        /**
         * These are boxed like electricMoney, so each can be null and must be checked before
         * unboxing; 1250 fen, for example, shows as 12.50 yuan once divided by 100.
         */
        private Integer serviceMoney;
        private Integer allMoney;
        /**
         * A separate amount from allMoney; the two are not derived from each other here.
         */
        private Integer paymentMoney;

        public String getOrderId() {
            return orderId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getAddress() {
            return address;
        }

        public String getPortCode() {
            return portCode;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Integer getAllTime() {
            return allTime;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Integer getElectricMoney() {
            return electricMoney;
        }

        public Integer getServiceMoney() {
            return serviceMoney;
        }

        public Integer getAllMoney() {
            return allMoney;
        }

        public Integer getPaymentMoney() {
            return paymentMoney;
        }
    }
}
