// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package com.google.android.gms.ads;

import android.content.Context;

import f.k.b.c.a.f_2;

/** AdMob banner. */
public class AdView extends BaseAdView {
    public final Loader d_5 = new Loader();
    f_2 adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }
}
