package com.torrerix.allemaillogin;

import app.core.a;

import java.util.Arrays;

public class OrganizedMailApplicationRPDev extends a {
    @Override
    public void onCreate() {
        // Ad networks to use, set before the base class starts up
        f.a.a.a.u = Arrays.asList("FAN",
            "MOPUB");
        // Calling super last means the base class startup sees these two networks.
        super.onCreate();
    }
}
