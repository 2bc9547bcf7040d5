/*
 * Item click handler that logs the clicked position and item, shows the entry's title in a short
 * toast, stores its icon URL and title in the fragment, records it as a recent app and opens its
 * package.
 */
package app.home;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.data.AppEntry;
import app.util.MessageBuilder;

public class AppToastItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment fragment;

    public AppToastItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Log.d("a", MessageBuilder.of("parent tag = ").append(parent.getTag()).append(" and position = ").append(position).toString());
        final Object item = parent.getItemAtPosition(position);
        // String concatenation calls the item's toString, and a null item logs as null.
        Log.d("a", item + " clicked");
        // The item must be an AppEntry.
        final AppEntry entry = (AppEntry)item;
        Toast.makeText(this.fragment.getActivity().getApplicationContext(), entry.title, Toast.LENGTH_SHORT).show();
        this.fragment.cachedValue = entry.iconUrl;
        this.fragment.cachedKey = entry.title;
        Log.d(HomeFragment.TAG, MessageBuilder.of("app accessed = ").append(entry.title).toString());
        // addRecentApp runs before openApp, the same order AppClickListener uses.
        this.fragment.addRecentApp(entry);
        this.fragment.openApp(entry.packageName);
    }
}
