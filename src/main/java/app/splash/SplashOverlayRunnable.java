/*
 * Decides where the splash goes next once its overlay is hidden. With the password preference off
 * it navigates after four seconds. With it on, it starts fingerprint authentication when the
 * shared fingerprint manager exists and can authenticate, and otherwise opens PinLockActivity and
 * finishes the splash.
 */
package app.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.core.EmailApplication;

import com.velvovia.allemail_common.activity.PinLockActivity;
import com.velvovia.allemail_common.activity.SplashActivity;
import com.torrerix.allemaillogin.R;

import fingerprint.FingerprintAuthenticator;

public class SplashOverlayRunnable implements Runnable
{
    public final SplashActivity activity;

    public SplashOverlayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.d(this.activity.TAG, "hide the overlay");
        // The preference key comes from a string resource and defaults to false, so an unset
        // preference takes the four-second path.
        final boolean enabled = this.activity.preferences.getBoolean(this.activity.getResources().getString(R.string.password_enabled), false);
        Log.d(this.activity.TAG, "password enabled = " + enabled);
        if (enabled) {
            final FingerprintAuthenticator fingerprintManager = EmailApplication.fingerprintManager;
            if (fingerprintManager != null && fingerprintManager.canAuthenticate()) {
                Log.d(this.activity.TAG, "goldfinger can work");
                SplashActivity.startAuthentication(this.activity);
            }
            else {
                // A null fingerprintManager also lands here, so PIN entry is the fallback whenever
                // fingerprint cannot be used.
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PinLockActivity.class));
                this.activity.finish();
            }
        }
        else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateRunnable(this.activity), 4000L);
        }
    }
}
