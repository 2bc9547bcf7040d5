// Stand-in for FirebaseUI's provider availability (not served): a and b tell whether the
// GitHub and Twitter sign-in libraries are on the classpath.
package f.h.a.a.i.b;

public final class ProviderAvailability {
    public static final boolean a = exists("com.firebase.ui.auth.data.remote.GitHubSignInHandler");
    public static final boolean b = exists("com.twitter.sdk.android.core.identity.TwitterAuthClient");

    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
