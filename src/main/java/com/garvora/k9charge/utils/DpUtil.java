package com.garvora.k9charge.utils;

import android.content.res.Resources;

public class DpUtil {

    /**
     * Density-independent pixels to pixels of this screen, rounded.
     */
    public static int dp2px(int dp) {
        // This uses the system's display density; 10 dp at density 2.75 is 27.5, which rounds to
        // 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
