// Stand-in for the Google Mobile Ads SDK (not served; shortened names as the code calls them): loads answer
// no fill unless a test sets f.h.a.a.e_2.fill; a filled ad names its unit and reports its events.
package f.k.b.c.a;

import android.content.Context;
import android.os.RemoteException;

import f.k.b.c.i.a.ak2;
import f.k.b.c.i.a.si2;

/** AdLoader. */
public class d_2 {
    public final Context a_4;
    public final ak2 b;

    public d_2(Context context, ak2 loader) {
        a_4 = context;
        b = loader;
    }

    public void b(f.k.b.c.a.t.c_2 request) {
        try {
            b.j6(si2.a(a_4, request.a));
        } catch (RemoteException e) {
            f.k.b.c.d.a.V2("Failed to load ad.", e);
        }
    }
}
