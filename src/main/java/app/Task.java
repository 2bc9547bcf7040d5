package app;

/**
 * Unit of work run by PushStateProvider.post or by its own caller.
 */
public abstract class Task {
    /**
     * Runs synchronously on whichever thread calls post or runTask directly.
     */
    public abstract void runTask();
}
