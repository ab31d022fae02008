package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.Places;

/**
 * Stand-in for AMap's AMapLocationClient, with the device as a stand-in too: from startLocation
 * until stopLocation it delivers a fix through the main looper, at once and then at the option's
 * interval, at the point in the system property k9charge.location ("lat,lng"; default the centre
 * of the place file's first city), read afresh for each fix.
 */
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
            handler.postDelayed(this, option.interval);
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!MapsInitializer.privacyAccepted(context)) {
            throw new Exception("privacy terms not agreed");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    /** The device's position now, as a fix. */
    public static AMapLocation currentFix() {
        double[] here = Places.here();
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(here[0]);
        location.setLongitude(here[1]);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
