/*
 * Builds a paged query for welfare activities from a page part and a city filter, each set as a
 * whole object before sending.
 */
package com.garvora.k9charge.bean;

/**
 * Request body for one page of welfare activities in a city.
 */
public class WelfareBean {

    private PageParamBean pageParam;
    private SearchOptionBean searchOption;

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public void setSearchOption(SearchOptionBean searchOption) {
        this.searchOption = searchOption;
    }

    public static class PageParamBean {

        /**
         * Page number and rows per page, stored without checks.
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
         * "0000" when no city is known.
         */
        private String cityCode;

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
