package app.profile.nav;

import androidx.fragment.app.Fragment;

/**
 * Receives attach, resume and detach notices for a fragment.
 */
public interface FragmentLifecycleListener {
    void onAttached(Fragment fragment);

    void onResumed(Fragment fragment);

    void onDetached(Fragment fragment);
}
