// Stand-in for FirebaseUI's preconditions (not served): E is the null check.
package f.h.a.a;

public final class e_2 {
    public static <T> T E(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
