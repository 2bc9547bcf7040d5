// Stand-in for the MoPub SDK (not served): initialising completes; requests answer no fill unless a
// test sets MoPub.fill; a filled ad names its ad unit and reports its events to the given listeners.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    /** Builds the ad's view with the renderer it was loaded with; the binder given here is unused. */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        View view = convertView != null ? convertView : nativeAd.createAdView(context, parent);
        nativeAd.renderAdView(view);
        nativeAd.prepare(view);
        return view;
    }
}
