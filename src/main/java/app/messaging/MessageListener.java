package app.messaging;

/**
 * Callbacks that the dispatcher tasks fire for start, messages, clicks and flag changes.
 */
public interface MessageListener<T> {
    void onStart();

    void onMessage(T message);

    void onEnabledChanged(boolean enabled);

    void onSettingChanged(boolean enabled);

    void onMessageClicked(T message);
}
