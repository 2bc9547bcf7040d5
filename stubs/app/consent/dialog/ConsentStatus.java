// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package app.consent.dialog;

/** Declaration order matters: the first is never asked, the second no consent. */
public enum ConsentStatus {
    UNKNOWN,
    NO_CONSENT,
    NON_PERSONAL_CONSENT_ONLY,
    PERSONAL_CONSENT,
    AUTOMATIC_PERSONAL_CONSENT
}
