package app.account.bridge;

import android.os.Bundle;

/**
 * A client that connects to a service.
 */
public interface BaseClient {

  /** Told when the client connects, and when its connection is suspended. */
  interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    /**
     * Callers pass their own cause codes; this interface gives them no meaning.
     */
    void onConnectionSuspended(int cause);
  }
}
