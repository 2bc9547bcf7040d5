/*
 * Fixes TypedFlag to Integer, passing name and value unchanged to the superclass constructor.
 */
package app.config.flags;

public final class IntegerFlag extends TypedFlag<Integer> {

  public IntegerFlag(String name, Integer value) {
    super(name, value);
  }
}
