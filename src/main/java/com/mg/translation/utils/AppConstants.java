package com.mg.translation.utils;

/**
 * Constants of the translation module.
 */
public class AppConstants {

    /** The built-in Baidu translate account, used for VIP users when the config has none (the
     * stand-in server knows it). */
    public static final String BAIDU_APP_ID = "builtin-baidu-app";
    /** Its secret, stored encrypted (see AesCrypto). */
    public static final String BAIDU_SECRET = "kZlWsA/eNnDzE69nLmqPu7Anc8/a8QzGtFZNaytdMdI=";
}
