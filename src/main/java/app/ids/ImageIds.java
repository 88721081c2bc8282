/*
 * Holds one public compile-time int constant, IMAGE_ID, for other code.
 */
package app.ids;

public abstract class ImageIds {

  public static final int IMAGE_ID = 2131034202;
}
