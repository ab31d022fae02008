package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope answered when an order, a recharge or a member package is paid.
 */
public class OrderPayModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One answer shape for orders, recharges and member packages alike.
     */
    public static class DataBean implements Serializable {

        /**
         * The order to close when the user leaves the payment unpaid.
         */
        private String orderNo;
        /**
         * What the payment SDK takes: the WeChat request as JSON (WeixinPayBean) or the Alipay
         * order string.
         */
        private String payData;

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * Parse it as JSON only for WeChat. The Alipay order string goes to the SDK as it stands.
         */
        public String getPayData() {
            return payData;
        }
    }
}
