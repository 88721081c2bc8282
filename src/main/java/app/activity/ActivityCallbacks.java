package app.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The update prompt's two ways on, from its activity: the next screen without updating, or the store.
 */
public interface ActivityCallbacks {
    void openNextScreen(FragmentActivity activity);

    void openStore(FragmentActivity activity);
}
