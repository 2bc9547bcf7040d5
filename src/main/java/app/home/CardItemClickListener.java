/*
 * Dispatches a tapped card by its action string. The action is first mapped to an index, then a
 * second switch runs one branch: rate-us shows a feedback dialog when online, share-us shares the
 * app, open-url records the card's data in a preference set of opened cards and opens it, and
 * intent fires a view intent for the data URI.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import app.data.CardEntry;
import app.feedback.RateUsDialog;
import app.feedback.StringConstants;
import app.links.ExternalLinks;
import app.util.MessageBuilder;

import com.torrerix.allemaillogin.R;

import toast.Toaster;

import java.util.HashSet;
import java.util.Set;

public class CardItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment fragment;

    public CardItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final CardEntry entry = (CardEntry) parent.getItemAtPosition(position);
        final String action = entry.action;
        final String data = entry.data;
        // The index stays -1 for any action not listed, so no case below matches and the click is
        // ignored; for example "rate-us" maps to 0 and "intent" to 3. The action must not be null,
        // since a switch on a null String throws NullPointerException.
        int actionIndex = -1;
        switch (action) {
            case "open-url":
                actionIndex = 2;
                break;
            case "share-us":
                actionIndex = 1;
                break;
            case "rate-us":
                actionIndex = 0;
                break;
            case "intent":
                actionIndex = 3;
                break;
        }
        switch (actionIndex) {
            // Every path in this branch ends in a break inside the try or the catch, so control
            // never falls through into the share branch.
            case 0: {
                final Context context = this.fragment.getContext();
                final String label = StringConstants.label;
                try {
                    final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean connected = false;
                    if (connectivityManager != null) {
                        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // All of isConnected, isConnectedOrConnecting and isAvailable must hold; a
                        // null active network or a missing ConnectivityManager counts as offline
                        // and leads to the toast.
                        connected = activeNetworkInfo != null && activeNetworkInfo.isConnected()
                                && activeNetworkInfo.isConnectedOrConnecting() && activeNetworkInfo.isAvailable();
                    }
                    if (connected) {
                        // The dialog opens only while the Show_rate preference is false or absent;
                        // once it is true, rate-us taps do nothing even when online.
                        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Show_rate", false)) {
                            final Dialog dialog = new RateUsDialog(context, context.getString(R.string.email_feedback), context.getString(R.string.Title_email));
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                            dialog.show();
                        }
                        break;
                    }
                    Log.d(label, "connection not available");
                    Toaster.makeCustom(context, "Connection not available", AppCompatResources.getDrawable(context, R.drawable.ic_error_outline_white_24dp), ContextCompat.getColor(context, R.color.warningColor), ContextCompat.getColor(context, R.color.defaultTextColor), Toast.LENGTH_SHORT, true, true).show();
                    break;
                }
                catch (Exception ex) {
                    // Any exception thrown in this branch is logged with its message and stack
                    // trace instead of ending the click with a crash.
                    Log.d(label, MessageBuilder.of("exception, msg = ").append(ex.getMessage()).toString());
                    ex.printStackTrace();
                    break;
                }
            }
            case 1: {
                ExternalLinks.shareApp(this.fragment.getContext());
                break;
            }
            case 2: {
                Set<String> stringSet;
                // The opened-cards set lives in the fragment's prefs under the cardsOpenedSet
                // string resource key; a missing set starts empty.
                if ((stringSet = this.fragment.prefs.getStringSet(this.fragment.getResources().getString(R.string.cardsOpenedSet), null)) == null) {
                    stringSet = new HashSet<String>();
                } else {
                    // a copy, since a changed set that getStringSet returned is not saved
                    stringSet = new HashSet<String>(stringSet);
                }
                // Adding a value already present leaves the set unchanged, so repeated taps store
                // each value once.
                stringSet.add(data);
                // The set is written through the fragment's shared prefsEditor; this listener does
                // not apply or commit it.
                this.fragment.prefsEditor.putStringSet(this.fragment.getResources().getString(R.string.cardsOpenedSet), stringSet);
                // The fixed information icon and title replace whatever the last app click cached,
                // before openApp runs.
                this.fragment.cachedValue = "https://img.icons8.com/bubbles/2x/information.png";
                this.fragment.cachedKey = "Information";
                this.fragment.openApp(data);
                break;
            }
            case 3: {
                // The card's data is parsed as a URI and handed to whichever activity handles
                // ACTION_VIEW for it.
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(data));
                this.fragment.startActivity(intent);
                break;
            }
        }
    }
}
