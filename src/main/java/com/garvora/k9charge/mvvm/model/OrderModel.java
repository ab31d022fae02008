package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for one page of the user's charge orders.
 */
public class OrderModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<RecordsBean> records;

        /**
         * Returns the page's list itself, not a copy.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One order row. Its state is settled by orderStatus first, then by chargeStatus for the
         * codes orderStatus leaves open.
         */
        public static class RecordsBean implements Serializable {

            private String orderId;
            private String stationName;
            /**
             * 2 finished, 4 and 5 failed; any other value leaves chargeStatus to decide.
             */
            private int orderStatus;
            /**
             * 1 charging, 2 and 6 finished, 3 and 4 waiting to charge, 5 closed by timeout.
             */
            private int chargeStatus;
            /**
             * The list counts the five minutes left to pay from it (DateUtils.dateToStamplong).
             */
            private String orderTime;
            /**
             * The key keeps its spelling.
             */
            private String endTtime;
            /**
             * In fen.
             */
            private Integer paymentMoney;
            /**
             * Energy in Wh.
             */
            private Integer quantity;

            public String getOrderId() {
                return orderId;
            }

            public String getStationName() {
                return stationName;
            }

            /**
             * The int getters read 0 for an unset status, which is none of the listed codes.
             */
            public int getOrderStatus() {
                return orderStatus;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getEndTtime() {
                return endTtime;
            }

            /**
             * Null when unset. For example, 1250 fen is 12.50 yuan.
             */
            public Integer getPaymentMoney() {
                return paymentMoney;
            }

            /**
             * For example, 7500 Wh is 7.5 kWh.
             */
            public Integer getQuantity() {
                return quantity;
            }
        }
    }
}
