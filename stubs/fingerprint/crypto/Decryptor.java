// Stand-in for the fingerprint library (not served): only constructed.
package fingerprint.crypto;

import android.content.Context;

public class Decryptor {
    public final Context context;

    public Decryptor(Context context) {
        this.context = context;
    }
}
