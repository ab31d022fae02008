/*
 * Data holder for a coupon search option that carries a gift type, a city code and a user id, each
 * read and written through plain getters and setters.
 */
package com.garvora.k9charge.bean;

public class ShareCouponBean {

    private SearchOptionBean searchOption;

    public SearchOptionBean getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(SearchOptionBean searchOption) {
        this.searchOption = searchOption;
    }

    public static class SearchOptionBean {
        /**
         * A primitive int, so it reads 0 when never set, while the two string fields read null.
         */
        private int giftType;
        /**
         * City code kept as an unchecked string; no format or length is enforced here.
         */
        private String useCityCode;
        private String userId;

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public String getUseCityCode() {
            return useCityCode;
        }

        public void setUseCityCode(String useCityCode) {
            this.useCityCode = useCityCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
