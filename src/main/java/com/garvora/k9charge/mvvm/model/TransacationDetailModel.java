package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the balance transactions. The class name keeps its spelling.
 */
public class TransacationDetailModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String createdTime;
        private String businessDesc;
        /**
         * 2 is money going out; every other type comes in.
         */
        private int businessType;
        /**
         * 1 WeChat, 2 Alipay, anything else balance.
         */
        private Integer payType;
        /**
         * In fen.
         */
        private Integer money;

        public String getCreatedTime() {
            return createdTime;
        }

        public String getBusinessDesc() {
            return businessDesc;
        }

        /**
         * An int, so an unset type reads 0 and counts as money coming in.
         */
        public int getBusinessType() {
            return businessType;
        }

        /**
         * Integer, so null is possible. Compare with care, as unboxing a null throws.
         */
        public Integer getPayType() {
            return payType;
        }

        /**
         * Null when unset. For example, 2000 fen is 20 yuan.
         */
        public Integer getMoney() {
            return money;
        }
    }
}
