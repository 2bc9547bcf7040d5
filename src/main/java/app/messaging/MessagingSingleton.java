package app.messaging;

public final class MessagingSingleton {
    public static MessagingSingleton instance;

    /**
     * Lazily creates the shared instance; the synchronized getter stops concurrent first calls
     * from creating two instances.
     */
    public static synchronized MessagingSingleton getInstance() {
        if (instance == null) {
            instance = new MessagingSingleton();
        }
        return instance;
    }
}
