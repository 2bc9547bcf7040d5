/*
 * Runs a referral flow in two steps. A click on the invite button first reuses or creates the
 * AuthUI instance cached for the default FirebaseApp, then starts a sign-in screen with request
 * code 1. When that result comes back OK, the signed-in user's values are put into a referral
 * link. The link, a domain prefix and fixed Android parameters are packed into the dynamic-link
 * builder's bundles, and the request is sent to the client. Request code 0 only produces a success
 * or failure toast. The request codes are the only state that ties onClick to onActivityResult.
 */
package com.garsalor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.torrerix.allemaillogin.R;

import androidx.appcompat.app.AppCompatActivity;

import f.h.a.a.i.b.ProviderAvailability;
import f.k.b.c.m.Task;
import f.k.b.c.m.TaskExecutors;
import f.k.d.FirebaseApp;
import f.k.d.t.FirebaseDynamicLinks;
import f.k.d.t.e.FirebaseDynamicLinksImpl;
import app.referral.ReferralErrorListener;
import app.referral.ReferralShareListener;
import toast.Toaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Activity to start the referral process. From here we can invite people
 * to join the App. The referral is done with the Firebase Dynamic Links,
 * which would pass in the `invitedby` and `name` link parameters if
 * there is a referrer.
 */
public class StartReferralActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String tag = StartReferralActivity.class.getSimpleName();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(tag, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);

        // For request code 0, only RESULT_OK counts as success. Canceled, first-user and every
        // other result code show the same send_failed toast and differ only in what is logged.
        if (requestCode == 0) {
            Toast toast;

            if (resultCode == Activity.RESULT_OK) {
                toast = Toaster.makeText(this, "Success!");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e(tag, "result cancelled");
                toast = Toast.makeText(this, R.string.send_failed, Toast.LENGTH_LONG);
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                Log.e(tag, "result first user");
                toast = Toast.makeText(this, R.string.send_failed, Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(this, R.string.send_failed, Toast.LENGTH_LONG);
            }
            toast.show();
        } else if (requestCode == 1) {
            Log.d(tag, "request sign in");
            Log.d(tag, "resultCode = " + resultCode);

            IdpResponse.b(data);

            if (resultCode == Activity.RESULT_OK) {
                // Successfully signed in
                Log.d(tag, "process invite");

                FirebaseUser user = FirebaseAuth.getInstance().f_4;

                String invitedby = user.c0();
                String invitedbyname = user.m();

                // Add the extra link parts in order to send data with our dynamic link.
                String invitedbyLink = getResources().getString(R.string.final_ref_link) + "id=" + getPackageName() + "&invitedby=" + Uri.encode(invitedby) + "&name=" + Uri.encode(invitedbyname);

                f.k.d.t.a builder = FirebaseDynamicLinks.c().a();

                // Uri.encode percent-encodes both user values, so spaces or ampersands cannot
                // split the query. For example, a name of "Ann & Bo" is sent as "Ann%20%26%20Bo".
                Uri parsedUri = Uri.parse(invitedbyLink);
                builder.c.putParcelable("link", parsedUri);

                // Make sure to use the correct prefix
                String prefix = getResources().getString(R.string.ref_domain_uri_prefix);
                if (prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                    || prefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                    // use just the domain name from Firebase instead of a full URI
                    builder.b.putString("domain", prefix.replace("https://", ""));
                }
                builder.b.putString("domainUriPrefix", prefix);

                // Dynamic link ANDROID PARAMETERS
                Bundle bundle = new Bundle();
                // These fixed values are merged with putAll into the same bundle that already
                // holds "link", so both sets of keys sit side by side.
                bundle.putString("apn", "com.example.android");
                bundle.putInt("amv", 125);
                builder.c.putAll(bundle);

                // Nothing in this method sets "apiKey". The request goes ahead only if the builder
                // already carried one, and otherwise the method throws before anything is sent.
                if (builder.b.getString("apiKey") == null) {
                    throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
                }

                // Request the dynamic link
                FirebaseDynamicLinksImpl client = builder.a;
                Bundle parameters = builder.b;

                final Uri uri = (Uri) parameters.getParcelable("dynamicLink");
                // TextUtils.isEmpty treats both null and "" as empty. domainUriPrefix was just
                // copied from a resource, so the throw below happens only if that string is empty
                // and no "dynamicLink" was set.
                final boolean uriPrefixNotSpecified = TextUtils.isEmpty(parameters.getString("domainUriPrefix"));
                final boolean noUriSpecified = uri == null;
                if (uriPrefixNotSpecified && noUriSpecified) {
                    throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
                }

                f.k.d.t.e.j_2 request = new f.k.d.t.e.j_2(parameters);
                // The entire parameters bundle is wrapped in the request. The two listeners
                // attached next get the task's outcome on the executor, and the share listener
                // also receives the name.
                Task task = client.a_4.f(1, request);

                // Use the listeners in order to share the dynamic link from code
                task.e(TaskExecutors.a, new ReferralErrorListener(this))
                    .h(TaskExecutors.a, new ReferralShareListener(this, invitedbyname));
            } else {
                Log.e(tag, "login failed");
            }
        } else {
            // Any request code other than 0 or 1 is only logged.
            Log.e(tag, "unknown result code");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_button:
                // Choose authentication providers
                List<AuthUI.IdpConfig> providers = Arrays.asList(
                    new AuthUI.IdpConfig.c_2().a(),
                    new AuthUI.IdpConfig.e_2().a(),
                    new AuthUI.IdpConfig.d_2().a()
                );

                // Get the AuthUI instance of the default app
                FirebaseApp defaultApp = FirebaseApp.c();
                // Both availability flags only write log warnings. Neither one changes the
                // providers or the launch.
                if (ProviderAvailability.b) {
                    Log.w("AuthUI",
                        String.format("Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
                        "the TwitterKit SDK", "Twitter",
                        "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
                }
                if (ProviderAvailability.a) {
                    Log.w("AuthUI",
                        String.format("Beginning with FirebaseUI 6.2.0 you no longer need to include %s to sign in with %s. Go to %s for more information",
                        "com.firebaseui:firebase-ui-auth-github", "GitHub",
                        "https://github.com/firebase/FirebaseUI-Android/releases/tag/6.2.0"));
                }
                // Instances are cached in a shared IdentityHashMap keyed by object identity.
                // Holding its lock makes the get-or-create atomic, so two threads cannot create
                // two instances for the same app.
                IdentityHashMap<FirebaseApp, AuthUI> instances = AuthUI.f_4;
                AuthUI authUI;
                synchronized (instances) {
                    authUI = instances.get(defaultApp);
                    if (authUI == null) {
                        authUI = new AuthUI(defaultApp);
                        instances.put(defaultApp, authUI);
                    }
                }

                // Collect the providers, each one only once
                ArrayList<AuthUI.IdpConfig> selectedProviders = new ArrayList<>();
                f.h.a.a.e_2.E(providers, "idpConfigs cannot be null");
                // This throws only for a list with a single config whose d_5 is "anonymous". The
                // list here has three entries, so this check passes.
                if (providers.size() == 1 && providers.get(0).d_5.equals("anonymous")) {
                    throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                }
                for (AuthUI.IdpConfig config : providers) {
                    // contains() relies on the configs' equals. Two configs that compare equal
                    // abort the whole click with IllegalArgumentException before anything is
                    // launched.
                    if (selectedProviders.contains(config)) {
                        throw new IllegalArgumentException("Each provider can only be set once. " + config.d_5 + " was set twice.");
                    }
                    selectedProviders.add(config);
                }
                if (selectedProviders.isEmpty()) {
                    selectedProviders.add(new AuthUI.IdpConfig.c_2().a());
                }

                // Create and launch sign-in intent
                FirebaseApp contextApp = authUI.a_4;
                contextApp.a();
                Context appContext = contextApp.a_4;
                FirebaseApp flowApp = authUI.a_4;
                flowApp.a();
                FlowParameters parameters = new FlowParameters(flowApp.b, selectedProviders, R.style.FirebaseUI, -1, null, null, true,
                    true, false, false, null, null);
                // The intent targets KickoffActivity with the flow parameters. Request code 1
                // sends the result to the sign-in branch of onActivityResult.
                startActivityForResult(f.h.a.a.h.c_2.S(appContext, KickoffActivity.class, parameters), 1);
                break;
            default:
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or invite_button would not be found.
        setContentView(R.layout.activity_referral);

        Log.d(tag, "onCreate");

        // The activity is its own click listener, and onClick ignores every view id except
        // invite_button.
        findViewById(R.id.invite_button).setOnClickListener(this);
    }
}
