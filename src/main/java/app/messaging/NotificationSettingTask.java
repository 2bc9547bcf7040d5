/*
 * Task that applies a notifications-enabled setting. If the SDK is initialized, it records the
 * flag in the push-state provider and posts an update carrying the saved token. It then tells each
 * listener through onSettingChanged.
 */
package app.messaging;

import app.PushState;
import app.PushStateProvider;
import app.PushStateUpdateTask;
import app.SdkCore;
import app.Task;

import java.util.Map;

public final class NotificationSettingTask extends Task {
    public final MessageDispatcher dispatcher;
    public final boolean enabled;

    @Override
    public final void runTask() {
        if (InitCheck.isInitialized()) {
            PushStateProvider provider = SdkCore.getInstance().pushStateProvider;
            provider.notificationsEnabled = enabled;
            PushState state = new PushState(provider.token, enabled);
            provider.post(new PushStateUpdateTask(provider, state));
        }
        // Listeners are told even when the SDK is not initialized and the provider is left
        // unchanged.
        for (Object value : this.dispatcher.listeners.entrySet()) {
            ((MessageListener) ((Map.Entry) value).getValue()).onSettingChanged(this.enabled);
        }
    }

    public NotificationSettingTask(MessageDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }
}
