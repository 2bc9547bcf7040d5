/*
 * Callable that, when called, opens its stored key in a custom tab through the fragment and
 * returns null.
 */
package app.home;

import java.util.concurrent.Callable;

public class ReloadCallable implements Callable<Void> {
    final public HomeFragment fragment;
    final public String key;

    public ReloadCallable(final HomeFragment fragment,final String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public Void call() throws Exception {
        fragment.openInCustomTab(key);
        return null;
    }
}
