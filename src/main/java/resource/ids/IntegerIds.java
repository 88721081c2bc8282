/*
 * One int constant named count, inlined at compile time wherever it is used.
 */
package resource.ids;

public abstract class IntegerIds {

  public static final int count = 2130968587;

}
