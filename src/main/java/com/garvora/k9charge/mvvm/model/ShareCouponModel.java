package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the coupons given for an invitation.
 */
public class ShareCouponModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon of the invitation reward.
     */
    public static class DataBean implements Serializable {

        /**
         * In fen; PreventUtil.div turns it into yuan.
         */
        private Integer couponMoney;
        /**
         * The key keeps its spelling, as in VipModel.
         */
        private String conponName;
        private String useCityName;

        /**
         * Null when unset. For example, 1000 fen shows as 10 yuan.
         */
        public Integer getCouponMoney() {
            return couponMoney;
        }

        public String getConponName() {
            return conponName;
        }

        public String getUseCityName() {
            return useCityName;
        }
    }
}
