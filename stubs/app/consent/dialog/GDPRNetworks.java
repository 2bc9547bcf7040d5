// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package app.consent.dialog;

import com.michaelflisar.gdprdialog.GDPRNetwork;

/** The networks InterestConsent.init registers. */
public class GDPRNetworks {
    public static GDPRNetwork admob;
    public static GDPRNetwork facebook;
    public static GDPRNetwork mopub;
    public static GDPRNetwork flurry;
    public static GDPRNetwork firebaseAnalytics;
    public static GDPRNetwork firebaseCrash;
    public static GDPRNetwork firebaseNotifications;
}
