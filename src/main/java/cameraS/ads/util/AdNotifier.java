package cameraS.ads.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import cameraS.ads.html.task.TaskExecutor;
import cameraS.ads.interstitial.WebViewActivity;

import java.io.InputStream;
import java.net.URL;

/**
 * the notification ad, its tap opens WebViewActivity on the action url
 */
public class AdNotifier {
    /**
     * The id is fixed, so each new ad notification replaces the last one.
     */
    private static final int NOTIFICATION_ID = 1;

    public static void show(final Context context, final String title, final String body, final String actionUrl,
                            final String imageUrl, final boolean highPriority) {
        // Without an image url, the notification is posted at once on the caller's thread.
        if (imageUrl == null || imageUrl.equals("")) {
            postNotification(context, title, body, actionUrl, null, highPriority);
            return;
        }
        // the large icon is fetched off the main thread, skipped when it can't be had
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap icon = null;
                try {
                    InputStream in = new URL(imageUrl).openStream();
                    // decodeStream returns null for data it can't decode. The notification then
                    // goes out without a large icon.
                    icon = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postNotification(context, title, body, actionUrl, icon, highPriority);
            }
        });
    }

    private static void postNotification(Context context, String title, String body, String actionUrl, Bitmap icon,
                               boolean highPriority) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a channel is required. Creating an existing channel again doesn't change its
        // importance, so high and normal ads use separate ids.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = highPriority ? "ads_high" : "ads";
            manager.createNotificationChannel(new NotificationChannel(channelId, "Ads",
                    highPriority ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", actionUrl);
        intent.putExtra("NOTIFICATION", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // replaced by the newest ad's url.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(highPriority ? Notification.PRIORITY_HIGH : Notification.PRIORITY_DEFAULT);
        if (icon != null)
            builder.setLargeIcon(icon);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
