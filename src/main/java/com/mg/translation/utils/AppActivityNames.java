package com.mg.translation.utils;

import android.content.Context;

import java.io.File;

import language.Language;

/**
 * The app screens the floating translator opens, named by intent action (the app's activities
 * declare these actions in their intent filters, as this module cannot name their classes), and
 * small helpers of the float.
 */
public class AppActivityNames {

    public static String getSettingsActivity(Context context) {
        return context.getPackageName() + ".action.SETTINGS";
    }

    public static String getTaskActivity(Context context) {
        return context.getPackageName() + ".action.TASK";
    }

    public static String getVipActivity(Context context) {
        return context.getPackageName() + ".action.VIP";
    }

    /**
     * The text without punctuation, so two readings of an unchanged screen compare equal even when
     * OCR reads a comma or a full stop differently.
     */
    public static String stripPunctuation(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\p{P}", "");
    }

    /**
     * Whether the Tesseract model of this language is on the device, where the downloads put it
     * and TesseractOcr reads it: best/tessdata/code.traineddata in the app's external files.
     */
    public static boolean hasTrainedData(Context context, Language language) {
        File best = context.getExternalFilesDir("best");
        if (language == null || best == null) {
            return false;
        }
        return new File(new File(best, "tessdata"), language.getCode() + ".traineddata").exists();
    }
}
