package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own store; its preferences hold the recent apps.
 */
public class AccountStore {
    /**
     * Renaming this file loses stored recent apps; existing data stays under the old name.
     */
    public static final String FILE = "account_store";
    public final SharedPreferences preferences;

    public AccountStore(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
