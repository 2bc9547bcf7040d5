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

  static final class Owner implements c_2 {
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    final b controller = new b(this);

    @Override
    public Lifecycle getLifecycle() {
      return lifecycle;
    }

    @Override
    public SavedStateRegistry e() {
      return controller.b_3;
    }
  }

  @Test
  public void savesAndRestoresProviderState() {
    Owner first = new Owner();
    first.controller.a(null);
    first.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    first.e().a_4.putIfAbsent("counter", () -> {
      Bundle state = new Bundle();
      state.putInt("count", 3);
      return state;
    });
    Bundle outState = new Bundle();
    first.controller.b(outState);

    Owner second = new Owner();
    second.controller.a(outState);
    assertTrue(second.e().c);
    assertEquals(3, second.e().b.getBundle("counter").getInt("count"));
    second.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    // State no provider claimed survives the next save.
    Bundle again = new Bundle();
    second.controller.b(again);
    assertEquals(3, again.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        .getBundle("counter").getInt("count"));
  }

  @Test
  public void restoreFailsTwiceOrAfterInitialization() {
    Owner owner = new Owner();
    owner.controller.a(new Bundle());
    assertIllegalState("SavedStateRegistry was already restored.", owner, null);
    Owner created = new Owner();
    created.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    assertIllegalState("Restarter must be created only during owner's initialization stage", created, null);
  }

  private static void assertIllegalState(String message, Owner owner, Bundle bundle) {
    try {
      owner.controller.a(bundle);
      fail(message);
    } catch (IllegalStateException expected) {
      assertEquals(message, expected.getMessage());
    }
  }
}
