// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package com.google.android.gms.internal.ads;

import f.k.b.c.a.u.b;

/** Carries native ad options to the loader. */
public class zzadz {
    public final b options;

    public zzadz(b options) {
        this.options = options;
    }
}
