/*
 * Shows the settings screen from root_preferences and wires its entries to actions. Three entries
 * open external pages when clicked. Three boolean preferences react to changes: password
 * protection chooses between a PIN screen and fingerprint, location asks for permission, and the
 * pinned notification is posted or cancelled. Every change listener returns true, so the new value
 * is saved whatever the listener did.
 */
package app.home;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.velvovia.allemail_common.activity.PinLockActivity;
import com.torrerix.allemaillogin.R;

import app.core.EmailApplication;
import app.links.ExternalLinks;
import app.notifications.NotificationHelper;
import fingerprint.FingerprintAuthenticator;
import toast.Toaster;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // The framework calls this from within super.onCreate, which is why onCreate can look
        // preferences up right after that call.
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: it builds the preference tree, and before it findPreference returns
        // null and the listener calls below would fail.
        super.onCreate(savedInstanceState);

        Preference privacyPolicy = findPreference(getString(R.string.privacy_policy));
        privacyPolicy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExternalLinks.openUrl(getContext(),
                        getContext().getResources().getString(R.string.privacy_policy_url), true);
                // Returning false leaves the click unconsumed, so the preference's default
                // handling still runs.
                return false;
            }
        });

        Preference aboutUs = findPreference(getString(R.string.setting_about_us));
        aboutUs.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExternalLinks.openUrl(getContext(),
                        "https://www.appmaker.example", true);
                return false;
            }
        });

        Preference proVersion = findPreference(getString(R.string.pro_version));
        proVersion.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ExternalLinks.openPlayStore(getContext(), "com.appmaker.promail");
                return false;
            }
        });

        Preference passwordPreference = findPreference(getString(R.string.password_enabled));
        passwordPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if ((boolean) newValue) {
                    FingerprintAuthenticator fingerprintManager = EmailApplication.fingerprintManager;
                    if (fingerprintManager == null || !fingerprintManager.canAuthenticate()) {
                        //no support for fingerprint or none enrolled
                        //show pin activity
                        Intent intent = new Intent(getActivity(), PinLockActivity.class);
                        startActivity(intent);
                    }
                    else {
                        // When fingerprint authentication is available no PIN screen is opened;
                        // only this toast confirms the change.
                        Toaster.positive(getActivity(), "Protection enabled!").show();
                    }
                }else{
                    Toaster.negative(getActivity(), "Password protection Disabled").show();
                    // Turning protection off deletes the stored PIN under LOGIN_PIN, so a later
                    // enable starts without the old PIN.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit();
                    editor.remove("LOGIN_PIN");
                    editor.apply();
                }
                // Returning true saves the value at once, even before a PIN has been entered in
                // PinLockActivity.
                return true;
            }
        });

        Preference locationPreference = findPreference(getString(R.string.location_enabled));
        locationPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if ((boolean) newValue) {
                    // Asks only when coarse location is not yet granted; 101 is the request code
                    // the activity receives in its permission result callback.
                    if (ContextCompat.checkSelfPermission(
                            getActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED) {
                        // request permissions
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                101);
                    }
                }else{
                    // Turning location off only shows a toast; a permission already granted stays
                    // granted.
                    Toaster.negative(getContext(), "Location Disabled").show();
                }
                return true;
            }
        });
        Preference notificationPreference = findPreference(getString(R.string.fixed_notification_enabled));
        notificationPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if ((boolean) newValue) {
                    // Goes through the application singleton, which EmailApplication.onCreate has
                    // set by the time any screen exists.
                    EmailApplication.getInstance().showFixedNotification();
                }else{
                    // Cancels by FIXED_NOTIFICATION_ID through the system NotificationManager,
                    // using the context NotificationHelper was initialised with.
                    NotificationManager notificationManager = (NotificationManager)
                            NotificationHelper.getInstance().context
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(NotificationHelper.FIXED_NOTIFICATION_ID);
                }
                return true;
            }
        });
    }
}
