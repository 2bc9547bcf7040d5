/*
 * Posts a push message as a system notification on the push channel, and logs messaging events
 * through Logger at info level. A notification's title and body come straight from the message,
 * and it goes away when tapped.
 */
package app.messaging;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.torrerix.allemaillogin.R;

import app.Logger;

import java.util.Map;

public final class PushNotifications {
    public static final String CHANNEL_ID = "push_messages";
    public static final String TAG = "push";

    /**
     * Posts the message's title and body on the push channel, one notification per distinct
     * message data.
     */
    public static void showNotification(Context context, FlurryMessage message) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // The channel is created on every call; on systems without channels the compat call does
        // nothing.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.push_channel_name)).build());
        // The key is TAG plus the hash of message.o, so a later message whose o hashes the same
        // replaces the earlier notification instead of adding one.
        manager.notify(TAG, message.o.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setAutoCancel(true)
                .build());
    }

    public static void logEvent(String event, Map<String, String> parameters) {
        Logger.log(Log.INFO, "FlurryMessagingImpl", event + " " + parameters);
    }
}
