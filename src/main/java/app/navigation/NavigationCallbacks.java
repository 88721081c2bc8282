/*
 * Declares five lifecycle-named callbacks that each take a Context, plus onNotify, which also
 * carries a message.
 */
package app.navigation;

import android.content.Context;

public interface NavigationCallbacks {
  void onCreate(Context context);
  void onResume(Context context);
  void onPause(Context context);
  void onStop(Context context);
  void onDestroy(Context context);
  void onNotify(Context context, String message);
}
