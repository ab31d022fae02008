/*
 * Holds a banner list response: a status envelope (resCode, resMsg, success, tracerId) around a
 * list of DataBean entries. Each entry describes one advertisement with its image paths, skip
 * target, display window, sort order and city, plus a nested list of SysCityListBean rows. The
 * classes carry only public fields and no logic, and they are Serializable so whole instances can
 * be passed between Android components.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

public class BannerModel implements Serializable {

    public String resCode;
    public String resMsg;
    public boolean success;
    public String tracerId;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String id;
        public String advertiseName;
        public String imgPath;
        public int totalImg;
        public int advertiseType;
        public int skipType;
        public String skipLocation;
        public String platform;
        public String remark;
        public int status;
        public String advertiseLocationCode;
        public String statrTime;
        public String endTime;
        public int sort;
        public String cityCode;
        public String cityName;
        public int deleted;
        public String creatorId;
        public String createdTime;
        public String modifiedId;
        public String modifiedTime;
        public String ossImgPath;
        /**
         * Each advertisement can carry several cities; inside each city row, code is an int while
         * cityCode is a String.
         */
        public List<SysCityListBean> sysCityList;

        public static class SysCityListBean implements Serializable{

            public int id;
            public int sysProvinceId;
            public int code;
            public String name;
            public String seq;
            public String cityCode;
        }
    }
}
