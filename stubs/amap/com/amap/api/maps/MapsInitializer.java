package com.amap.api.maps;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for AMap's MapsInitializer: records that the privacy terms were shown and agreed to,
 * in the app's shared preferences as the SDK keeps them. The location and search stand-ins refuse
 * to be built until both are recorded, as the SDK does.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        prefs(context).edit().putBoolean("show", isContains && isShow).apply();
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        prefs(context).edit().putBoolean("agree", isAgree).apply();
    }

    /** Whether the privacy terms were shown and agreed to. */
    public static boolean privacyAccepted(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.getBoolean("show", false) && prefs.getBoolean("agree", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("amap_privacy", Context.MODE_PRIVATE);
    }
}
