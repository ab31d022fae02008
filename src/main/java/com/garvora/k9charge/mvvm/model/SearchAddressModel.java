/*
 * Models the saved search-address response: an envelope whose data field is a list of DataBean
 * places, each with a name, an address, string coordinates and its country, province and city
 * codes and names.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

public class SearchAddressModel implements Serializable {

    public String resCode;
    public String resMsg;
    public String tracerId;
    public boolean success;
    /**
     * CityViewModel.searchAddress casts this list to ArrayList, so the parser must build an
     * ArrayList for it.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String modifierId;
        public String createdTime;
        public String address;
        public String chargeUserId;
        public String longitude;
        public String cityCode;
        public String cityName;
        public int status;
        public String countryCode;
        public String provinceCode;
        public String latitude;
        public String modifiedTime;
        public String provinceName;
        public String id;
        public String countryName;
        public int type;
        public String name;
        public String creatorId;

    }
}
