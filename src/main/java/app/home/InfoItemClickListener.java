/*
 * Item click handler for article lists: it sets the fragment's cached icon and key to a fixed
 * information pair, logs the click, and opens the clicked ArticleEntry's url through openApp.
 */
package app.home;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.data.ArticleEntry;
import app.util.MessageBuilder;

public class InfoItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment fragment;

    public InfoItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // These are assigned before the item is read, so they change even if the cast to
        // ArticleEntry then throws.
        this.fragment.cachedValue = "https://img.icons8.com/bubbles/2x/information.png";
        this.fragment.cachedKey = "Information";
        Log.d("a", MessageBuilder.of("parent tag = ").append(parent.getTag()).append(" and position = ").append(position).toString());
        final Object item = parent.getItemAtPosition(position);
        Log.d("a", item + " clicked");
        final ArticleEntry entry = (ArticleEntry)item;
        final String url = entry.url;
        this.fragment.openApp(url);
    }
}
