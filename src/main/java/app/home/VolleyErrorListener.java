package app.home;

import app.http.HttpResponse;

/**
 * The fragment argument is not kept.
 */
public class VolleyErrorListener implements HttpResponse.ErrorListener {

    public VolleyErrorListener(HomeFragment fragment) {
    }
}
