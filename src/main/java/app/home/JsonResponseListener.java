package app.home;

import android.widget.GridView;

import app.http.HttpResponse;

import org.json.JSONObject;

/**
 * Only stores its three constructor arguments.
 */
public class JsonResponseListener implements HttpResponse.Listener<JSONObject> {
    final public HomeFragment fragment;
    final public String title;
    final public GridView gridView;

    public JsonResponseListener(HomeFragment fragment, String title, GridView gridView) {
        this.fragment = fragment;
        this.title = title;
        this.gridView = gridView;
    }
}
