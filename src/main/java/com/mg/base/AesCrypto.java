package com.mg.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The secret columns of the config (app secrets, account lists' secret keys) are stored as
 * Base64 of their AES/ECB/PKCS5 encryption under the app's config key; this reads them back.
 */
public class AesCrypto {

    private static final byte[] CONFIG_KEY = "mg-config-secret".getBytes(StandardCharsets.UTF_8);

    /**
     * @param data the Base64 text of the encrypted value, as bytes
     * @return the plain value's bytes
     */
    public static byte[] decrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CONFIG_KEY, "AES"));
            return cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            throw new IllegalArgumentException("not an encrypted config value", e);
        }
    }
}
