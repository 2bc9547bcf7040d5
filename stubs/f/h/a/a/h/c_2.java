// Stand-in for FirebaseUI's activity helper (not served): S makes the intent that starts a
// sign-in screen with its flow parameters.
package f.h.a.a.h;

import android.content.Context;
import android.content.Intent;

import com.firebase.ui.auth.data.model.FlowParameters;

public final class c_2 {
    public static final String EXTRA_FLOW_PARAMS = "extra_flow_params";

    public static Intent S(Context context, Class<?> target, FlowParameters parameters) {
        return new Intent(context, target).putExtra(EXTRA_FLOW_PARAMS, parameters);
    }
}
