/*
 * Builds the floating translator's two ongoing notifications through one private builder: the
 * foreground one, returned to the caller and opening TranslationActivity with the
 * STOP_PLAY_SERVICE action, and the notice posted under a fixed id, which cancelNotice removes.
 * Both share the channel setup, icon, title and a pending intent to TranslationActivity.
 */
package com.mg.translation.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mg.translation.R;
import com.mg.translation.main.TranslationActivity;

/**
 * The floating translator's notifications: the one CaptureService runs in the foreground with
 * (a tap closes the translator), and the notice the settings' notice mode keeps in the status bar
 * while the translator is off (a tap starts it).
 */
public class NotificationHelper {

    private static final String NOTICE_CHANNEL = "com.mg.transalation.NOTICE";
    /**
     * showNotice and cancelNotice use the same id, so a repeated showNotice replaces the notice
     * instead of adding a second one.
     */
    private static final int NOTICE_ID = 1;

    private final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context) {
        // The application context is kept so the helper does not hold on to the activity or
        // service that created it.
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification buildNotification(String channelId) {
        Intent stop = new Intent(context, TranslationActivity.class);
        stop.setAction("STOP_PLAY_SERVICE");
        return build(channelId, R.string.notification_running_str, stop, 1);
    }

    public void showNotice() {
        Intent start = new Intent(context, TranslationActivity.class);
        manager.notify(NOTICE_ID, build(NOTICE_CHANNEL, R.string.notification_notice_str, start, 2));
    }

    public void cancelNotice() {
        manager.cancel(NOTICE_ID);
    }

    private Notification build(String channelId, int textRes, Intent intent, int requestCode) {
        // Notification channels exist only from Android O on; on older versions the builder
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.notification_channel_str), NotificationManager.IMPORTANCE_LOW));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request codes 1 and 2 keep the stop and start pending intents apart, and
        // FLAG_UPDATE_CURRENT refreshes an existing one instead of keeping stale extras.
        PendingIntent pending = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.float_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(textRes))
                .setContentIntent(pending)
                .setOngoing(true)
                .build();
    }
}
