/*
 * Item click handler that launches the clicked app only after an interstitial step. It stores the
 * entry's title and icon URL in the fragment, then hands AdManager a callable that starts the
 * package's launch intent. Unlike the sibling app listeners, it neither records a recent app nor
 * calls openApp.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ads.mediation.AdManager;
import app.data.AppEntry;

import java.util.concurrent.Callable;

public class AppLaunchItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment fragment;

    public AppLaunchItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final AppEntry entry = (AppEntry) parent.getItemAtPosition(position);
        fragment.cachedKey = entry.title;
        fragment.cachedValue = entry.iconUrl;
        // The callable captures the entry, so the package name is read only when AdManager runs
        // it, not at click time.
        final Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final String packageName = entry.packageName;
                // Launching is deferred through the interstitial queue. getLaunchIntentForPackage
                // returns null for a package with no launch entry, which opens nothing.
                Intent launch = fragment.getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
                if (launch != null) fragment.startActivity(launch);
                return null;
            }
        };
        AdManager.getInstance().queueInterstitial(callable, true, false);
    }
}
