/*
 * Task that passes the enabled flag fixed at construction to each listener on the dispatcher
 * through onEnabledChanged.
 */
package app.messaging;

import app.Task;

import java.util.Map;

public final class EnabledListenersTask extends Task {
    public final MessageDispatcher dispatcher;
    public final boolean enabled;

    public EnabledListenersTask(MessageDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public final void runTask() {
        // Entries come back as raw Map.Entry values, so each value is cast to MessageListener.
        for (Object value : this.dispatcher.listeners.entrySet()) {
            ((MessageListener) ((Map.Entry) value).getValue()).onEnabledChanged(this.enabled);
        }
    }
}
