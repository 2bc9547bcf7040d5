/*
 * Click handler that opens a chooser of mail apps for a new message with no recipient and a
 * prefilled signature line naming the app.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrerix.allemaillogin.R;

public class SendEmailClickListener implements View.OnClickListener
{
    public final HomeFragment fragment;

    public SendEmailClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // appendQueryParameter encodes the body value, so the two newlines and the spaces reach
        // the mail app as text after mailto:?body=.
        final Uri uri = Uri.parse("mailto:").buildUpon().appendQueryParameter("body", "\n\nSent using " + this.fragment.getResources().getString(R.string.app_name)).build();
        final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.fragment.startActivity(Intent.createChooser(intent, "Send Email"));
    }
}
