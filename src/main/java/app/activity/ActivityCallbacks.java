package app.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Hooks called with the activity to attach to or detach from.
 */
public interface ActivityCallbacks {
    void attachActivity(FragmentActivity activity);

    void detachActivity(FragmentActivity activity);
}
