// Stand-in for the fingerprint library (not served): holds what the authenticator is built with.
package fingerprint;

import fingerprint.crypto.Decryptor;

public class CryptoFactory {
    public final Decryptor decryptor;
    public final String keyName;
    public final String transformation;

    public CryptoFactory(Decryptor decryptor, String keyName, String transformation) {
        this.decryptor = decryptor;
        this.keyName = keyName;
        this.transformation = transformation;
    }
}
