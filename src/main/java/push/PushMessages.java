package push;

import androidx.core.app.NotificationManagerCompat;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.RemoteMessage;

import app.ContextHolder;

import java.util.Map;

public final class PushMessages {
    /**
     * The message carried by a push: its title and body keys, with all its data as parameters;
     * null when the push carries no data.
     */
    public static FlurryMessage fromRemoteMessage(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A push with no data gives no message rather than one with null title and body.
        if (data == null || data.isEmpty()) {
            return null;
        }
        // A missing title or body key gives null there; the whole map is kept as parameters.
        return new FlurryMessage(data.get("title"), data.get("body"), data);
    }

    /**
     * Notifications are suppressed when the user has turned off this app's notifications, or while
     * messaging has no context to post them with.
     */
    public static boolean isNotificationSuppressed() {
        // The context check comes first, so NotificationManagerCompat is never given a null
        // context.
        return ContextHolder.context == null || !NotificationManagerCompat.from(ContextHolder.context).areNotificationsEnabled();
    }
}
