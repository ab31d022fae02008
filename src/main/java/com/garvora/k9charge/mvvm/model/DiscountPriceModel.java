/*
 * Carries a single price result in its envelope: DataBean pairs coupon and gift ids with three int
 * amounts, price, discountsPrice and practicalPrice, and does no calculation of its own.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

public class DiscountPriceModel implements Serializable {

    public DataBean data;
    public String resCode;
    public String resMsg;
    public String tracerId;
    public boolean success;

    public static class DataBean implements Serializable{
        public String couponId;
        public String userCouponId;
        public int price;
        public int discountsPrice;
        public int practicalPrice;
        public String giftId;
        public String couponGiftId;

    }
}
