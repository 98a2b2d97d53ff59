package com.mg.base;

/**
 * MmkvCache keys shared by the app and the translation module.
 */
public class PrefKeys {

    /** Whether the auto-Latin tip may still show in the language dialog. */
    public static final String AUTO_LATIN_TIPS_KEY = "auto_latin_tips_key";
    /** Whether the auto-Latin tip may still show on the float's language view. */
    public static final String AUTO_LATIN_TIPS_SHOWN = "auto_latin_tips_shown";
    public static final String IS_VIP = "is_vip";
    /** The result of the service's last genuine-copy check. */
    public static final String TRUE_VERSION_KEY = "true_version_key";
}
