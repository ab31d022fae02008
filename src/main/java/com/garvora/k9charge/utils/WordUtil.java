/*
 * Looks up strings and colors by resource id through the application's Resources, fetched once
 * when the class first loads.
 */
package com.garvora.k9charge.utils;

import android.content.res.Resources;

import com.garvora.k9charge.common.AppContext;

public class WordUtil {
    private static Resources sResources = AppContext.getInstance().getResources();

    public static String getString(int resId) {
        return sResources.getString(resId);
    }

    public static int getColor(int colorId) {
        return sResources.getColor(colorId);
    }
}
