/*
 * Describes a paged coupon list response: the envelope wraps DataBean, whose total, size, current
 * and pages fields give the paging state and whose records list holds one RecordsBean per coupon.
 * Apart from the select flag, every field is public.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

public class CouponModel implements Serializable {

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

            public int couponScope;
            public String effectStopTime;
            public int couponType;
            public int conditionMoney;
            public int couponDiscount;
            public int maxDiscountsMoney;
            public String effectStartTime;
            public String id;
            public String couponMoney;
            public String couponName;
            /**
             * Kept private behind isSelect and setSelect; it starts false on every new record and
             * holds selection state set by callers.
             */
            private boolean select;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
