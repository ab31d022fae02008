/*
 * Assembles a station search query from three parts: a list of sort orders, one page request and
 * one filter. Each part is set as a whole object, so setting a part again replaces it. The filter
 * carries the keyword, the city, the radius, the point that distances are measured from, and a
 * nested tag and power filter. Nothing here checks the values or reads them back.
 */
package com.garvora.k9charge.bean;

import java.util.List;

/**
 * Request body for the station search: sort, page, and the filter with the point to measure from.
 */
public class SearchBean {

    /**
     * A list, so more than one sort key can be sent; the list order is kept as given.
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

    public static class OrdersBean {

        /**
         * true sorts column from low to high, false from high to low.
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
         * Page number and rows per page, stored as given without range checks.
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

    public static class SearchOptionBean {

        /**
         * Keyword matched against the station names.
         */
        private String name;
        private String cityCode;
        /**
         * The point distances are measured from, as text.
         */
        private String latitude;
        private String longitude;
        /**
         * Radius in metres; null means no limit.
         */
        private Integer distance;
        /**
         * The tag and power filter is nested inside the search option here, while the map request
         * carries it at its top level.
         */
        private ChargeStationTagsParamBean chargeStationTagsParam;

        public void setName(String name) {
            this.name = name;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setDistance(Integer distance) {
            this.distance = distance;
        }

        public void setChargeStationTagsParam(ChargeStationTagsParamBean chargeStationTagsParam) {
            this.chargeStationTagsParam = chargeStationTagsParam;
        }

        public static class ChargeStationTagsParamBean {

            /**
             * Chosen tag ids.
             */
            private List<String> tags;
            /**
             * Power bounds in kW; null sends no bound.
             */
            private Integer maxPower;
            /**
             * Lower power bound, paired with maxPower; both are Integer, so either one can be left
             * null on its own.
             */
            private Integer minPower;

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setMaxPower(Integer maxPower) {
                this.maxPower = maxPower;
            }

            public void setMinPower(Integer minPower) {
                this.minPower = minPower;
            }
        }
    }
}
