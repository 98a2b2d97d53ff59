package com.mg.base;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures: the lower-case hex digest of a string.
 */
public class SignatureUtil {

    /**
     * @param algorithm a MessageDigest name; null means SHA-256
     */
    public static String digest(String text, String algorithm) {
        return digest(text.getBytes(StandardCharsets.UTF_8), algorithm);
    }

    /**
     * @param algorithm a MessageDigest name; null means SHA-256
     */
    public static String digest(byte[] bytes, String algorithm) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm == null ? "SHA-256" : algorithm);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
