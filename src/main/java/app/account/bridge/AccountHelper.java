/*
 * Declares a final, memberless class, so it cannot be subclassed and holds no state.
 */
package app.account.bridge;

public final class AccountHelper {

}
