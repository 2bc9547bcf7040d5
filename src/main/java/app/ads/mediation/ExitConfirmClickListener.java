package app.ads.mediation;

import android.app.Activity;
import android.view.View;

/**
 * Confirm button of the exit dialog: dismisses AdManager's dialog and finishes the activity.
 */
public class ExitConfirmClickListener implements View.OnClickListener {

    public final AdManager adManager;
    public final Activity activity;

    public ExitConfirmClickListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before finish, so the dialog's window does not outlive the activity.
        // exitDialog must be set before a click.
        adManager.exitDialog.dismiss();
        activity.finish();
    }
}
