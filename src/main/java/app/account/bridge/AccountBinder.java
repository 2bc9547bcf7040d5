package app.account.bridge;

import android.os.Binder;

/**
 * The account interface offered over a binder.
 */
public interface AccountBinder {

  /** Binder side of the interface, extended by the local implementation. */
  class Stub extends Binder implements AccountBinder {
  }
}
