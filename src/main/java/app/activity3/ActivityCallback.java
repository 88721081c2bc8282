/*
 * Single-method contract for handing a FragmentActivity to an implementer through attach.
 */
package app.activity3;

import androidx.fragment.app.FragmentActivity;

public interface ActivityCallback {
  void attach(FragmentActivity activity);
}
