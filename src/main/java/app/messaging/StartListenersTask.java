/*
 * Task that signals start by calling onStart on each listener currently registered on the
 * dispatcher, in ConcurrentHashMap iteration order.
 */
package app.messaging;

import app.Task;

import java.util.Map;

public final class StartListenersTask extends Task {
    public final MessageDispatcher dispatcher;

    public StartListenersTask(MessageDispatcher dispatcher, String origin) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void runTask() {
        for (Object value : this.dispatcher.listeners.entrySet()) {
            ((MessageListener) ((Map.Entry) value).getValue()).onStart();
        }
    }
}
