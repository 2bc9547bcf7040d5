// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package app.consent.dialog;

public class ConsentState {
    public ConsentStatus status = ConsentStatus.UNKNOWN;
}
