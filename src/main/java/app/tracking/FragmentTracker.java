/*
 * Keeps the support fragment manager of the current activity, found by reflection, and judges
 * whether the top fragment's transition is probably still running. findTopFragment stamps a new
 * TimedLabel whenever the top fragment's toString text changes. isWithinDuration compares the time
 * since that stamp with a length resolved once per label. The length comes from the view's running
 * animation, then the fragment's pending animation resource, then defaultDuration. All state is
 * static: trackActivity must run for an activity before checks give results, and clear resets it.
 */
package app.tracking;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

public abstract class FragmentTracker {

    /**
     * Stays null when the activity has no getSupportFragmentManager method or that call returns
     * null.
     */
    private static Object fragmentManager;
    /**
     * isWithinDuration treats an end time of -1 on this label as not yet resolved.
     */
    private static TimedLabel lastFragment;

    public static final int noneValue = 0x0;

    public static long defaultDuration = 150L;

    private static long getAnimationDuration(Object fragment, Activity activity) {
        // -1 means no duration was found. isWithinDuration then falls back on defaultDuration.
        long duration = -1;
        // running animation of the fragment's view
        try {
            View view = (View) ReflectionUtils.getFieldValue("mView", fragment);
            if (view != null && view.getAnimation() != null) {
                duration = view.getAnimation().getDuration();
            }
        } catch (Exception ignored) {
        }
        if (duration != -1) {
            // Adds a 100 ms margin, so a running 300 ms animation gives 400.
            return duration + 100;
        }
        if (fragment == null) {
            return duration;
        }
        // pending animation resource from the fragment's animation info
        try {
            Object animInfo = ReflectionUtils.getFieldValue("mAnimationInfo", fragment);
            if (animInfo == null) {
                return duration;
            }
            Object next = ReflectionUtils.getFieldValue("mNextAnim", animInfo);
            if (next == null) {
                return duration;
            }
            if (activity == null) {
                return duration;
            }
            // mNextAnim is used as an animation resource id. Any failure to load it is swallowed,
            // and the method returns -1 or whatever was already set.
            Animation anim = AnimationUtils.loadAnimation(activity, (int) next);
            duration = anim.getDuration();
            duration += 100;
        } catch (Exception ignore) {
        }
        return duration;
    }

    public static void clear() {
        lastFragment = null;
        fragmentManager = null;
        Logger.logInfoTagged("FragmentsService", "clear fragments data holder");
    }

    public static boolean isWithinDuration(Activity activity) {
        // Called first for its side effect: if the top fragment changed, lastFragment is replaced
        // with a label stamped now, so the elapsed time below is close to zero.
        Object content = findTopFragment();
        if (lastFragment == null) {
            return false;
        }

        long duration = System.currentTimeMillis() - lastFragment.getStartTime();
        long videoDuration = lastFragment.getEndTime();
        if (videoDuration == -1) {
            videoDuration = getAnimationDuration(content, activity);
            if (videoDuration == -1) {
                videoDuration = defaultDuration;
            }
            // Stores the resolved length on the label, so the animation lookup runs once per
            // label. With the default of 150 ms, a check 100 ms after a change returns true and
            // one at 200 ms returns false.
            lastFragment.setEndTime(videoDuration);
        }

        return duration < videoDuration;
    }


    static Object getFragmentManager() {
        return fragmentManager;
    }


    public static void trackActivity(Activity activity) {
        // Clearing first means a failed lookup leaves no manager from an earlier activity.
        clear();

        Object manager = ReflectionUtils.invokeMethod(activity, "getSupportFragmentManager");
        if (manager == null) {
            clear();
            return;
        }
        fragmentManager = manager;
    }

    private static Object findTopFragment() {
        if (fragmentManager == null) {
            return null;
        }
        Object fragments = ReflectionUtils.invokeMethod(fragmentManager, "getFragments");
        if (!(fragments instanceof List)) {
            return null;
        }
        if (((List) fragments).isEmpty()) {
            return null;
        }
        int count = ((List) fragments).size();
        // The last element of getFragments is taken as the top fragment.
        Object content = ((List) fragments).get(count - 1);
        if (content == null) {
            return null;
        }

        String top = content.toString();
        // Fragments are compared by their toString text, so two fragments with equal text count as
        // the same and keep the old timestamp.
        boolean needToChange = lastFragment == null || !lastFragment.getLabel().equals(top);

        if (needToChange) {
            lastFragment = new TimedLabel(top, System.currentTimeMillis());
        }
        return content;
    }

}
