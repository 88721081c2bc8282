/*
 * Contract for showing, hiding or toggling a dialog, and for showing a message built from two
 * strings, each tied to a FragmentActivity.
 */
package navigation2;

import androidx.fragment.app.FragmentActivity;

public interface ScreenRouter
{
    void hideDialog(FragmentActivity fragmentActivity);

    void setDialogVisible(FragmentActivity fragmentActivity, boolean z);

    void showDialog(FragmentActivity fragmentActivity);

    void showMessage(FragmentActivity fragmentActivity, String str, String str2);
}
