/*
 * Click handler that starts authentication for the splash activity through SplashActivity's static
 * startAuthentication.
 */
package app.splash;

import android.view.View;

import com.velvovia.allemail_common.activity.SplashActivity;

public class SplashButtonClickListener implements View.OnClickListener
{
    public final SplashActivity activity;

    public SplashButtonClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        SplashActivity.startAuthentication(this.activity);
    }
}
