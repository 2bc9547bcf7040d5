// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a;

/** VideoOptions and its builder. */
public class r {
    public final boolean startMuted;

    r(a builder) {
        startMuted = builder.a;
    }

    public static class a {
        public boolean a = true;

        public r a() {
            return new r(this);
        }
    }
}
