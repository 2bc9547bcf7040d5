// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a.u;

import f.k.b.c.a.r;

/** NativeAdOptions and its builder. */
public class b {
    public final r videoOptions;

    b(a builder) {
        videoOptions = builder.d;
    }

    public static class a {
        public r d;

        public b a() {
            return new b(this);
        }
    }
}
