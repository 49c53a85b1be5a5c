/*
 * Wraps Android's Base64 with NO_WRAP, so output is one line; encode returns the same text as a
 * char array.
 */
package com.belvevia.teleprompter.utils;

import android.util.Base64;

// Standard Base64, no line breaks.
public class Base64Util {
    public static char[] encode(byte[] data) {
        return encodeToString(data).toCharArray();
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
