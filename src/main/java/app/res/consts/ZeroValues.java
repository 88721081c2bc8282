/*
 * Holds one named int constant, flagDisabled, fixed at zero.
 */
package app.res.consts;

public abstract class ZeroValues {
  
  public static final int flagDisabled = 0;
}
