package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the user's saved station filter.
 */
public class SetSearchModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read by the filter screen; the members are the two values that screen hands back to the map
     * (the tags and the minimum power).
     */
    public static class DataBean implements Serializable {

        /**
         * Chosen tag ids.
         */
        private List<String> tags;
        /**
         * Minimum power in kW; null for none.
         */
        private Integer minPower;

        /**
         * Returns the list itself, not a copy.
         */
        public List<String> getTags() {
            return tags;
        }

        /**
         * Keep null apart from any number. Unboxing a null into an int throws.
         */
        public Integer getMinPower() {
            return minPower;
        }
    }
}
