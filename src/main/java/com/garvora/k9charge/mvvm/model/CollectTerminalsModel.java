package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the favourite or recently used charge ports, a plain list.
 */
public class CollectTerminalsModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    /**
     * Null when the body has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String code;
        private String name;
        /**
         * 1 is a DC fast port, anything else an AC slow one.
         */
        private int type;
        /**
         * Two-digit status code compared as text, as in ChargePortsModel.
         */
        private String portStatus;
        private String parkingNumber;
        private List<Integer> pilePortTypes;
        /**
         * A missing flag reads 0.
         */
        private int favoriteFlag;
        /**
         * Null when absent; unboxing it to int then throws NullPointerException.
         */
        private Integer batteryPercentage;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * A missing type reads 0 and so counts as AC slow.
         */
        public int getType() {
            return type;
        }

        /**
         * A JSON number would arrive without its leading zero, so 5 reads "5" and matches no
         * status.
         */
        public String getPortStatus() {
            return portStatus;
        }

        public String getParkingNumber() {
            return parkingNumber;
        }

        public List<Integer> getPilePortTypes() {
            return pilePortTypes;
        }

        public int getFavoriteFlag() {
            return favoriteFlag;
        }

        public Integer getBatteryPercentage() {
            return batteryPercentage;
        }
    }
}
