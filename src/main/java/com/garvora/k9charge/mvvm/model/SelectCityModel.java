/*
 * Holds the city picker's data: a list of DataBean groups, each with its heading letter in seq and
 * the cities under it in areaList, every city giving a display name and a cityCode.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the city list, grouped under their initial letter.
 */
public class SelectCityModel implements Serializable {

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
         * Group heading, the initial letter.
         */
        private String seq;
        private List<AreaListBean> areaList;

        public String getSeq() {
            return seq;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public static class AreaListBean implements Serializable {

            private String name;
            /**
             * The same field name appears on station details as PlantDetailModel.cityCode.
             */
            private String cityCode;

            public String getName() {
                return name;
            }

            public String getCityCode() {
                return cityCode;
            }
        }
    }
}
