package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the service question tags.
 */
public class ServiceQuestionTagsModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    /**
     * All tags come in one answer, without pages.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One tag: id picks its questions, and name labels it.
     */
    public static class DataBean implements Serializable {

        /**
         * Sent as questionTagId (ServiceQuestionBean) to list the tag's questions.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
