/*
 * Handles a refreshed FCM token by logging it and, once the SDK has a context, storing it in the
 * shared push-state provider. It then posts an update task that carries the new token and the
 * provider's current notifications-enabled flag.
 */
package app.messaging;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import app.Logger;
import app.PushState;
import app.PushStateProvider;
import app.PushStateUpdateTask;
import app.SdkCore;

public abstract class FcmDispatcher extends MessageDispatcher<RemoteMessage> {
    public final void onTokenRefreshed(String token) {
        Logger.log(Log.INFO, "FlurryFCMNotificationImpl", "FCM token is refreshed: " + token);
        // The switch is on the constant FCM, so this case is the one taken.
        switch (PushProvider.FCM) {
            case FCM:
                if (InitCheck.isInitialized()) {
                    PushStateProvider provider = SdkCore.getInstance().pushStateProvider;
                    provider.token = token;
                    PushState state = new PushState(token, provider.notificationsEnabled);
                    provider.post(new PushStateUpdateTask(provider, state));
                    return;
                }
                return;
        }
    }
}
