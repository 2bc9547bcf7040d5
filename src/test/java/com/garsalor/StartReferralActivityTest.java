/*
 * Drives the referral activity's invite flow under Robolectric. Clicking invite starts the
 * Firebase UI sign-in screen for a result, and that result is fed back to the activity. On success
 * the activity builds a short link and opens a share chooser; otherwise it shows a toast or does
 * nothing. The user set on FirebaseAuth decides how the sign-in screen answers.
 */
package com.garsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.torrerix.allemaillogin.R;

import f.k.d.FirebaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartReferralActivityTest {
    private StartReferralActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartReferralActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    /** Clicks invite and lets the sign-in screen answer as it does for the current user. */
    private void inviteAndSignIn() {
        activity.findViewById(R.id.invite_button).performClick();
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        // Building KickoffActivity from the captured intent lets it compute its own result code
        // and data. These are then delivered to the activity as though the sign-in screen had
        // finished.
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn).create().get();
        shadow.receiveResult(signIn, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        // Idling runs the work the activity posts after the result, such as the link request
        // callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inviteStartsSignInWithTheThreeProviders() {
        activity.findViewById(R.id.invite_button).performClick();

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Request code 1 marks the sign-in request, as distinct from 0, which is used for the
        // share chooser.
        assertEquals(1, started.requestCode);
        assertEquals(KickoffActivity.class.getName(), started.intent.getComponent().getClassName());
        FlowParameters flow = (FlowParameters) started.intent.getSerializableExtra("extra_flow_params");
        List<String> ids = new ArrayList<>();
        // The providers must appear in exactly this order: password, Google and phone.
        for (AuthUI.IdpConfig config : flow.providers) {
            ids.add(config.d_5);
        }
        assertEquals(Arrays.asList("password", "google.com", "phone"), ids);
    }

    @Test
    public void signedInUserSharesLinkFromIdAndName() {
        // The space in the id checks that it is percent-encoded as %20 in the link; the name is
        // encoded the same way.
        FirebaseAuth.getInstance().f_4 = new FirebaseUser("u 1", "Ann Lee");

        inviteAndSignIn();

        ShadowActivity.IntentForResult share = shadow.getNextStartedActivityForResult();
        assertEquals(0, share.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, share.intent.getAction());
        Intent send = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The deep link carries the package id and the encoded user id and name, and it becomes
        // the "link" parameter of a long link under the prefix. The short link is the prefix plus
        // the long link's hash, with its sign bit cleared and written in base 36. The shared text
        // is the display name, " invites you: " and then that short link.
        String prefix = activity.getString(R.string.ref_domain_uri_prefix);
        String link = activity.getString(R.string.final_ref_link) + "id=" + activity.getPackageName()
            + "&invitedby=u%201&name=Ann%20Lee";
        String longLink = Uri.parse(prefix + "/").buildUpon().appendQueryParameter("amv", "125")
            .appendQueryParameter("apn", "com.example.android").appendQueryParameter("link", link).build().toString();
        String shortLink = prefix + "/" + Integer.toString(longLink.hashCode() & Integer.MAX_VALUE, 36);
        assertEquals("Ann Lee invites you: " + shortLink, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cancelledSignInSharesNothing() {
        // No user is set here, and the flow ends with neither a share request nor a toast.
        inviteAndSignIn();

        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedLinkRequestTellsTheUser() {
        FirebaseAuth.getInstance().f_4 = new FirebaseUser("u1", "Ann");
        // An empty API key makes the link request fail. The failure shows up as the send_failed
        // toast rather than a share.
        FirebaseApp.c().apiKey = "";

        inviteAndSignIn();

        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.send_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareResultTellsSuccessOrFailure() {
        // Request code 0 carries the share result. RESULT_OK toasts success, and any other code
        // toasts send_failed, including RESULT_FIRST_USER right after a success.
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        assertEquals("Success!", ShadowToast.getTextOfLatestToast());

        activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.send_failed), ShadowToast.getTextOfLatestToast());

        activity.onActivityResult(0, Activity.RESULT_OK, null);
        activity.onActivityResult(0, Activity.RESULT_FIRST_USER, null);
        assertEquals(activity.getString(R.string.send_failed), ShadowToast.getTextOfLatestToast());
    }
}
