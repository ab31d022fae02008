/*
 * Holds the questions listed under one tag, each DataBean carrying its own id, the tag it belongs
 * to and both texts, so the list already has each answer's text.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the service questions under one tag.
 */
public class ServiceQuestionModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        /**
         * Matches the tag id from ServiceQuestionTagsModel, the value sent as questionTagId to
         * fetch this list.
         */
        private String questionTagId;
        private String questionContent;
        private String answerContent;

        public String getId() {
            return id;
        }

        public String getQuestionTagId() {
            return questionTagId;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getAnswerContent() {
            return answerContent;
        }
    }
}
