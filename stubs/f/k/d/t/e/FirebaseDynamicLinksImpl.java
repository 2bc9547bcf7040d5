// Stand-in for Firebase Dynamic Links' service (not served): a_4 runs a short-link request on
// the main thread after the caller returns and completes its Task.
package f.k.d.t.e;

import android.net.Uri;

import f.k.b.c.m.Task;
import f.k.b.c.m.TaskExecutors;
import f.k.d.FirebaseApp;
import f.k.d.t.FirebaseDynamicLinks;
import f.k.d.t.a;

public final class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {
    private final FirebaseApp app;
    public final Api a_4 = new Api();

    public FirebaseDynamicLinksImpl(FirebaseApp app) {
        this.app = app;
    }

    @Override
    public a a() {
        return new a(this, app);
    }

    public static final class Api {
        public Task<Uri> f(int method, j_2 request) {
            Task<Uri> task = new Task<>();
            TaskExecutors.a.execute(() -> request.a(task));
            return task;
        }
    }
}
