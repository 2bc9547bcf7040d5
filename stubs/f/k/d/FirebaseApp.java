// Stand-in for Firebase's default app (Firebase is not served): the running application, with
// the API key set in the string resource google_api_key.
package f.k.d;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.torrerix.allemaillogin.R;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context a_4;
    public final String b = "[DEFAULT]";
    public String apiKey;

    private FirebaseApp(Context context) {
        a_4 = context;
        apiKey = context.getString(R.string.google_api_key);
    }

    public static synchronized FirebaseApp c() {
        Application application = ActivityThread.currentApplication();
        // Made on demand; Firebase throws if never initialized.
        if (defaultApp == null || defaultApp.a_4 != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public void a() {
        // The default app is never deleted.
    }
}
