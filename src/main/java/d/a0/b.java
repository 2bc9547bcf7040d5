package d.a0;

import android.os.Bundle;

import d.a0.Recreator;
import d.a0.SavedStateRegistry$1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

/**
 * Restores and saves the state of a {@link SavedStateRegistry} for its owner.
 */
public final class b {

    public final c_2 a;
    public final SavedStateRegistry b_3;

    /**
     * Restores the registry from the given bundle. Must be called while the owner
     * is still in its initialization stage, and only once.
     *
     * @param bundle State bundle restored by the owner, may be null
     */
    public void a(Bundle bundle) {
        Lifecycle lifecycle = a.getLifecycle();
        // Restoring is allowed only while the owner's lifecycle is still INITIALIZED. Any later
        // state throws.
        if (((LifecycleRegistry) lifecycle).getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // The Recreator observer is added before the registry is touched, even if restoring then
        // fails.
        lifecycle.addObserver(new Recreator(a));
        SavedStateRegistry registry = this.b_3;
        // c marks a completed restore. It is set only at the end, so a second call throws.
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle, as on first creation, leaves registry.b as it was.
        if (bundle != null) {
            registry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    /**
     * Saves the registry and all its providers into the given bundle.
     *
     * @param bundle Bundle in which the state will be saved.
     */
    public void b(Bundle bundle) {
        SavedStateRegistry registry = this.b_3;
        Bundle components = new Bundle();
        Bundle restoredState = registry.b;
        // Restored entries are copied first, so providers registered now overwrite equal keys and
        // unclaimed restored state survives another save.
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        androidx.arch.core.internal.SafeIterableMap.IteratorWithAdditions iterator = registry.a_4.iteratorWithAdditions();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).a());
        }
        // This key is the same one a() reads, so saving and restoring round-trip through it.
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }

    public b(c_2 owner) {
        a = owner;
        b_3 = new SavedStateRegistry();
    }
}
