package app;

/**
 * Holds the push token, the app notification setting and the last posted push state.
 */
public final class PushStateProvider {
    public String token;
    public boolean notificationsEnabled;
    public PushState state;

    /**
     * Runs the task at once on the caller's thread; nothing is queued.
     */
    public void post(Task task) {
        task.runTask();
    }
}
