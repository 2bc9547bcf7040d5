package app.ads.mediation;

import android.view.View;

/**
 * Cancel button of the exit dialog: dismisses AdManager's dialog, so the user stays.
 */
public class ExitCancelClickListener implements View.OnClickListener {

    public final AdManager adManager;

    public ExitCancelClickListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onClick(View v) {
        // exitDialog must be set before a click; only the dialog closes and the activity stays.
        adManager.exitDialog.dismiss();
    }
}
