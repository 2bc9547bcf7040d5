/*
 * Lazily created singleton holding one PushStateProvider; getInstance is synchronized so racing
 * first calls share one instance.
 */
package app;

public final class SdkCore {
    public static SdkCore instance;
    public final PushStateProvider pushStateProvider = new PushStateProvider();

    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }
}
