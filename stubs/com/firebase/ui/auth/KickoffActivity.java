// Stand-in for FirebaseUI Auth's sign-in screen (not served): answers RESULT_OK with a response
// when FirebaseAuth holds a signed-in user, else RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows no sign-in screen, unlike FirebaseUI; it answers at once.
        if (FirebaseAuth.getInstance().f_4 != null) {
            setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA, new IdpResponse()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
