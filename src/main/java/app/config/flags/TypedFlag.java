/*
 * Generic base for the typed flags, whose constructor stores the given value in a public final
 * field.
 */
package app.config.flags;

public abstract class TypedFlag<T> {

  public final T value;

  public TypedFlag(String name, T value) {
    this.value = value;
  }
}
