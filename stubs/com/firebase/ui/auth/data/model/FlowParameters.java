// Stand-in for FirebaseUI Auth's sign-in flow parameters (not served): carries the providers
// to the sign-in screen.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class FlowParameters implements Serializable {
    public final ArrayList<AuthUI.IdpConfig> providers;

    /**
     * Keeps only the providers; FirebaseUI's keeps every argument.
     */
    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
            String tosUrl, String privacyPolicyUrl, boolean enableCredentials, boolean enableHints,
            boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice, String emailLink,
            Object authMethodPickerLayout) {
        this.providers = new ArrayList<>(providers);
    }
}
