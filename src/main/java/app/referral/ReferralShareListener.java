package app.referral;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import f.k.b.c.m.OnSuccessListener;

/**
 * Shares the short invite link with the inviter's name through a chooser started for a result
 * with request code 0.
 */
public class ReferralShareListener implements OnSuccessListener<Uri> {
    private final Activity activity;
    private final String invitedByName;

    public ReferralShareListener(Activity activity, String invitedByName) {
        this.activity = activity;
        this.invitedByName = invitedByName;
    }

    @Override
    public void onSuccess(Uri shortLink) {
        Intent send = new Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, invitedByName + " invites you: " + shortLink);
        // A null chooser title uses the system default; onActivityResult sees request code 0.
        activity.startActivityForResult(Intent.createChooser(send, null), 0);
    }
}
