// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a;

import android.content.Context;

/** AdSize: an anchored banner as wide as asked. */
public class f_2 {
    public final int width;
    public final int height;

    f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 a(Context context, int width) {
        // Fixed 50 or 90 here; the SDK sizes anchored banners from the screen.
        return new f_2(width, width >= 728 ? 90 : 50);
    }
}
