/*
 * Wraps a paged gift list in the usual response envelope. DataBean holds the paging counters and a
 * records list in which each RecordsBean names one gift with its order id, open time and int
 * prices.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

public class GiftListModel implements Serializable {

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

            public String orderId;
            public String openTime;
            public int discountPrice;
            public String id;
            public String giftName;
            public int giftPrice;
        }
    }
}
