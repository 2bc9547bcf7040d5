package app.home;

import java.util.concurrent.Callable;

/**
 * Each call opens the stored key in a custom tab and returns null.
 */
public class ReloadCallable implements Callable<Void> {
    final public HomeFragment fragment;
    final public String key;

    public ReloadCallable(final HomeFragment fragment,final String s) {
        this.fragment = fragment;
        this.key = s;
    }

    @Override
    public Void call() throws Exception {
        fragment.openInCustomTab(key);
        return null;
    }
}
