/*
 * Failure callback for the invite link request: it logs the exception with its stack trace under
 * its own tag, then shows the send_failed text in a long toast over the held activity.
 */
package app.referral;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.torrerix.allemaillogin.R;

import f.k.b.c.m.OnFailureListener;

/**
 * The invite link request failed: tells the user.
 */
public class ReferralErrorListener implements OnFailureListener {
    private final Activity activity;

    public ReferralErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("ReferralErrorListener", "dynamic link request failed", e);
        Toast.makeText(activity, R.string.send_failed, Toast.LENGTH_LONG).show();
    }
}
