/*
 * Lazily created singleton: initialize must run first, because showNotification uses the stored
 * context for every PendingIntent and system call. initialize also creates the low-importance
 * channel on Android O and later, where notifications need one. Each notification gets a tap
 * intent built from the caller's intent and a Cancel action that broadcasts to ButtonReceiver.
 * Both PendingIntents and the notification itself are keyed by the caller's id.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.belrivio.ButtonReceiver;

/**
 * Posts the app's notifications. Tapping one opens its intent; its cancel action reaches
 * ButtonReceiver with the notification's id in the extra "notificationId".
 */
public class NotificationHelper {
    public static final int FIXED_NOTIFICATION_ID = 1001;
    public static final int FIXED_NOTIFICATION_CODE = FIXED_NOTIFICATION_ID;
    public static final String CHANNEL_ID = "app_notifications";

    public static NotificationHelper instance;
    public Context context;
    public int icon;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void initialize(Context context, int icon) {
        this.context = context;
        this.icon = icon;
        // Below O there are no channels, and the CHANNEL_ID given to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * @param color a colour resource
     */
    public void showNotification(String title, String text, int icon, Intent intent, int color,
                                 boolean autoCancel, boolean ongoing, int id) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; UPDATE_CURRENT
        // makes a reused id carry the newest extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The id as request code keeps different notifications' PendingIntents apart, because
        // extras alone do not make intents distinct; posting the same id again updates them and
        // replaces the notification.
        PendingIntent open = PendingIntent.getActivity(context, id, intent, flags);
        Intent cancel = new Intent(context, ButtonReceiver.class).putExtra("notificationId", id);
        PendingIntent cancelIntent = PendingIntent.getBroadcast(context, id, cancel, flags);
        // color must be a colour resource id; ContextCompat.getColor resolves it and throws if no
        // such resource exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setColor(ContextCompat.getColor(context, color))
                .setContentIntent(open)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .addAction(0, "Cancel", cancelIntent);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
