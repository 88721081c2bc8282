/*
 * Two plain int constants, a default of 0 and a maximum of 31.
 */
package resource.ids;

public abstract class MiscIds {

  public static final int defaultValue = 0;

  public static final int maxValue = 31;

}
