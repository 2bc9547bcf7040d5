// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package com.michaelflisar.gdprdialog;

import java.util.ArrayList;
import java.util.List;

/** What the consent dialog shows and allows. */
public class GDPRSetup {
    public final GDPRNetwork[] networks;
    public String privacyPolicyUrl;
    public boolean allowNoConsent;
    public boolean allowNoConsentFallback;
    public boolean underageQuestion;
    public boolean onlyNecessaryVendorsEnabledByDefault;
    public boolean declineCostQuestion;
    public boolean forceSelection;
    public int dialogTheme;
    public List<String> adMobPublisherIds = new ArrayList<>();
    public String[] customGDPRConstants = new String[0];

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = networks;
    }
}
