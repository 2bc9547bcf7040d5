// Stand-in for Firebase Authentication (not served): signed out (f_4 null) until a caller
// sets the current user.
package com.google.firebase.auth;

import f.k.d.FirebaseApp;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    public FirebaseUser f_4;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.c();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }
}
