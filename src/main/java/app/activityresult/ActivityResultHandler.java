/*
 * Callback contract that receives an activity result together with the FragmentActivity it arrived
 * in.
 */
package app.activityresult;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public interface ActivityResultHandler {
    void onActivityResult2(FragmentActivity activity, int requestCode, int resultCode, Intent data);
}
