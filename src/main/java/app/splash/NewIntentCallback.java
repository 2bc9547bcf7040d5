/*
 * Callable whose call does nothing and returns null; its constructor takes an AfterNewIntent value
 * and stores nothing.
 */
package app.splash;

import com.velvovia.allemail_common.activity.MainActivity;

import java.util.concurrent.Callable;

public class NewIntentCallback implements Callable {
    public NewIntentCallback(MainActivity.AfterNewIntent afterNewIntent) {
    }

    @Override
    public Object call() throws Exception {
        return null;
    }
}
