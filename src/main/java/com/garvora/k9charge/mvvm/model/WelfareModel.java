/*
 * Holds one page of welfare activities: getData gives the page and getRecords its entries, each
 * RecordsBean carrying text, picture path, time span and the int codes that decide how it is shown
 * and where a tap leads. The skip fields work as a pair: skipType chooses between a web page and
 * an in-app screen, and skipLocation matters only in the second case.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Envelope for one page of welfare activities.
 */
public class WelfareModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * An ArrayList, as the view model hands it on uncast.
         */
        private ArrayList<RecordsBean> records;

        public ArrayList<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {

            private String id;
            private String wealName;
            private String wealDesc;
            private String ossImgPath;
            /**
             * Start and end are strings as sent and are displayed only when timeStatus is 2, so
             * for a long-term activity (1) they are not shown.
             */
            private String startTime;
            private String endTime;
            /**
             * 1 long-term, 2 shows the start and end time.
             */
            private int timeStatus;
            /**
             * 1 shows the "opening" mark.
             */
            private int status;
            /**
             * 1 opens skipHtml, 2 opens the screen chosen by skipLocation.
             */
            private int skipType;
            /**
             * 1 member screen, 2 share screen.
             */
            private int skipLocation;
            /**
             * Read only when skipType is 1; skipType 2 with skipLocation 1, for example, opens the
             * member screen and ignores this value.
             */
            private String skipHtml;

            public String getId() {
                return id;
            }

            public String getWealName() {
                return wealName;
            }

            public String getWealDesc() {
                return wealDesc;
            }

            public String getOssImgPath() {
                return ossImgPath;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getTimeStatus() {
                return timeStatus;
            }

            public int getStatus() {
                return status;
            }

            public int getSkipType() {
                return skipType;
            }

            public int getSkipLocation() {
                return skipLocation;
            }

            public String getSkipHtml() {
                return skipHtml;
            }
        }
    }
}
