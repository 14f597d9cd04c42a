package cameraS.ads.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cameraS.ads.service.TheWetherService;

/**
 * one alarm that starts TheWetherService after DeltaTimeShow minutes
 */
public class AdScheduler {
    public static void schedule(Context context) {
        // The delay is at least one minute, so a zero or negative setting can't fire the alarm at
        // once.
        int minutes = Math.max(1, AdsPrefs.getDeltaTimeShow(context));
        // The same request code and intent are used each time, so this replaces any pending alarm
        // rather than adding one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                new Intent(context, TheWetherService.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + minutes * 60 * 1000L, pendingIntent);
    }
}
