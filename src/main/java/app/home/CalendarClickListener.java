package app.home;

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
        // The calendar URL comes from a string resource. Any exception while opening it is
        // swallowed.
        try {
            this.fragment.openApp(this.fragment.getResources().getString(R.string.calendar_url));
        }
        catch (Exception ex) {}
    }
}
