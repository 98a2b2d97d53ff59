package com.mg.yurao.utils;

/**
 * MmkvCache keys of the config row's cache: SplashActivity refetches the row on a new version or
 * after a day.
 */
public class ConfigKeys {

    /** When the config row was last fetched (ms). */
    public static final String loadConfigTimeKey = "load_config_time";

    /** The app version that last fetched it. */
    public static final String loadConfigVersionKey = "load_config_version";
}
