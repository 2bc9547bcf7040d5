/*
 * Extends AccountBinder.Stub without overriding anything and adds one public constant, zero.
 */
package app.account.bridge;

public class AccountBase extends AccountBinder.Stub {

  public static final int DEFAULT_VALUE = 0;

}
