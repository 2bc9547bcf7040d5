// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

import f.k.b.c.a.f_2;

/** Ad Manager banner; a() tells whether it is loading. */
public class PublisherAdView extends BaseAdView {
    public final Loader d = new Loader();
    f_2[] adSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(f_2... adSizes) {
        this.adSizes = adSizes;
    }

    public boolean a() {
        return isLoading();
    }
}
