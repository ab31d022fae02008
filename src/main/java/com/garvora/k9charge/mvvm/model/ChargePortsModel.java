package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for one page of a station's charge ports (guns).
 */
public class ChargePortsModel implements Serializable {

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
         * Null when the page has no records field; it is not replaced by an empty list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {

            private String id;
            /**
             * Port code; the terminal details and the pay screens are opened with it.
             */
            private String code;
            private String name;
            /**
             * 1 is a DC fast port, anything else an AC slow one.
             */
            private int type;
            /**
             * Two-digit status code compared as text: "00", "03" and "04" maintenance, "01" plugged
             * in, "02" charging, "05" idle.
             */
            private String portStatus;
            private String parkingNumber;
            /**
             * Connector standards of the pile: 1 is GB 2011, anything else GB 2015.
             */
            private List<Integer> pilePortTypes;
            /**
             * Reported only while charging; null otherwise.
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
             * A JSON number would arrive as its digits, so 5 reads "5" and matches no status.
             */
            public String getPortStatus() {
                return portStatus;
            }

            public String getParkingNumber() {
                return parkingNumber;
            }

            /**
             * Null when the service sends no list.
             */
            public List<Integer> getPilePortTypes() {
                return pilePortTypes;
            }

            /**
             * Null outside charging; unboxing it to int then throws NullPointerException.
             */
            public Integer getBatteryPercentage() {
                return batteryPercentage;
            }
        }
    }
}
