// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package app.consent.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.michaelflisar.gdprdialog.GDPRNetwork;
import com.michaelflisar.gdprdialog.GDPRSetup;

/** Asks for personal or non-personal consent; closing it without an answer is no consent. */
public class GDPRDialogFragment extends DialogFragment {
    GDPRSetup setup;
    UserLocation location;

    static GDPRDialogFragment newInstance(GDPRSetup setup, UserLocation location) {
        GDPRDialogFragment fragment = new GDPRDialogFragment();
        fragment.setup = setup;
        fragment.location = location;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder("We and our partners use your data to show ads and to improve the app:\n");
        for (GDPRNetwork network : setup.networks) {
            if (network != null)
                message.append("\n").append(network.name).append(" (").append(network.type).append(")");
        }
        message.append("\n\nPrivacy policy: ").append(setup.privacyPolicyUrl);
        setCancelable(!setup.forceSelection);
        return new AlertDialog.Builder(requireContext(), setup.dialogTheme)
                .setTitle("Your consent")
                .setMessage(message)
                .setPositiveButton("Personalised ads", (dialog, which) -> answer(ConsentStatus.PERSONAL_CONSENT))
                .setNegativeButton("Non-personalised ads", (dialog, which) -> answer(ConsentStatus.NON_PERSONAL_CONSENT_ONLY))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        answer(ConsentStatus.NO_CONSENT);
    }

    void answer(ConsentStatus status) {
        ConsentState state = new ConsentState();
        state.status = status;
        ConsentStore.getInstance().setState(state);
        if (getActivity() instanceof ConsentStore.ConsentCallback)
            ((ConsentStore.ConsentCallback) getActivity()).onConsentInfoUpdate(state, true);
    }
}
