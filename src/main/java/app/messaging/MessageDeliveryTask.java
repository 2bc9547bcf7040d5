package app.messaging;

import app.Task;

import java.util.Map;

/**
 * Task that delivers one received payload to each listener on the dispatcher through onMessage, in
 * whatever order the ConcurrentHashMap iterates.
 */
public final class MessageDeliveryTask extends Task {
    public final MessageDispatcher dispatcher;
    public final Object payload;

    @Override
    public final void runTask() {
        for (Object value : this.dispatcher.listeners.entrySet()) {
            ((MessageListener) ((Map.Entry) value).getValue()).onMessage(this.payload);
        }
    }

    public MessageDeliveryTask(MessageDispatcher dispatcher, Object payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }
}
