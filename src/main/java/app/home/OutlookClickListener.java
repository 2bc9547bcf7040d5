package app.home;

import android.view.View;

public class OutlookClickListener implements View.OnClickListener
{
    public final HomeFragment fragment;

    public OutlookClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Any exception from openApp is swallowed, so a failed open has no visible effect.
        try {
            this.fragment.openApp("https://outlook.live.com/mail/0/inbox");
        }
        catch (Exception ex) {}
    }
}
