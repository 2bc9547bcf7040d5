package app.messaging;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Filter handler whose matches are shown by NotificationDispatchTask.
 */
public final class RemoteMessageHandler implements MessageTarget<RemoteMessage> {
}
