package app.ordering;

/**
 * Static utility methods pertaining to {@code long} primitives that interpret values as
 * <i>unsigned</i> (that is, any negative value {@code x} is treated as the positive value
 * {@code 2^64 + x}).
 */
public abstract class UnsignedLongs extends UnsignedLongMath {


  /**
   * Returns the least of the specified values, treating them as unsigned values.
   */
  public static long min(long a, long b) {
    // UnsignedLongMath compares the two values as unsigned, not signed.
    return UnsignedLongMath.min(a, b);
  }
}
