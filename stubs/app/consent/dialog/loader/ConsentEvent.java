// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package app.consent.dialog.loader;

import app.consent.dialog.UserLocation;

/** The loader's result: consent must be asked for, at this location. */
public class ConsentEvent {
    public final UserLocation location;

    public ConsentEvent(UserLocation location) {
        this.location = location;
    }
}
