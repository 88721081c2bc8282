/*
 * Receives a Fragment to act on through its one callback method.
 */
package app.fragment2;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void handleFragment(Fragment fragment);
}
