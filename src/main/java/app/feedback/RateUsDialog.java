/*
 * Title-less dialog with three buttons that share one click handler, which acts on the pressed
 * button and then dismisses. Rate stores two preference flags and opens the store page for this
 * app's own package; feedback opens a mail chooser addressed to email with the subject prefilled;
 * later only dismisses.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.preference.PreferenceManager;

import com.torrerix.allemaillogin.R;

import app.links.ExternalLinks;

/**
 * The rate-us dialog: rate the app in the store, send feedback by mail, or later.
 */
public class RateUsDialog extends Dialog implements View.OnClickListener {
    public final String email;
    public final String subject;

    public RateUsDialog(Context context, String email, String subject) {
        super(context);
        this.email = email;
        this.subject = subject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the content, so this
        // order cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_us);
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_feedback).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        int id = v.getId();
        if (id == R.id.btn_rate) {
            // rated: neither the dialog nor the rate-us card is offered again
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("Show_rate", true)
                    .putBoolean(context.getString(R.string.hasNotRated), false).apply();
            ExternalLinks.openPlayStore(context, context.getPackageName());
        } else if (id == R.id.btn_feedback) {
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // NEW_TASK lets startActivity work even when the dialog's context is not an activity.
            context.startActivity(Intent.createChooser(intent, "Send feedback").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Reached for every button, so later needs no branch of its own.
        dismiss();
    }
}
