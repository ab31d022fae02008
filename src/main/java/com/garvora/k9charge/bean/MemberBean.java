/*
 * Holds a paged member query as two nested parts, each set as a whole object before the query is
 * sent; nothing here reads the values back or checks them.
 */
package com.garvora.k9charge.bean;

/**
 * Request body for the member packages and their purchase records.
 */
public class MemberBean {

    /**
     * Page number and rows per page, stored as given with no range checks.
     */
    private PageParamBean pageParam;
    private SearchOptionBean searchOption;

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public void setSearchOption(SearchOptionBean searchOption) {
        this.searchOption = searchOption;
    }

    public static class PageParamBean {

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
     * Filter for the query: which kind of package to list, and in which city.
     */
    public static class SearchOptionBean {

        /**
         * Package kind; 1 is the membership.
         */
        private int giftType;
        private String cityCode;

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
