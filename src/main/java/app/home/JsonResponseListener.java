/*
 * Volley success callback bound to one section title and grid; it forwards both, together with the
 * JSON response, to the fragment's parseSectionResponse.
 */
package app.home;

import android.widget.GridView;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a server response for a section to the fragment, which fills the section's grid.
 */
public class JsonResponseListener implements Response.Listener<JSONObject> {
    final public HomeFragment fragment;
    final public String title;
    final public GridView gridView;

    public JsonResponseListener(HomeFragment fragment, String title, GridView gridView) {
        this.fragment = fragment;
        this.title = title;
        this.gridView = gridView;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            fragment.parseSectionResponse(title, gridView, response);
        } catch (JSONException e) {
            // A JSONException from parsing is logged with the section title and is not rethrown to
            // Volley.
            Log.e(HomeFragment.TAG, "bad response for " + title, e);
        }
    }
}
