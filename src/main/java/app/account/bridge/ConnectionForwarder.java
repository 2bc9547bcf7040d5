/*
 * Adapts a ConnectionListener to BaseClient.ConnectionCallbacks by passing each connect and
 * suspend event, with its bundle or cause unchanged, straight to the wrapped delegate.
 */
package app.account.bridge;

import android.os.Bundle;

import app.api.callbacks.ConnectionListener;

public final class ConnectionForwarder implements BaseClient.ConnectionCallbacks {

  public final ConnectionListener delegate;

  /**
   * A null delegate is accepted here, but then each callback throws NullPointerException.
   */
  public ConnectionForwarder(ConnectionListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    delegate.onConnectionSuspended(cause);
  }

  @Override
  public final void onConnected(Bundle bundle) {
    delegate.onConnected(bundle);
  }
}
