package com.mg.yurao.utils;

import android.os.Build;

/**
 * The device maker, for the vendor pages BatteryOptimizationUtils opens. Vivo and OPPO are told by
 * DeviceCompat.isVivo and OcrAppUtils.isOppoDevice.
 */
public class BrandUtils {

    /** Honor phones were Huawei's brand and keep its system manager. */
    public static boolean isHuaweiOrHonor() {
        return isMaker("huawei") || isMaker("honor");
    }

    /** Redmi and POCO phones report Xiaomi as their maker. */
    public static boolean isXiaomi() {
        return isMaker("xiaomi");
    }

    public static boolean isMeizu() {
        return isMaker("meizu");
    }

    public static boolean isSamsung() {
        return isMaker("samsung");
    }

    private static boolean isMaker(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
