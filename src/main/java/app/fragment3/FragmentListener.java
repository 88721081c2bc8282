package app.fragment3;

import androidx.fragment.app.Fragment;

/**
 * Has two abstract methods, so it cannot be implemented with a lambda.
 */
public interface FragmentListener {
    /**
     * On fragment attached.
     *
     * @param fragment the fragment
     */
    void onFragmentAttached(Fragment fragment);

    /**
     * On fragment detached.
     *
     * @param fragment the fragment
     */
    void onFragmentDetached(Fragment fragment);
}
