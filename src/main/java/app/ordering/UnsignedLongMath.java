/*
 * Returns the smaller of two longs compared as unsigned, so min(-1L, 1L) returns 1L.
 */
package app.ordering;

abstract class UnsignedLongMath {
  public static long min(long a, long b) {
    return Long.compareUnsigned(a, b) > 0 ? b : a;
  }
}
