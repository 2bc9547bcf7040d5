// Stand-in for the fingerprint library (not served): holds what the authenticator is built with.
package fingerprint;

public class CryptoObjectHelper {
    public final CryptoFactory factory;

    public CryptoObjectHelper(CryptoFactory factory) {
        this.factory = factory;
    }
}
