/*
 * Adapts a messaging callback into a MessageReceiver by holding it in a public field.
 */
package app.messaging;

import api.callback.MessagingCallback;
import app.MessageReceiver;

public class CallbackWrapper implements MessageReceiver {
    public MessagingCallback callback;

    public CallbackWrapper(MessagingCallback callback) {
        this.callback = callback;
    }
}
