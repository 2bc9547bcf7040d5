// Stand-in for the fingerprint library (not served): its authenticator, over Android's fingerprint service.
package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

public interface FingerprintAuthenticator {

    /** True when the device reads fingerprints and has one enrolled. */
    boolean canAuthenticate();

    /** Shows the prompt and reports its end to the callback. */
    void authenticate(Params params, Callback callback);

    interface Callback {
        void onAuthError(Exception e);

        void onAuthResult(Result result);
    }

    enum Reason {
        AUTHENTICATION_SUCCESS,
        AUTHENTICATION_FAIL,
        USER_CANCELED,
        CANCELED,
        TIMEOUT,
        UNKNOWN
    }

    class Result {
        public final Reason reason;

        public Result(Reason reason) {
            this.reason = reason;
        }
    }

    /** The prompt's parameters; dialogOwner is the activity that shows the prompt. */
    class Params {
        public final Object dialogOwner;
        public final String title;
        public final String subtitle;
        public final String negativeButtonText;
        public final String description;
        public final boolean deviceCredentialsAllowed;
        public final boolean confirmationRequired;
        public final FingerprintManager.CryptoObject cryptoObject;

        public Params(Object dialogOwner, String title, String subtitle, String negativeButtonText,
                      String description, boolean deviceCredentialsAllowed, boolean confirmationRequired,
                      FingerprintManager.CryptoObject cryptoObject) {
            this.dialogOwner = dialogOwner;
            this.title = title;
            this.subtitle = subtitle;
            this.negativeButtonText = negativeButtonText;
            this.description = description;
            this.deviceCredentialsAllowed = deviceCredentialsAllowed;
            this.confirmationRequired = confirmationRequired;
            this.cryptoObject = cryptoObject;
        }
    }
}
