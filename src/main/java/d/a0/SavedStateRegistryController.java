package d.a0;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

/**
 * Restores and saves the state of a {@link SavedStateRegistry} for its owner.
 */
public final class SavedStateRegistryController {

    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;

    /**
     * Restores the registry from the given bundle. Must be called while the owner
     * is still in its initialization stage, and only once.
     *
     * @param bundle State bundle restored by the owner, may be null
     */
    public void performRestore(Bundle bundle) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Restoring is allowed only while the owner's lifecycle is still INITIALIZED. Any later
        // state throws.
        if (((LifecycleRegistry) lifecycle).getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // The Recreator observer is added before the registry is touched, even if restoring then
        // fails.
        lifecycle.addObserver(new Recreator(owner));
        // restored marks a completed restore. It is set only at the end, so a second call throws.
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, as on first creation, leaves registry.restoredState as it was.
        if (bundle != null) {
            // A missing key sets restoredState to null, even if it held something before.
            registry.restoredState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistryObserver(registry));
        registry.restored = true;
    }

    /**
     * Saves the registry and all its providers into the given bundle.
     *
     * @param bundle Bundle in which the state will be saved.
     */
    public void performSave(Bundle bundle) {
        // A new bundle each save; registry.restoredState itself is never changed here.
        Bundle components = new Bundle();
        Bundle restoredState = registry.restoredState;
        // Restored entries are copied first, so providers registered now overwrite equal keys and
        // unclaimed restored state survives another save.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        // iteratorWithAdditions also visits providers added while saving, so none is skipped.
        androidx.arch.core.internal.SafeIterableMap.IteratorWithAdditions iterator = registry.components.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // A provider returning null is stored as null under its key.
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        // This key is the same one performRestore reads, so saving and restoring round-trip through it.
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    /**
     * Each controller owns a fresh registry, empty and unrestored until performRestore.
     */
    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        registry = new SavedStateRegistry();
    }
}
