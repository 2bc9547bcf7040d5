/*
 * Click handler that expands an apps grid: it appends the fragment's topApps and moreApps to
 * installedApps, sets a new AppsGridAdapter over that list for the stored category, and hides the
 * overlay view.
 */
package app.home;

import android.view.View;
import android.widget.GridView;

import app.grid.AppsGridAdapter;

public class ShowAllAppsClickListener implements View.OnClickListener {
    final public HomeFragment fragment;
    final public GridView gridView;
    final public String category;
    final public View overlay;

    public ShowAllAppsClickListener(HomeFragment fragment, GridView gridView, String category, View overlay) {
        this.fragment = fragment;
        this.gridView = gridView;
        this.category = category;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        fragment.installedApps.addAll(fragment.topApps);
        fragment.installedApps.addAll(fragment.moreApps);
        gridView.setAdapter(new AppsGridAdapter(fragment.getActivity(), fragment.installedApps, category));
        overlay.setVisibility(View.GONE);
    }
}
