/*
 * Builds a paged query for one station's charge ports, filtered by station id and port kind; both
 * parts are set as whole objects and are only written here.
 */
package com.garvora.k9charge.bean;

/**
 * Request body for one page of a station's charge ports.
 */
public class TerminalBean {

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
         * Page number and rows per page, taken as given.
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
         * Id of the station whose ports are listed.
         */
        private String chargeStationId;
        /**
         * 1 fast ports, 2 slow ports.
         */
        private int type;

        public void setChargeStationId(String chargeStationId) {
            this.chargeStationId = chargeStationId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
