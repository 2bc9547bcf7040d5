package app.api.callbacks;

import android.os.Bundle;

/**
 * Listens to a client's connection.
 */
public interface ConnectionListener {
  void onConnected(Bundle bundle);

  /**
   * Callers pass their own cause codes; this interface gives them no meaning.
   */
  void onConnectionSuspended(int cause);
}
