/*
 * Shows the Android notifications for a ticket upload run by a Service. notifyIngestionStartSticky
 * puts the service in the foreground under ID -8546, and each progress update is posted under that
 * same ID so it replaces the earlier one in place. Completion and error end the foreground state
 * and post separate notifications under -8547 and -8548. The expected order is start, any number
 * of progress calls, then a complete or error call. All notifications share one channel ID string
 * and LED pattern, and clearCompletedNotification removes only the completion notification.
 */
package com.galrotro.android.dayofevent.ingestions;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

public class TicketIngestionNotifierImpl implements DoETicketIngestionNotifier {
    private static final String TAG = TicketIngestionNotifierImpl.class.getSimpleName();

    /**
     * LED pattern passed to every setLights call: blue, on for 1000 ms, then off for 5000 ms.
     */
    public static final int NOTIFICATION_LED_ON_MS = 1000;
    public static final int NOTIFICATION_LED_OFF_MS = 5000;
    public static final int NOTIFICATION_LED_COLOR = Color.BLUE;

    private final Context context;
    private final NotificationManager manager;
    private final TicketIngestionNotificationIntentDelegate delegate;

    public TicketIngestionNotifierImpl(Context context, NotificationManager manager, TicketIngestionNotificationIntentDelegate delegate) {
        this.context = context;
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public void notifyIngestionStartSticky(Service service, String filename) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION")
                .setSmallIcon(R.drawable.sg_ic_file_upload_white_24dp)
                .setContentTitle(context.getString(R.string.sg_notification_title_ingestion_uploading_start))
                .setContentText(filename)
                .setOngoing(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS);
        // startForeground posts the notification and puts the service in the foreground state;
        // setOngoing above stops the user from swiping it away while the upload runs.
        service.startForeground(-8546, builder.build());
    }

    @Override
    public void notifyIngestionProgressSticky(Service service, float progress) {
        // Progress is treated as a fraction and turned into a rounded percentage of the max of
        // 100: 0.426 gives 42.6 + 0.5 = 43.1, cast to 43. setOnlyAlertOnce keeps each update from
        // sounding or vibrating again despite DEFAULT_ALL.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION")
                .setSmallIcon(R.drawable.sg_ic_file_upload_white_24dp)
                .setContentTitle(context.getString(R.string.sg_notification_title_ingestion_uploading))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setProgress(100, (int) (progress * 100.0f + 0.5f), false)
                .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS);
        // Posted with notify rather than startForeground because the service is already in the
        // foreground; the shared ID makes this replace the start notification.
        this.manager.notify(-8546, builder.build());
    }

    @Override
    public void notifyIngestionComplete(Service service) {
        // stopForeground(false) ends the foreground state but leaves the ongoing notification
        // posted.
        service.stopForeground(false);
        String title = context.getString(R.string.sg_notification_title_ingestion_uploading_complete);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION")
                .setSmallIcon(R.drawable.sg_ic_check_white_24dp)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.sg_notification_text_ingestion_uploading_complete))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS)
                .setAutoCancel(true);
        // The delegate builds the tap action; request code -8547 with FLAG_CANCEL_CURRENT replaces
        // any earlier PendingIntent that used that code, and the title and two labels are passed
        // through to the delegate.
        PendingIntent pendingIntent = delegate.createNotificationContentIntent(
                context,
                -8547,
                PendingIntent.FLAG_CANCEL_CURRENT,
                title,
                "Ingestion Completed",
                "ingestion-completed");

        // The delegate may return null; the notification is then posted without a content intent.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        manager.notify(-8547, builder.build());
    }

    @Override
    public void notifyIngestionError(Service service, Intent originalServiceIntent) {
        service.stopForeground(false);
        // The retry action wraps the intent that started this upload, so tapping it restarts the
        // service with the same URI and filename extras; FLAG_IMMUTABLE stops other apps from
        // changing that intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION")
                .setSmallIcon(R.drawable.sg_ic_close_white_24dp)
                .setContentTitle(context.getString(R.string.sg_notification_title_ingestion_uploading_error))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLights(NOTIFICATION_LED_COLOR, NOTIFICATION_LED_ON_MS, NOTIFICATION_LED_OFF_MS)
                .addAction(R.drawable.sg_ic_retry, context.getString(R.string.sg_retry), PendingIntent.getService(
                        context,
                        -8548,
                        originalServiceIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        manager.notify(-8548, builder.build());
    }

    @Override
    public void clearCompletedNotification() {
        // Cancels by the ID that notifyIngestionComplete uses; the start and error notifications
        // are left as they are.
        this.manager.cancel(-8547);
    }
}
