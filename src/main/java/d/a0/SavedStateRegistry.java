package d.a0;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

/**
 * Holds the providers that save the state of an owner's components, and the state restored for
 * them. {@link b} restores and saves it.
 */
public final class SavedStateRegistry {

    /** The providers, by key. */
    public final SafeIterableMap<String, SavedStateProvider> a_4 = new SafeIterableMap<>();
    /** The state restored from the owner's bundle, or null. */
    public Bundle b;
    /** Whether the state has been restored. */
    public boolean c;

    /** Gives the state of one component when the owner saves. */
    public interface SavedStateProvider {
        Bundle a();
    }
}
