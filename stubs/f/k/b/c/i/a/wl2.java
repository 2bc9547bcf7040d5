// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import android.os.Bundle;

import java.util.HashSet;

/** Ad request builder: test devices and network extras. */
public class wl2 {
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
