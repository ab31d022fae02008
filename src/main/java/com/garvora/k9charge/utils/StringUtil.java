package com.garvora.k9charge.utils;

public class StringUtil {

    /**
     * True when the text holds at least one character other than white space.
     */
    public static boolean hasText(String str) {
        // A text of only spaces gives false here.
        return str != null && !str.trim().isEmpty();
    }

    /**
     * True for null or "" only; white space counts as text here.
     */
    public static boolean isEmpty(String str) {
        // A text of only spaces gives false here.
        return str == null || str.length() == 0;
    }
}
