/*
 * Immutable pair of a push token and the notifications-enabled flag, fixed at construction.
 */
package app;

public final class PushState {
    public final String token;
    public final boolean notificationsEnabled;

    public PushState(String token, boolean notificationsEnabled) {
        this.token = token;
        this.notificationsEnabled = notificationsEnabled;
    }
}
