package app.ads2;

/**
 * Ordinals follow declaration order, starting with UNKNOWN at 0.
 */
public enum Gender {
  /** Unknown gender. */
  UNKNOWN,

  /** Male gender. */
  MALE,

  /** Female gender. */
  FEMALE;

  private Gender() {}
}
