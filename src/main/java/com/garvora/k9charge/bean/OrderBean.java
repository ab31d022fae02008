package com.garvora.k9charge.bean;

/**
 * Request body for one page of the user's orders; without a search option it asks for all.
 */
public class OrderBean {

    private PageParamBean pageParam;
    private SearchOptionBean searchOption;

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    public void setSearchOption(SearchOptionBean searchOption) {
        this.searchOption = searchOption;
    }

    /**
     * The page number and the rows per page.
     */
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
     * Set it only to filter. An unset chargeStatus stays 0, which is none of the listed states.
     */
    public static class SearchOptionBean {

        /**
         * 1 charging, 2 finished, 3 waiting to charge.
         */
        private int chargeStatus;

        public void setChargeStatus(int chargeStatus) {
            this.chargeStatus = chargeStatus;
        }
    }
}
