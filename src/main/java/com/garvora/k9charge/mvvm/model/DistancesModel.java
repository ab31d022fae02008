package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the distance choices of the map filter.
 */
public class DistancesModel implements Serializable {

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
         * In metres; the choice is reported as this int and sent back as the search distance.
         */
        private int distance;

        /**
         * A missing distance reads 0 and would be sent back as a search distance of 0 m.
         */
        public int getDistance() {
            return distance;
        }
    }
}
