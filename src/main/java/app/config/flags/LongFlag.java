/*
 * Fixes TypedFlag to Long, passing name and value unchanged to the superclass constructor.
 */
package app.config.flags;

public final class LongFlag extends TypedFlag<Long> {

  public LongFlag(String name, Long value) {
    super(name, value);
  }
}
