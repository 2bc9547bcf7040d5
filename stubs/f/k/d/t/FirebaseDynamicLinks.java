// Stand-in for Firebase Dynamic Links (not served): the link service of the default app.
package f.k.d.t;

import f.k.d.FirebaseApp;
import f.k.d.t.e.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {
    /**
     * A new instance per call, unlike Firebase's single instance.
     */
    public static FirebaseDynamicLinks c() {
        return new FirebaseDynamicLinksImpl(FirebaseApp.c());
    }

    public abstract a a();
}
