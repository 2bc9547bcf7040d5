// Stand-in for Firebase Authentication's user (not served): its id and display name.
package com.google.firebase.auth;

public final class FirebaseUser {
    private final String uid;
    private final String displayName;

    public FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String c0() {
        return uid;
    }

    public String m() {
        return displayName;
    }
}
