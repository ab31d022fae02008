/*
 * Holds a single question and its answer in one DataBean reached through getData; unlike
 * ServiceQuestionModel it carries no ids, only the two texts.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope for one service question.
 */
public class ServiceQuestionDetailModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String questionContent;
        private String answerContent;

        public String getQuestionContent() {
            return questionContent;
        }

        public String getAnswerContent() {
            return answerContent;
        }
    }
}
