package app.messaging;

public final class FcmMessaging extends FcmDispatcher {
    public static FcmMessaging instance;

    /**
     * Lazily creates the shared FCM dispatcher; the synchronized getter stops concurrent first
     * calls from creating two instances.
     */
    public static synchronized FcmMessaging getInstance() {
        if (instance == null) {
            instance = new FcmMessaging();
        }
        return instance;
    }
}
