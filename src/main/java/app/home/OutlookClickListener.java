/*
 * Click handler that opens a fixed web mail inbox address through the fragment's openApp, logging
 * any exception that call throws instead of letting the click fail.
 */
package app.home;

import android.util.Log;
import android.view.View;

public class OutlookClickListener implements View.OnClickListener
{
    public final HomeFragment fragment;

    public OutlookClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // An exception from openApp is logged.
        try {
            this.fragment.openApp("https://outlook.live.com/mail/0/inbox");
        }
        catch (Exception ex) {
            Log.e(HomeFragment.TAG, "opening the mail page failed", ex);
        }
    }
}
