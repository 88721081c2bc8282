package app.profile.nav;

import androidx.fragment.app.Fragment;

/**
 * Where the invitation screen goes on: nothing to share, a lost authorization, a change of the link.
 */
public interface FragmentLifecycleListener {
    void onNothingToShare(Fragment fragment);

    void onUnauthorized(Fragment fragment);

    void onChangeLink(Fragment fragment);
}
