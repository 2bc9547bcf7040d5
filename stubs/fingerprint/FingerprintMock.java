// Stand-in for the fingerprint library (not served): the authenticator of a device without fingerprint support.
package fingerprint;

public class FingerprintMock implements FingerprintAuthenticator {
    @Override
    public boolean canAuthenticate() {
        return false;
    }

    @Override
    public void authenticate(Params params, Callback callback) {
        callback.onAuthError(new UnsupportedOperationException("Fingerprint authentication is not supported"));
    }
}
