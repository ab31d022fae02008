package com.garvora.k9charge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place the user picked (a POI found by search or a saved address): its city and coordinates.
 * It travels back to the home and map screens as the "AddressBean" parcelable extra.
 */
public class AddressBean implements Parcelable {

    private String cityCode;
    private String cityName;
    private double lat;
    /**
     * Longitude, named as the screens that read it name it.
     */
    private double lang;

    public AddressBean(String cityCode, String cityName, double lat, double lang) {
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.lat = lat;
        this.lang = lang;
    }

    /**
     * Reads in exactly the order writeToParcel writes: cityCode, cityName, lat, lang. Changing one
     * order without the other mixes up the values.
     */
    protected AddressBean(Parcel in) {
        cityCode = in.readString();
        cityName = in.readString();
        lat = in.readDouble();
        lang = in.readDouble();
    }

    /**
     * Used to rebuild the bean from the parcel on the receiving screen.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeDouble(lat);
        dest.writeDouble(lang);
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLat() {
        return lat;
    }

    public double getLang() {
        return lang;
    }
}
