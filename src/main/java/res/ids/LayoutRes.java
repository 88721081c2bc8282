/*
 * Holds layout resource ids as compile-time int constants, which are inlined wherever they are
 * used.
 */
package res.ids;

public abstract class LayoutRes {

  // layout resource ids
  public static final int firstResId = 2131493008;
  public static final int secondResId = 2131493009;
  public static final int thirdResId = 2131493011;
  public static final int fourthResId = 2131493193;
}
