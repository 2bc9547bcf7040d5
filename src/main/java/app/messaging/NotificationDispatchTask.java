/*
 * Task that handles a payload matched by a filter. It converts the RemoteMessage into message
 * data, shows a notification unless suppression is reported, and logs a push-received event when
 * messaging is ready.
 */
package app.messaging;

import android.util.Log;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.RemoteMessage;

import app.ContextHolder;
import app.Task;
import push.PushMessages;

import java.util.Objects;

public final class NotificationDispatchTask extends Task {
    public final MessageFilter filter;
    public final Object payload;

    @Override
    public final void runTask() {
        MessageTarget handler = this.filter.handler;
        // The handler must be a RemoteMessageHandler, or the cast throws ClassCastException; a
        // null handler throws NullPointerException.
        Objects.requireNonNull((RemoteMessageHandler) handler);
        FlurryMessage messageData = PushMessages.fromRemoteMessage((RemoteMessage) this.payload);
        // A payload that yields no message data gets no notification and no event.
        if (messageData != null) {
            boolean notSuppressed = !PushMessages.isNotificationSuppressed();
            boolean suppressed = false;
            if (MessagingConfig.module != null) {
                Log.d("HelixDevFML", "on notification received");
                suppressed = PushMessages.isNotificationSuppressed();
            }
            // Suppression is read once up front, and again when a marketing module is set; if
            // either read is true, the notification is not shown.
            if (!suppressed && notSuppressed) {
                PushNotifications.showNotification(ContextHolder.context, messageData);
            }
            if (MessagingConfig.isMessagingReady()) {
                PushNotifications.logEvent("Flurry.PushReceived", messageData.o);
            }
        }
    }

    public NotificationDispatchTask(MessageDispatcher dispatcher, MessageFilter messageFilter, Object payload) {
        this.filter = messageFilter;
        this.payload = payload;
    }
}
