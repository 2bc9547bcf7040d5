/*
 * Fixes TypedFlag to Float, passing name and value unchanged to the superclass constructor.
 */
package app.config.flags;

public final class FloatFlag extends TypedFlag<Float> {

  public FloatFlag(String name, Float value) {
    super(name, value);
  }
}
