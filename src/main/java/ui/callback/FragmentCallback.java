/*
 * Single-method callback through which an implementer is handed a Fragment.
 */
package ui.callback;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentReady(Fragment fragment);
}
