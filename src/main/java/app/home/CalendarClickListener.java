package app.home;

import android.util.Log;
import android.view.View;

import com.torrerix.allemaillogin.R;

public class CalendarClickListener implements View.OnClickListener
{
    public final HomeFragment fragment;

    public CalendarClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The calendar URL comes from a string resource. An exception while opening it is
        // logged.
        try {
            this.fragment.openApp(this.fragment.getResources().getString(R.string.calendar_url));
        }
        catch (Exception ex) {
            Log.e(HomeFragment.TAG, "opening the calendar failed", ex);
        }
    }
}
