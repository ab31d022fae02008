/*
 * Models the details of a charge order still in progress, as read by
 * ChargeViewModel.onUnderwayOrderDetails. Unlike the other models here, every field is private and
 * reached through a getter and setter pair, and the nested DataBean uses boxed Integer fields.
 * ChargeViewModel passes only getData() on to its LiveData, so the envelope fields matter only
 * while the response is parsed.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

public class UnderwayOrderDetailsModel implements Serializable {

    private String resCode;
    private String resMsg;
    /**
     * Typed as Object rather than String, so any JSON value in this slot, text or not, can be
     * held; callers must check its runtime type before using it.
     */
    private Object tracerId;
    private DataBean data;
    private boolean success;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public Object getTracerId() {
        return tracerId;
    }

    public void setTracerId(Object tracerId) {
        this.tracerId = tracerId;
    }

    /**
     * The DataBean handed to ChargeViewModel's underwayList; it stays null until setData is called
     * or the parser fills it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Live state of one order: times, battery percentage, money amounts, start and order status
     * codes, and the start and stop result text.
     */
    public static class DataBean implements Serializable{

        private String orderId;
        /**
         * All number fields are Integer, so a value missing from the response stays null; unboxing
         * one into an int, as in int t = getAllTime(), then throws NullPointerException.
         */
        private Integer refundChannel;
        private Integer allTime;
        private Integer estimateTime;
        /**
         * Returned exactly as the server sent it; this class applies no 0 to 100 range check.
         */
        private Integer batteryPercentage;
        private Integer payMoney;
        private Integer allMoney;
        /**
         * Status codes are kept as raw Integers; their meanings are not defined in this class.
         */
        private Integer startChargeStatus;
        private Integer orderStatus;
        /**
         * startResult and stopResult are the only text fields of the order besides orderId.
         */
        private String startResult;
        private String stopResult;
        private Integer billingModeMoney;
        private Integer chargingQuantity;
        private Integer billingModeAllMoney;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Integer getRefundChannel() {
            return refundChannel;
        }

        public void setRefundChannel(Integer refundChannel) {
            this.refundChannel = refundChannel;
        }

        public Integer getAllTime() {
            return allTime;
        }

        public void setAllTime(Integer allTime) {
            this.allTime = allTime;
        }

        public Integer getEstimateTime() {
            return estimateTime;
        }

        public void setEstimateTime(Integer estimateTime) {
            this.estimateTime = estimateTime;
        }

        public Integer getBatteryPercentage() {
            return batteryPercentage;
        }

        public void setBatteryPercentage(Integer batteryPercentage) {
            this.batteryPercentage = batteryPercentage;
        }

        public Integer getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(Integer payMoney) {
            this.payMoney = payMoney;
        }

        public Integer getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(Integer allMoney) {
            this.allMoney = allMoney;
        }

        public Integer getStartChargeStatus() {
            return startChargeStatus;
        }

        public void setStartChargeStatus(Integer startChargeStatus) {
            this.startChargeStatus = startChargeStatus;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getStartResult() {
            return startResult;
        }

        public void setStartResult(String startResult) {
            this.startResult = startResult;
        }

        public String getStopResult() {
            return stopResult;
        }

        public void setStopResult(String stopResult) {
            this.stopResult = stopResult;
        }

        public Integer getBillingModeMoney() {
            return billingModeMoney;
        }

        public void setBillingModeMoney(Integer billingModeMoney) {
            this.billingModeMoney = billingModeMoney;
        }

        public Integer getChargingQuantity() {
            return chargingQuantity;
        }

        public void setChargingQuantity(Integer chargingQuantity) {
            this.chargingQuantity = chargingQuantity;
        }

        public Integer getBillingModeAllMoney() {
            return billingModeAllMoney;
        }

        public void setBillingModeAllMoney(Integer billingModeAllMoney) {
            this.billingModeAllMoney = billingModeAllMoney;
        }
    }
}
