/*
 * Item click handler for an app grid: it reads the clicked AppEntry, stores its icon URL and title
 * in the fragment's cachedValue and cachedKey, records it with addRecentApp, then opens its
 * package through openApp.
 */
package app.home;

import android.view.View;
import android.widget.AdapterView;

import app.data.AppEntry;

public class AppClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment fragment;

    public AppClickListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final AppEntry entry = (AppEntry) parent.getItemAtPosition(position);
        fragment.cachedValue = entry.iconUrl;
        fragment.cachedKey = entry.title;
        fragment.addRecentApp(entry);
        fragment.openApp(entry.packageName);
    }
}
