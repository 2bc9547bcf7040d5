// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.i.a;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/** Ad request. */
public class tl2 {
    public final Bundle networkExtras;
    public final Set<String> testDevices;

    public tl2(wl2 builder) {
        networkExtras = new Bundle(builder.b);
        testDevices = new HashSet<>(builder.d);
    }
}
