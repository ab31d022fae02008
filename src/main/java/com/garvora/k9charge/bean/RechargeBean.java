package com.garvora.k9charge.bean;

/**
 * One row of the pay method list: its name and icon.
 */
public class RechargeBean {

    /**
     * The label shown for the pay method.
     */
    private String typename;
    /**
     * Drawable resource id of the icon.
     */
    private int img;

    /**
     * Both values are fixed here; the class has no setters.
     */
    public RechargeBean(String typename, int img) {
        this.typename = typename;
        this.img = img;
    }

    public String getTypename() {
        return typename;
    }

    public int getImg() {
        return img;
    }
}
