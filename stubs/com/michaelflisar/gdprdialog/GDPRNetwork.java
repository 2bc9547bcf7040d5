// Stand-in for the GDPR dialog library (not served): the dialog asks for personal or non-personal consent,
// keeps the answer in the preferences InterestConsent.init gave ConsentStore, and reports it to the activity.
package com.michaelflisar.gdprdialog;

import android.content.Context;

/** A network that takes part in consent: its name, privacy link and what it does. */
public class GDPRNetwork {
    public final String name;
    public final String link;
    public final String type;
    public final boolean isCollection;
    public boolean opensOwnPrivacy;
    public String vendorManagementUrl;

    public GDPRNetwork(Context context, String name, String link, int typeResId, boolean isCollection) {
        this.name = name;
        this.link = link;
        this.type = context.getString(typeResId);
        this.isCollection = isCollection;
    }

    public GDPRNetwork opensOwnPrivacy() {
        opensOwnPrivacy = true;
        return this;
    }
}
