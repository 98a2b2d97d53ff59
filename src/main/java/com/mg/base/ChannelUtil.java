package com.mg.base;

/**
 * Turns the app's signature hash and device values into the short hex ids the app compares and
 * stores: the device id, the genuine-copy signatures and the name of the config table.
 */
public class ChannelUtil {

    /**
     * Hex MD5 of value followed by salt; a null part counts as empty.
     */
    public static String encode(String value, String salt) {
        return Md5Util.md5(nullToEmpty(value) + nullToEmpty(salt));
    }

    /**
     * Hex SHA-256 of hash followed by salt; a null part counts as empty.
     */
    public static String buildSignature(String hash, String salt) {
        return SignatureUtil.digest(nullToEmpty(hash) + nullToEmpty(salt), null);
    }

    /**
     * The config table that belongs to a signature hash: the hex MD5 of the hash, or null when
     * there is no hash.
     */
    public static String toTableName(String signatureHash) {
        if (signatureHash == null || signatureHash.isEmpty()) {
            return null;
        }
        return Md5Util.md5(signatureHash);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
