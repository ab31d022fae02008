/*
 * Data holder for a search option that carries one question tag id; the nested option stays null
 * until it is set.
 */
package com.garvora.k9charge.bean;

public class ServiceQuestionBean {

    private SearchOptionBean searchOption;

    public SearchOptionBean getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(SearchOptionBean searchOption) {
        this.searchOption = searchOption;
    }

    /**
     * Nested option object whose only value is the question tag id, kept as an unchecked string.
     */
    public static class SearchOptionBean {
        private String questionTagId;

        public String getQuestionTagId() {
            return questionTagId;
        }

        public void setQuestionTagId(String questionTagId) {
            this.questionTagId = questionTagId;
        }
    }
}
