package app.messaging;

public final class IntentMessaging extends IntentDispatcher {
    public static IntentMessaging instance;

    /**
     * Lazily creates the shared Intent dispatcher; the synchronized getter stops concurrent first
     * calls from creating two instances.
     */
    public static synchronized IntentMessaging getInstance() {
        if (instance == null) {
            instance = new IntentMessaging();
        }
        return instance;
    }
}
