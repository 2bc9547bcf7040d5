// Stand-in for Firebase Dynamic Links' link builder (not served): b holds the API key, domain
// and prefix and, under "parameters", the link parameters c.
package f.k.d.t;

import android.os.Bundle;

import f.k.d.FirebaseApp;
import f.k.d.t.e.FirebaseDynamicLinksImpl;

public final class a {
    public final FirebaseDynamicLinksImpl a;
    public final Bundle b = new Bundle();
    public final Bundle c = new Bundle();

    public a(FirebaseDynamicLinksImpl impl, FirebaseApp app) {
        a = impl;
        app.a();
        b.putString("apiKey", app.apiKey);
        b.putBundle("parameters", c);
    }
}
