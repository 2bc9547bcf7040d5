package d.a0;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * Holds the providers that save the state of an owner's components, and the state restored for
 * them. {@link SavedStateRegistryController} restores and saves it.
 */
public final class SavedStateRegistry {

    /** The providers, by key. */
    public final SafeIterableMap<String, SavedStateProvider> components = new SafeIterableMap<>();
    /** The state restored from the owner's bundle, or null. */
    public Bundle restoredState;
    /** Whether the state has been restored. */
    public boolean restored;

    /** Gives the state of one component when the owner saves. */
    public interface SavedStateProvider {
        /**
         * Called at each save; the result is stored under the provider's key, replacing restored
         * state with that key.
         */
        Bundle saveState();
    }
}
