package com.mg.translation.utils;

/**
 * Constants of the translation module.
 */
public class AppConstants {
    /** The photo translation's source language changed (payload: its code). */
    public static final String PICTURE_OCR_VALUE_CHANGE_ACTION = "PICTURE_OCR_VALUE_CHANGE";

    /** The built-in Baidu translate account, used for VIP users when the config has none (the
     * stand-in server knows it). */
    public static final String BAIDU_APP_ID = "builtin-baidu-app";
    /** Its secret, stored encrypted (see AesCrypto). */
    public static final String BAIDU_SECRET = "kZlWsA/eNnDzE69nLmqPu7Anc8/a8QzGtFZNaytdMdI=";

    // ---- events posted on LiveEventBus (one name each: the poster and the observers use these)

    /** The floating ball was shown (true) or removed (false). */
    public static final String FLOATVIEW_STATE_CHANGE_ACTION = "FLOATVIEW_STATE_CHANGE";
    /** The screen translation's source language changed (payload: its key, or ""). */
    public static final String SOURCE_VALUE_CHANGE_ACTION = "SOURCE_VALUE_CHANGE";
    /** The OCR engine changed (payload: its name). */
    public static final String OCR_TYPE_CHANGE_ACTION = "OCR_TYPE_CHANGE";
    /** The text translation's source language changed. */
    public static final String TEXT_OCR_VALUE_CHANGE_ACTION = "TEXT_OCR_VALUE_CHANGE";
    /** The auto-translation result box's text colour, background, alpha or text size changed. */
    public static final String RESULT_TEXT_COLOR_CHANGE = "RESULT_TEXT_COLOR_CHANGE";
    public static final String RESULT_BACKGROUND_COLOR_CHANGE = "RESULT_BACKGROUND_COLOR_CHANGE";
    public static final String RESULT_ALPHA_CHANGE = "RESULT_ALPHA_CHANGE";
    public static final String RESULT_TEXT_SIZE_CHANGE = "RESULT_TEXT_SIZE_CHANGE";
    /** The speed settings' "hide the original text" switch changed. */
    public static final String SPEED_SOURCE_SHOW_CHANGE = "SPEED_SOURCE_SHOW_CHANGE";

    // ---- stored positions (MmkvCache, pixels)

    /** The floating ball. */
    public static final String FLOAT_X_POSITION_KEY = "FLOAT_X_POSITION_KEY";
    public static final String FLOAT_Y_POSITION_KEY = "FLOAT_Y_POSITION_KEY";
    /** The auto-translation result box. */
    public static final String RESULT_X_POSITION_KEY = "RESULT_X_POSITION_KEY";
    public static final String RESULT_Y_POSITION_KEY = "RESULT_Y_POSITION_KEY";
    /** The area the auto translation reads. */
    public static final String CROP_X_POSITION_KEY = "CROP_X_POSITION_KEY";
    public static final String CROP_Y_POSITION_KEY = "CROP_Y_POSITION_KEY";
    public static final String CROP_WIDTH_KEY = "CROP_WIDTH_KEY";
    public static final String CROP_HEIGHT_KEY = "CROP_HEIGHT_KEY";
}
