/*
 * Shows short toasts, either at the platform's default place or centred on the screen.
 */
package com.garvora.k9charge.maps.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕中间显示的短提示
     */
    public static void showShortCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Gravity.CENTER with offsets 0 and 0 puts the toast in the middle; it must be set before
        // show().
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
