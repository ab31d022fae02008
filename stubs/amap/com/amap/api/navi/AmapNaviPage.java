package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AMap navigation's AmapNaviPage. Navigation is an app of its own, so none runs
 * here: showRouteActivity records the route it was asked for (getLastRoute) and logs it.
 */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastRoute;
    private Context lastApp;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastRoute = params;
        lastApp = context.getApplicationContext();
        Log.i("AmapNaviPage", "route asked for: " + params);
    }

    /** The route last asked for within this context's application, or null. */
    public AmapNaviParams getLastRoute(Context context) {
        return context.getApplicationContext() == lastApp ? lastRoute : null;
    }
}
