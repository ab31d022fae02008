package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope for the newest app version.
 */
public class VersionsModel implements Serializable {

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
         * Dotted numbers, compared with PreventUtil.compareVersion.
         */
        private String version;
        private String detail;
        /**
         * Handed to the update dialog: 1 forces the update.
         */
        private int forceType;

        public String getVersion() {
            return version;
        }

        /**
         * The update notes. AboutUSActivity hands them to the dialog as a one-item list.
         */
        public String getDetail() {
            return detail;
        }

        /**
         * Any value but 1, including an unset 0, leaves the update optional.
         */
        public int getForceType() {
            return forceType;
        }
    }
}
