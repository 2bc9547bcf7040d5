// Stand-in for FirebaseUI Auth's sign-in response (not served): what KickoffActivity hands back.
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

/**
 * Serializable here; FirebaseUI's is Parcelable.
 */
public final class IdpResponse implements Serializable {
    static final String EXTRA = "extra_idp_response";

    public static IdpResponse b(Intent data) {
        return data == null ? null : (IdpResponse) data.getSerializableExtra(EXTRA);
    }
}
