/*
 * Holds one public int constant, ZERO, whose value is 0.
 */
package app.ids;

public abstract class ZeroIds {

  public static final int ZERO = 0;
}
