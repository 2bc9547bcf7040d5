/*
 * Treats the SDK as initialized whenever the shared context is non-null.
 */
package app.messaging;

import app.ContextHolder;

public final class InitCheck {
    public static boolean isInitialized() {
        return ContextHolder.context != null;
    }
}
