/*
 * Shows download progress as a custom-layout notification with the fixed id 1001. The single
 * shared instance keeps the Context from the first getInstance call. updateProgress builds and
 * posts the notification on first use, then rewrites the percentage and reposts on each later
 * call; cancel removes it.
 */
package com.dornemex.jdy.star.utils.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dornemex.jdy.star.R;

public class DownloadNotifier {

    private static DownloadNotifier instance;
    private Context context;
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Stays null until the first updateProgress, which uses that to trigger showNotification.
     * cancel does not reset it, so later updates repost the same notification without rebuilding
     * it.
     */
    private RemoteViews remoteViews;

    private DownloadNotifier(Context context) {
        this.context = context;
    }

    public static synchronized DownloadNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadNotifier(context);
        }
        return instance;
    }

    private void showNotification() {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_update);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getPackageName();
            // The channel id is the package name. Creating a channel that already exists leaves it
            // in place, so a rebuild reuses it.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "app_update", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(context.getApplicationContext(), channelId)
                    .setSmallIcon(R.drawable.icon_small)
                    .setContentTitle("正在下载...")
                    .setWhen(System.currentTimeMillis())
                    .setCustomContentView(remoteViews)
                    .build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.icon_small);
            builder.setContentTitle("正在下载...");
            builder.setWhen(System.currentTimeMillis());
            builder.setContent(remoteViews);
            notification = builder.build();
        }
        // Plain assignment replaces any flags the builder set, leaving only FLAG_NO_CLEAR, so
        // clearing all notifications does not remove this one.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(1001, notification);
    }


    public void updateProgress(int progress) {
        if (remoteViews == null) {
            showNotification();
        }
        // Progress 42 shows "42%", and the value is not range-checked. Editing the RemoteViews
        // held by the notification and notifying again updates the shown text.
        remoteViews.setTextViewText(R.id.tv_progress, "" + progress + "%");
        notificationManager.notify(1001, notification);

    }


    public void cancel() {
        if (notification != null) {
            notificationManager.cancel(1001);
        }
    }
}
