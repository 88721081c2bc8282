/*
 * Static holder for one ProgressBar helper; no instance is needed.
 */
package app.util2;

import android.widget.ProgressBar;

public abstract class ProgressBarUtils {
  
  // Does nothing.
  public static void setProgress(final ProgressBar progressView, final int progress) {
  
  }
}
