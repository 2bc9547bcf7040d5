// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a.t;

import f.k.b.c.i.a.tl2;
import f.k.b.c.i.a.wl2;

/** PublisherAdRequest and its builder. */
public class c_2 {
    public final tl2 a;

    public c_2(a builder, Object reserved) {
        this.a = new tl2(builder.a);
    }

    public static class a {
        public final wl2 a = new wl2();
    }
}
