package app.messaging;

/**
 * Callbacks run by the listener tasks for every registered listener.
 */
public interface MessageListener<T> {
    void onStart();

    void onMessage(T t);

    void onEnabledChanged(boolean z);

    void onSettingChanged(boolean z);

    void onMessageClicked(T t);
}
