package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the user's messages. Read through public fields like BannerModel.
 */
public class MessageModel implements Serializable {

    public String resCode;
    public String resMsg;
    public boolean success;
    public String tracerId;
    public List<DataBean> data;

    /**
     * One message. Like the envelope it has only public fields, so readers and writers reach them
     * directly, without getters.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String title;
        public String stationName;
        /**
         * Shown through DateUtils.getMonth1.
         */
        public String createdTime;
    }
}
