/*
 * Exercises the saved-state registry through a minimal owner that pairs a LifecycleRegistry with a
 * SavedStateRegistryController. One test saves a provider's bundle from one owner and restores it
 * into a new owner. The other checks both restore errors, showing that performRestore must run
 * once and before the lifecycle reaches ON_CREATE.
 */
package d.a0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

  /**
   * Returns the controller's registry, so the owner and the controller work on one instance.
   */
  static final class Owner implements SavedStateRegistryOwner {
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    final SavedStateRegistryController controller = new SavedStateRegistryController(this);

    @Override
    public Lifecycle getLifecycle() {
      return lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
      return controller.registry;
    }
  }

  @Test
  public void savesAndRestoresProviderState() {
    Owner first = new Owner();
    // The restore comes before any lifecycle event; the second test shows the order the other way
    // round fails.
    first.controller.performRestore(null);
    first.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    first.getSavedStateRegistry().components.putIfAbsent("counter", () -> {
      Bundle state = new Bundle();
      state.putInt("count", 3);
      return state;
    });
    Bundle outState = new Bundle();
    // Saving asks each registered provider for its bundle and stores the results under a registry
    // key in outState.
    first.controller.performSave(outState);

    Owner second = new Owner();
    second.controller.performRestore(outState);
    assertTrue(second.getSavedStateRegistry().restored);
    // Restored provider bundles stay in restoredState, keyed by provider name.
    assertEquals(3, second.getSavedStateRegistry().restoredState.getBundle("counter").getInt("count"));
    second.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    // State no provider claimed survives the next save.
    Bundle again = new Bundle();
    second.controller.performSave(again);
    assertEquals(3, again.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        .getBundle("counter").getInt("count"));
  }

  @Test
  public void restoreFailsTwiceOrAfterInitialization() {
    Owner owner = new Owner();
    owner.controller.performRestore(new Bundle());
    assertIllegalState("SavedStateRegistry was already restored.", owner, null);
    Owner created = new Owner();
    created.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    // Restoring after ON_CREATE fails with its own message, separate from the already-restored
    // error.
    assertIllegalState("Restarter must be created only during owner's initialization stage", created, null);
  }

  private static void assertIllegalState(String message, Owner owner, Bundle bundle) {
    try {
      owner.controller.performRestore(bundle);
      fail(message);
    } catch (IllegalStateException expected) {
      assertEquals(message, expected.getMessage());
    }
  }
}
