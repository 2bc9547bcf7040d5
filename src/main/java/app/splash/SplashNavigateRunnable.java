/*
 * Runnable that asks AdManager for an interstitial tagged splash and gives it a callable that
 * opens MainActivity and closes the splash activity.
 */
package app.splash;

import android.content.Intent;

import app.ads.mediation.AdManager;

import com.velvovia.allemail_common.activity.MainActivity;
import com.velvovia.allemail_common.activity.SplashActivity;

import java.util.concurrent.Callable;

public class SplashNavigateRunnable implements Runnable
{
    public final SplashActivity activity;

    public SplashNavigateRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.getInstance().requestInterstitial(new Callable() {
            @Override
            public Object call() throws Exception {
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                // finish removes the splash activity, so Back from MainActivity does not return to
                // it.
                activity.finish();
                return null;
            }
        }, false, "splash");
    }
}
