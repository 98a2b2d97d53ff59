/*
 * Static entry points that start TranslationActivity in a new task, optionally passing a
 * fromService value through, or stop CaptureService directly.
 */
package com.mg.translation.main;

import android.content.Context;
import android.content.Intent;

import com.mg.translation.service.CaptureService;

public class TranslationLauncher {

    /**
     * 开始
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TranslationActivity.class);
        // NEW_TASK is needed when the Context is not an activity, for example a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFromService(Context context,int fromService) {
        Intent intent = new Intent(context, TranslationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onCreate reads this value with a default of 0, which is what start() leaves in place.
        intent.putExtra("fromService", fromService);
        context.startActivity(intent);
    }



    /**
     * 停止
     */
    public static void stopCaptureService(Context context) {
        // Stops the service without opening the activity, unlike the activity's
        // "STOP_PLAY_SERVICE" path.
        Intent stopIntent = new Intent(context, CaptureService.class);
        context.stopService(stopIntent);
    }


}
