package d.a0;

import androidx.lifecycle.LifecycleOwner;

/**
 * An interface marking a class as having a {@link SavedStateRegistry}.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {

    /**
     * @return {@link SavedStateRegistry} for this owner
     */
    SavedStateRegistry getSavedStateRegistry();
}
