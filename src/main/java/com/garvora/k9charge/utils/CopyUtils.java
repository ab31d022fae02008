/*
 * Places plain text on the system clipboard, replacing what was there.
 */
package com.garvora.k9charge.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {

    /**
     * Puts the text on the clipboard.
     */
    public static void copyString(Context context, String text) {
        // The service is looked up on each call, so any Context will do.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
