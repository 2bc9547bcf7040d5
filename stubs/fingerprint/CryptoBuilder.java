// Stand-in for the fingerprint library (not served): holds what the authenticator is built with.
package fingerprint;

import fingerprint.crypto.Encryptor;

public class CryptoBuilder {
    public final Encryptor encryptor;
    public final String keyName;
    public final String transformation;

    public CryptoBuilder(Encryptor encryptor, String keyName, String transformation) {
        this.encryptor = encryptor;
        this.keyName = keyName;
        this.transformation = transformation;
    }
}
