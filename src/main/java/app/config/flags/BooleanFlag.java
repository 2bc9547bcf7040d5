/*
 * Fixes TypedFlag to Boolean, passing name and value unchanged to the superclass constructor.
 */
package app.config.flags;

public final class BooleanFlag extends TypedFlag<Boolean> {

  public BooleanFlag(String name, Boolean value) {
    super(name, value);
  }
}
