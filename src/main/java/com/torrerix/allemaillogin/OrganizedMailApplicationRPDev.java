package com.torrerix.allemaillogin;

import app.ads.mediation.AdManager;
import app.core.EmailApplication;

import java.util.Arrays;

public class OrganizedMailApplicationRPDev extends EmailApplication {
    @Override
    public void onCreate() {
        // Ad networks to use, set before the base class starts up
        AdManager.networkOrder = Arrays.asList("FAN",
            "MOPUB");
        // Calling super last means the base class startup sees these two networks.
        super.onCreate();
    }
}
