package com.garvora.k9charge.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat payment request as the service hands it over in payData (OrderPayModel), under WeChat's
 * own key names; it fills the SDK's PayReq.
 */
public class WeixinPayBean {

    /**
     * Gson fills these fields from payData; the class has no setters.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The key "package" is a Java keyword, hence the annotation.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    /**
     * sign covers the other fields, so each must reach PayReq exactly as received.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
