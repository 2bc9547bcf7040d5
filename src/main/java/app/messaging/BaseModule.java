package app.messaging;

import android.content.Context;

import app.ContextHolder;

public abstract class BaseModule {
    /**
     * Keeps the context for InitCheck and marks messaging ready for MessagingConfig.
     */
    public void initialize(Context context) {
        ContextHolder.context = context;
        // Set after the context, so a ready flag means ContextHolder.context was assigned.
        MessagingConfig.initialized = true;
    }
}
