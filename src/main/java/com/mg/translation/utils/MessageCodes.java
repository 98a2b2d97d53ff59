package com.mg.translation.utils;

/**
 * What CaptureService should do once TranslationActivity has the screen-capture permission it
 * asked for on the service's behalf ("fromService"; 0 means nothing): translate the screen, open
 * the area selection, or offer the auto translation. currentStatus is handed to the auto-area
 * view.
 */
public class MessageCodes {

    public static final int REQUEST_CODE_CAPTURE = 1;

    public static final int REQUEST_CODE_CROP = 2;

    public static final int REQUEST_CODE_GALLERY = 3;

    public static int currentStatus = 0;
}
