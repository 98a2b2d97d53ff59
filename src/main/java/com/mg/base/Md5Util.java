package com.mg.base;

/**
 * Digests and encodings used to sign and send requests.
 */
public class Md5Util {

    /**
     * The bytes as one line of Base64.
     */
    public static String encode(byte[] bytes) {
        return ImageBytesConverter.convertFast(bytes);
    }

    /**
     * The lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        return SignatureUtil.digest(text, "MD5");
    }
}
