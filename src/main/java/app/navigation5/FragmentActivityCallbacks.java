package app.navigation5;

import androidx.fragment.app.FragmentActivity;

/**
 * <p>
 *     FragmentActivity's callbacks.
 */
public interface FragmentActivityCallbacks {
    /**
     * <p>
     *     Shows the progress.
     *
     * @param fragmentActivity - the associated fragment activity.
     */
    void showProgress(final FragmentActivity fragmentActivity);

    /**
     * Hides the progress.
     *
     * @param fragmentActivity - the associated fragment activity.
     */
    void hideProgress(final FragmentActivity fragmentActivity);

    /**
     * Opens the details screen.
     */
    void openDetails(final FragmentActivity fragmentActivity, final long postId, final String postTitle);
}
