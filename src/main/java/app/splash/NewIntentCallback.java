package app.splash;

import com.velvovia.allemail_common.activity.MainActivity;

import java.util.concurrent.Callable;

/**
 * The constructor keeps nothing from its argument, and call() always returns null.
 */
public class PlaceholderCallable implements Callable {
    public PlaceholderCallable(MainActivity.Placeholder placeholder) {
    }

    @Override
    public Object call() throws Exception {
        return null;
    }
}
