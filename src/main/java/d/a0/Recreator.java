package d.a0;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the owner until its creation. No component of this app asks to be recreated, so at
 * ON_CREATE it only stops observing.
 */
public final class Recreator implements LifecycleEventObserver {

    private final SavedStateRegistryOwner owner;

    public Recreator(SavedStateRegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Other events are ignored, and after removal none arrive; saved state is never
            // touched.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
