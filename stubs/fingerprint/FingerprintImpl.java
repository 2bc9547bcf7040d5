// Stand-in for the fingerprint library (not served): the authenticator over Android's fingerprint service.
package fingerprint;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.appcompat.app.AlertDialog;

public class FingerprintImpl implements FingerprintAuthenticator {
    public final Context context;
    public final CryptoObjectHelper cryptoObjectHelper;
    public final CryptoBuilder cryptoBuilder;

    public FingerprintImpl(Context context, CryptoObjectHelper cryptoObjectHelper, CryptoBuilder cryptoBuilder) {
        this.context = context;
        this.cryptoObjectHelper = cryptoObjectHelper;
        this.cryptoBuilder = cryptoBuilder;
    }

    public FingerprintManager manager() {
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @Override
    public boolean canAuthenticate() {
        FingerprintManager manager = manager();
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    @Override
    public void authenticate(Params params, final Callback callback) {
        if (!canAuthenticate()) {
            callback.onAuthError(new IllegalStateException("Fingerprint authentication is not available"));
            return;
        }
        final CancellationSignal signal = new CancellationSignal();
        // reports only the first end of this prompt
        final boolean[] done = {false};
        final AlertDialog[] dialog = new AlertDialog[1];
        class Ending {
            void end(Reason reason) {
                if (done[0]) return;
                done[0] = true;
                signal.cancel();
                dialog[0].dismiss();
                callback.onAuthResult(new Result(reason));
            }
        }
        final Ending ending = new Ending();
        dialog[0] = new AlertDialog.Builder((Context) params.dialogOwner)
                .setTitle(params.title)
                .setMessage(params.subtitle != null ? params.subtitle + "\n" + params.description : params.description)
                .setCancelable(false)
                .setNegativeButton(params.negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ending.end(Reason.USER_CANCELED);
                    }
                })
                .show();
        manager().authenticate(params.cryptoObject, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                ending.end(Reason.AUTHENTICATION_SUCCESS);
            }

            @Override
            public void onAuthenticationFailed() {
                // Android calls onAuthenticationFailed for a finger it does not recognise and
                // keeps the sensor listening for another try. This stub instead ends the prompt,
                // cancels the sensor and reports AUTHENTICATION_FAIL on the first mismatch.
                ending.end(Reason.AUTHENTICATION_FAIL);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                switch (errorCode) {
                    case FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED:
                        ending.end(Reason.USER_CANCELED);
                        break;
                    case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                        ending.end(Reason.CANCELED);
                        break;
                    case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                        ending.end(Reason.TIMEOUT);
                        break;
                    default:
                        ending.end(Reason.UNKNOWN);
                }
            }
        }, null);
    }
}
