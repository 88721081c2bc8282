package res.ids;

/**
 * Compile-time constant, so callers inline it; changing it means recompiling them.
 */
public abstract class DimenRes {
  // dimen resource id
  public static final int resId = 2131165803;
}
