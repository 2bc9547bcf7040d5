package app;

import android.content.Context;

/**
 * The context the messaging module was initialized with; null until then.
 */
public final class ContextHolder {
    /**
     * Written by BaseModule.initialize; each call replaces the previous context.
     */
    public static Context context;
}
