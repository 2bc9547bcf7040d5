/*
 * Task that reports a clicked message by passing the same payload object to onMessageClicked on
 * each listener registered on the dispatcher.
 */
package app.messaging;

import app.Task;

import java.util.Map;

public final class MessageClickTask extends Task {
    public final MessageDispatcher dispatcher;
    public final Object payload;

    @Override
    public final void runTask() {
        for (Object value : this.dispatcher.listeners.entrySet()) {
            ((MessageListener) ((Map.Entry) value).getValue()).onMessageClicked(this.payload);
        }
    }

    public MessageClickTask(MessageDispatcher dispatcher, Object payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }
}
