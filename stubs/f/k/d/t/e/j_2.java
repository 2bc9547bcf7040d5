// Stand-in for Firebase Dynamic Links' short-link request (not served): the long link is the
// prefix with the link parameters, the short link the prefix with a code computed from it.
// A request without prefix or API key fails.
package f.k.d.t.e;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import f.k.b.c.m.Task;

import java.util.TreeSet;

public final class j_2 {
    private final Bundle parameters;

    public j_2(Bundle parameters) {
        this.parameters = parameters;
    }

    void a(Task<Uri> task) {
        String prefix = parameters.getString("domainUriPrefix");
        if (TextUtils.isEmpty(prefix) || TextUtils.isEmpty(parameters.getString("apiKey"))) {
            task.setException(new IllegalArgumentException("Missing domain URI prefix or API key."));
            return;
        }
        Bundle link = parameters.getBundle("parameters");
        Uri.Builder longLink = Uri.parse(prefix + "/").buildUpon();
        for (String key : new TreeSet<>(link.keySet())) {
            longLink.appendQueryParameter(key, String.valueOf(link.get(key)));
        }
        int code = longLink.build().toString().hashCode() & Integer.MAX_VALUE;
        task.setResult(Uri.parse(prefix + "/" + Integer.toString(code, 36)));
    }
}
