package app.tracking;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager.LayoutParams;

/**
 * Holder for one root view with its bounds and window layout params. The references are stored as
 * given, not copied.
 */
public class WindowViewInfo
{
  /**
   * The root view.
   */
  private final View view;

  /**
   * The bounds of the view.
   */
  private final Rect bounds;

  /**
   * The layout params for the root view, used to differentiate windows of the
   * activity from popup windows, for example.
   */
  private final LayoutParams layoutParams;

  /**
   * Constructs info about a particular window view.
   *
   * @param view the root view
   * @param bounds the bounds of the view
   * @param layoutParams the params to the root view, used to identify popups
   */
  public WindowViewInfo(View view, Rect bounds, LayoutParams layoutParams) {
    this.view = view;
    this.bounds = bounds;
    this.layoutParams = layoutParams;
  }

  /** @return the context for the view */
  public Context getContext() {
    // Throws NullPointerException if the view was null.
    return view.getContext();
  }

  /**
   * The layout params for the root view, used to differentiate windows of the
   * activity from popup windows, for example.
   */
  public LayoutParams getLayoutParams() {
    return layoutParams;
  }

  /** @return the view */
  public View getView() {
    return view;
  }

  /** @return the bounds */
  public Rect getBounds() {
    return bounds;
  }

  /**
   * Checks whether the underlying window is the base application window.
   *
   * @return true if the window is the base application window that fills the
   *     entire display
   */
  public boolean isBaseApplicationWindow() {
    // layoutParams must be non-null. TYPE_BASE_APPLICATION and TYPE_APPLICATION are distinct, so a
    // window matches at most one of these checks.
    return layoutParams.type == LayoutParams.TYPE_BASE_APPLICATION;
  }

  /**
   * Checks whether the underlying window is a normal activity window.
   *
   * @return true if the window belongs to an activity
   */
  public boolean isApplicationWindow() {
    return layoutParams.type == LayoutParams.TYPE_APPLICATION;
  }
}
