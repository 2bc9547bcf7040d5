package d.a0;

import androidx.lifecycle.LifecycleObserver;

/**
 * The observer {@link SavedStateRegistryController} adds to the owner's lifecycle once the
 * registry is restored. The registry keeps nothing that follows the lifecycle, so it handles no
 * event.
 */
public final class SavedStateRegistryObserver implements LifecycleObserver {

    /**
     * The registry argument is not kept; the observer holds no reference to it.
     */
    public SavedStateRegistryObserver(SavedStateRegistry registry) {
    }
}
