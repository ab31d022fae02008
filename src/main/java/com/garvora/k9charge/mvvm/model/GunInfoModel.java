/*
 * Holds the parsed detail answer for one charge port. Gson fills the private fields by their JSON
 * keys, and only getters lead out, since nothing here sets a value. NetWorkUtils hands a body on
 * only when the envelope's success is true. resCode, resMsg and tracerId are read into fields, but
 * nothing exposes them. Any key the service leaves out keeps the Java default: null for objects,
 * lists and Integer, and 0 for int. Every nested type is Serializable too, which Java
 * serialization of the whole tree needs.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for one charge port (gun) with its pile, station and current price slot.
 */
public class GunInfoModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    /**
     * Returns null when the answer has no data key.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Station pictures; the details screen shows the first.
         */
        private List<StationImgsBean> imgs;
        /**
         * As in the station lists, 1 marks a favourite; a missing key reads 0, which is not 1.
         */
        private int favoriteFlag;
        /**
         * Each of these parts is null on its own when its key is absent, whatever the others hold.
         */
        private ChargePortBean chargePort;
        private ChargePileBean chargePile;
        private ChargeStationBean chargeStation;
        /**
         * The price slot in force now.
         */
        private ChargeBillingModelSlotBean chargeBillingModelSlot;
        private ChargePortStatusVOBean chargePortStatusVO;

        public List<StationImgsBean> getImgs() {
            return imgs;
        }

        public int getFavoriteFlag() {
            return favoriteFlag;
        }

        public ChargePortBean getChargePort() {
            return chargePort;
        }

        public ChargePileBean getChargePile() {
            return chargePile;
        }

        public ChargeStationBean getChargeStation() {
            return chargeStation;
        }

        public ChargeBillingModelSlotBean getChargeBillingModelSlot() {
            return chargeBillingModelSlot;
        }

        public ChargePortStatusVOBean getChargePortStatusVO() {
            return chargePortStatusVO;
        }

        public static class StationImgsBean implements Serializable {

            private String showURL;

            public String getShowURL() {
                return showURL;
            }
        }

        public static class ChargePortBean implements Serializable {

            private String id;
            private String code;
            private String name;
            /**
             * 1 is DC fast, anything else AC slow; sent on to the pay screen as chargePileType.
             */
            private int type;
            /**
             * The pile this port belongs to, given by id and by code.
             */
            private String chargePileId;
            private String chargePileCode;
            private String parkingNumber;
            /**
             * Auxiliary supply in volts.
             */
            private int auxiliaryPower;
            /**
             * Power range in kW.
             */
            private int minPower;
            /**
             * Upper end of the range that minPower starts, also in kW; both read 0 when absent.
             */
            private int maxPower;
            /**
             * Voltage range in volts.
             */
            private int minVoltage;
            /**
             * Upper end of the voltage range, in volts; a missing key reads 0.
             */
            private int maxVoltage;

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getChargePileId() {
                return chargePileId;
            }

            public String getChargePileCode() {
                return chargePileCode;
            }

            public String getParkingNumber() {
                return parkingNumber;
            }

            public int getAuxiliaryPower() {
                return auxiliaryPower;
            }

            public int getMinPower() {
                return minPower;
            }

            public int getMaxPower() {
                return maxPower;
            }

            public int getMinVoltage() {
                return minVoltage;
            }

            public int getMaxVoltage() {
                return maxVoltage;
            }
        }

        public static class ChargePileBean implements Serializable {

            /**
             * Read as in ChargePortsModel: 1 is GB 2011, anything else GB 2015; null when the pile
             * sends no list.
             */
            private List<Integer> pilePortTypes;

            public List<Integer> getPilePortTypes() {
                return pilePortTypes;
            }
        }

        public static class ChargeStationBean implements Serializable {

            private String id;
            private String parkingRate;
            private String stationDescribe;
            /**
             * Opening hours arrive as strings, as in the station lists.
             */
            private String businessHoursStart;
            private String businessHoursEnd;

            public String getId() {
                return id;
            }

            public String getParkingRate() {
                return parkingRate;
            }

            public String getStationDescribe() {
                return stationDescribe;
            }

            public String getBusinessHoursStart() {
                return businessHoursStart;
            }

            public String getBusinessHoursEnd() {
                return businessHoursEnd;
            }
        }

        public static class ChargeBillingModelSlotBean implements Serializable {

            /**
             * Price per kWh in fen.
             */
            private Integer chargePrice;

            /**
             * A null here, unlike a 0, means the slot sent no price; as in the lists, 150 fen is
             * 1.50 yuan per kWh.
             */
            public Integer getChargePrice() {
                return chargePrice;
            }
        }

        public static class ChargePortStatusVOBean implements Serializable {

            /**
             * Two-digit status code; "05" idle and "01" plugged in allow a charge to start.
             */
            private String portStatus;

            /**
             * Kept as text: Gson reads a JSON number 5 as "5", not "05", so the service must send
             * the two-digit string.
             */
            public String getPortStatus() {
                return portStatus;
            }
        }
    }
}
