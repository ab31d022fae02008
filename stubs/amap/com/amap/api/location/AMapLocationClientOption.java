package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationClientOption: the interval between fixes (default 2000 ms) is
 * honoured; mode, address and sensor settings change nothing for the stand-in device.
 */
public class AMapLocationClientOption {
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
