/*
 * Fingerprint result handler for the splash screen. An error shows its message as a toast, and
 * success schedules the move to the main screen four seconds later. User or system cancels,
 * failures and timeouts reveal the retry button, and any other reason is only logged.
 */
package app.splash;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.velvovia.allemail_common.activity.SplashActivity;

import fingerprint.FingerprintAuthenticator;
import toast.Toaster;

public class SplashAuthListener implements FingerprintAuthenticator.Callback
{
    public final SplashActivity activity;

    public SplashAuthListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthError(final Exception e) {
        Toaster.makeText(activity, e.getMessage()).show();
    }

    @Override
    public void onAuthResult(final FingerprintAuthenticator.Result result) {
        final FingerprintAuthenticator.Reason type = result.reason;
        if (type == FingerprintAuthenticator.Reason.AUTHENTICATION_SUCCESS) {
            // The runnable is posted to the main looper, so navigation runs on the UI thread 4000
            // ms after success.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateRunnable(this.activity), 4000L);
        }
        else if (type != FingerprintAuthenticator.Reason.USER_CANCELED && type != FingerprintAuthenticator.Reason.AUTHENTICATION_FAIL && type != FingerprintAuthenticator.Reason.CANCELED && type != FingerprintAuthenticator.Reason.TIMEOUT) {
            Log.d(this.activity.TAG, "reason = " + type);
        }
        else {
            this.activity.retryButton.setVisibility(View.VISIBLE);
        }
    }
}
