/*
 * Describes a paged list of gift packages. Each RecordsBean has a name, description, images,
 * price, discount, end time, city and status, and carries an appCouponInfoList naming the coupons
 * bundled in it with their counts.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

public class VipModel implements Serializable {

    public DataBean data;
    public String resCode;
    public String resMsg;
    public String tracerId;
    public boolean success;

    public static class DataBean implements Serializable{

        public int total;
        public int size;
        public int current;
        public boolean hitCount;
        public boolean searchCount;
        public int pages;
        public List<RecordsBean> records;

        public static class RecordsBean implements Serializable{

            public String imgPath;
            public String giftDesc;
            public String giftName;
            public String endTime;
            public String ossImgPath;
            public int giftPrice;
            public String id;
            public String useCityCode;
            public int status;
            public int couponNumber;
            public String userCityName;
            public int discountsPrice;
            public List<AppCouponInfoListBean> appCouponInfoList;

            public static class AppCouponInfoListBean  implements Serializable {

                public int couponNum;
                public String id;
                public String conponName;
                /**
                 * Boxed Integer, unlike the int money fields elsewhere in this file, so it can be
                 * null and must be checked before arithmetic.
                 */
                public Integer couponMoney;

            }
        }
    }
}
