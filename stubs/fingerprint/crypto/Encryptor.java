// Stand-in for the fingerprint library (not served): only constructed.
package fingerprint.crypto;

public class Encryptor {
    public Encryptor() {
    }
}
