/*
 * Fixes TypedFlag to String, passing name and value unchanged to the superclass constructor.
 */
package app.config.flags;

public final class StringFlag extends TypedFlag<String> {

  public StringFlag(String name, String value) {
    super(name, value);
  }
}
