package com.garvora.k9charge.bean;

import java.util.List;

/**
 * Request body for the user's coupons: sort, page and the filter values.
 */
public class CouponBean {

    /**
     * These fields have no getters; they are filled only through the setters below.
     */
    private List<OrdersBean> orders;
    private PageParamBean pageParam;
    private SearchOptionBean searchOption;

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public void setSearchOption(SearchOptionBean searchOption) {
        this.searchOption = searchOption;
    }

    /**
     * One sort rule for the request.
     */
    public static class OrdersBean {

        /**
         * true sorts ascending on column, false descending.
         */
        private boolean asc;
        /**
         * Sort key: "distance" or "chargePrice".
         */
        private String column;

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setColumn(String column) {
            this.column = column;
        }
    }

    public static class PageParamBean {

        /**
         * The page to fetch and the number of rows it holds.
         */
        private int pageIndex;
        private int pageSize;

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * The int fields default to 0, so status and price go out as 0 when they are not set.
     */
    public static class SearchOptionBean {

        /**
         * Coupon state asked for: 1 usable, 2 not usable.
         */
        private int status;
        /**
         * Order amount in fen the coupon must apply to; 0 when not choosing for an order.
         */
        private int price;
        /**
         * Pile type of the order, as text.
         */
        private String chargePileType;
        private String cityCode;

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setChargePileType(String chargePileType) {
            this.chargePileType = chargePileType;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
