/*
 * Holds the filter tags as a list of sections, each DataBean carrying a heading name and its
 * GroupsBean entries; getData keeps the order the response lists them in.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the filter tags, in named groups.
 */
public class ScreenModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private List<GroupsBean> groups;

        public String getName() {
            return name;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public static class GroupsBean implements Serializable {

            /**
             * Each entry pairs an id with a display name; the saved filter in SetSearchModel lists
             * chosen tags by id.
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
}
