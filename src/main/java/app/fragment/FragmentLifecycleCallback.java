/*
 * Callback pair invoked with a Fragment on attach and on detach.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleCallback {
  
  void onFragmentAttached(final Fragment fragment);
  
  void onFragmentDetached(final Fragment fragment);
}
