package app.messaging;

import android.content.Context;

import api.SdkModule;

public final class MessagingModule extends BaseModule implements SdkModule {
    /**
     * Runs the inherited initialize only when given a non-null context.
     */
    public MessagingModule(Context context) {
        if (context != null) {
            initialize(context);
        }
    }
}
