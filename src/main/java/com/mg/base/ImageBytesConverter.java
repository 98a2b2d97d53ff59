package com.mg.base;

import android.util.Base64;

/**
 * Image bytes as the text that OCR requests carry.
 */
public class ImageBytesConverter {

    /**
     * Base64 on one line, as a JSON or form field takes it.
     */
    public static String convertFast(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * The same one-line Base64 as convertFast.
     */
    public static String convertOther(byte[] bytes) {
        return convertFast(bytes);
    }
}
