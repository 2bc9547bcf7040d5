package app.home;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed section request. The fragment argument is not kept.
 */
public class VolleyErrorListener implements Response.ErrorListener {

    public VolleyErrorListener(HomeFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(HomeFragment.TAG, "section request failed: " + error);
    }
}
