package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the station tags offered as filters.
 */
public class TagsListModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The tag's id. Name is for display.
         */
        private String id;
        private String name;
        /**
         * Local selection flag of the tag bar: read as a field, written through setSelect.
         */
        public boolean isSelect;

        /**
         * Starts false, as a boolean field does, until it is set here or by a direct write.
         */
        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
