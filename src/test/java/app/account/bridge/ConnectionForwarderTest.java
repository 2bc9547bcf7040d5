/*
 * Checks that ConnectionForwarder passes both connection callbacks on to the wrapped
 * ConnectionListener unchanged.
 */
package app.account.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import app.api.callbacks.ConnectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionForwarderTest {

  @Test
  public void forwardsCallbacksUnchanged() {
    // Slot 0 records the bundle given to onConnected and slot 1 the boxed cause; assertSame then
    // shows the very same Bundle instance arrives.
    Object[] seen = new Object[2];
    BaseClient.ConnectionCallbacks callbacks = new ConnectionForwarder(new ConnectionListener() {
      @Override
      public void onConnected(Bundle bundle) {
        seen[0] = bundle;
      }

      @Override
      public void onConnectionSuspended(int cause) {
        seen[1] = cause;
      }
    });
    Bundle hint = new Bundle();
    callbacks.onConnected(hint);
    callbacks.onConnectionSuspended(2);
    assertSame(hint, seen[0]);
    assertEquals(2, seen[1]);
  }
}
