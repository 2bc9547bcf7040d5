package d.a0;

import androidx.lifecycle.LifecycleObserver;

/**
 * The observer {@link b} adds to the owner's lifecycle once the registry is restored. The registry
 * keeps nothing that follows the lifecycle, so it handles no event.
 */
public final class SavedStateRegistry$1 implements LifecycleObserver {

    public SavedStateRegistry$1(SavedStateRegistry registry) {
    }
}
