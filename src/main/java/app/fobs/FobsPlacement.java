package app.fobs;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.torrerix.allemaillogin.R;

import app.links.ExternalLinks;

/**
 * Click of the home screen's local card: opens the promoted app's store page.
 */
public class FobsPlacement implements View.OnClickListener {
    public final Context context;

    public FobsPlacement(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Log.d(FobsConfig.TAG, "local card clicked");
        // Opens the package named by the fobs_package string resource, not this app's own; a
        // browser page is the fallback.
        ExternalLinks.openPlayStore(context, context.getString(R.string.fobs_package));
    }
}
