/*
 * Receives a Fragment at three lifecycle points: shown, hidden and destroyed.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
  void onFragmentShown(Fragment fragment);

  void onFragmentHidden(Fragment fragment);

  void onFragmentDestroyed(Fragment fragment);
}
