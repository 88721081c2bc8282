/*
 * Inspects the app's shown view hierarchy: finds and describes the view under a point, lists and
 * orders root windows, finds views by class and hashes roots or visible text. findTarget searches
 * a given view, or windows from getRootViews, which reads them in collectRootViews, shifts their
 * bounds so the smallest top and left become 0 and reorders them with moveClickableToFront.
 * findViewAt then picks the deepest shown view at the point and buildViewInfo turns it into a
 * NativeViewInfo. Framework fields are read by name through ReflectionUtils.
 */
package app.tracking;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import pro.userx.Bounds;

public abstract class ViewUtils {
    /**
     * Compared by exact fully qualified name, so subclasses do not count as scrollable.
     */
    private static final List scrollClassNames = new ArrayList() {
        {
            add("androidx.recyclerview.widget.RecyclerView");
            add("android.widget.ListView");
        }
    };

    /**
     * Returns 0 for a null activity or window manager; otherwise hashes the concatenated hash
     * codes of the mRoots entries in list order, so roots hashing to 12 and 345 give
     * "12345".hashCode().
     */
    public static long getWindowHash(Activity activity) {
        if (activity == null || activity.getWindowManager() == null) {
            return 0L;
        }

        Object windowManagerGlobal = ReflectionUtils.getField("mGlobal", activity.getWindowManager());
        List views = (List) ReflectionUtils.getField("mRoots", windowManagerGlobal);

        StringBuilder hashBuilder = new StringBuilder();
        for (Object view : views.toArray()) {
            hashBuilder.append(view.hashCode());
        }
        return hashBuilder.toString().hashCode();
    }

    /**
     * Returns the deepest shown view whose global visible rect contains (i, i2), or null. Only the
     * first matching child in scan order is searched; if nothing inside it matches, that child
     * itself is returned, while a group with no matching child returns null even when the point
     * lies inside it.
     */
    private static View findViewAt(View view, int i, int i2) {
        if (view.isShown()) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // with the drawer open only the last child is searched
                int start;
                if (view.getClass().getName().equals("androidx.drawerlayout.widget.DrawerLayout") && DeviceScreenObserver.isDrawerOpen()) {
                    start = viewGroup.getChildCount() - 1;
                } else {
                    start = 0;
                }

                // RelativeLayout children are scanned from the last index back, so where siblings
                // overlap the later one wins; other groups scan upward from start.
                if (view instanceof RelativeLayout) {
                    for (int i3 = viewGroup.getChildCount() - 1; i3 >= 0; i3--) {
                        View childAt = viewGroup.getChildAt(i3);
                        if (childAt.isShown()) {
                            Rect rect = new Rect();
                            childAt.getGlobalVisibleRect(rect);
                            if (rect.contains(i, i2)) {
                                View viewAt = findViewAt(childAt, i, i2);
                                if (viewAt != null && viewAt.isShown()) {
                                    return viewAt;
                                }
                                return childAt;
                            }
                        }
                    }
                } else {
                    for (int i3 = start; i3 < viewGroup.getChildCount(); i3++) {
                        View childAt = viewGroup.getChildAt(i3);
                        if (childAt.isShown()) {
                            Rect rect = new Rect();
                            childAt.getGlobalVisibleRect(rect);
                            if (rect.contains(i, i2)) {
                                View viewAt = findViewAt(childAt, i, i2);
                                if (viewAt != null && viewAt.isShown()) {
                                    return viewAt;
                                }
                                return childAt;
                            }
                        }
                    }
                }
            } else {
                Rect rect2 = new Rect();
                view.getGlobalVisibleRect(rect2);
                if (rect2.contains(i, i2)) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first pre-order: the view itself, then each child subtree by index; returns the first
     * instance of cls or null.
     */
    public static View findViewOfClass(View view, Class cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View findViewOfClass = findViewOfClass(viewGroup.getChildAt(i), cls);
            if (findViewOfClass != null) {
                return findViewOfClass;
            }
        }
        return null;
    }

    /**
     * -1 is View.NO_ID; unknown ids or any resource error also give an empty string.
     */
    private static String getResourceName(Activity activity, int i) {
        if (i == -1) {
            return "";
        }
        try {
            return activity.getResources().getResourceEntryName(i);
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Builds a WindowViewInfo for each shown root of the tracker's window state, pairing the i-th
     * root with the i-th layout params by index; roots with a null mView are logged and skipped.
     */
    private static List collectRootViews() {
        Object attachInfo;
        WindowGlobals windowGlobals = ActivityTracker.getWindowManagerState();
        if (windowGlobals == null) {
            return Collections.emptyList();
        }

        List views = (List) windowGlobals.getViews();
        List layoutParamsList = (List) windowGlobals.getLayoutParamsList();
        Object[] array = views.toArray();
        WindowManager.LayoutParams[] layoutParamsArr = (WindowManager.LayoutParams[]) layoutParamsList.toArray(new WindowManager.LayoutParams[layoutParamsList.size()]);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length; i++) {
            Object obj = array[i];
            View view = (View) ReflectionUtils.getField("mView", obj);
            if (view == null) {
                Logger.logDebugError("ViewsUtils", "null View stored as root in Global window manager, skipping");
            } else if (view.isShown()) {
                // Position comes from mAttachInfo's mWindowTop and mWindowLeft when present, size
                // from mWinFrame; each falls back to the view's own values. Example: top 100, left
                // 0 and a 1080 by 1920 frame give Rect(0, 100, 1080, 2020).
                attachInfo = ReflectionUtils.getField("mAttachInfo", obj);
                Object windowTopField = ReflectionUtils.getField("mWindowTop", attachInfo);
                int top = windowTopField == null ? view.getTop() : ((Integer) windowTopField).intValue();
                Object windowLeftField = ReflectionUtils.getField("mWindowLeft", attachInfo);
                int left = windowLeftField == null ? view.getLeft() : ((Integer) windowLeftField).intValue();
                Rect rect = (Rect) ReflectionUtils.getField("mWinFrame", obj);
                int width = rect == null ? view.getWidth() : rect.width();
                int height = rect == null ? view.getHeight() : rect.height();
                Rect rect2 = new Rect(left, top, width + left, height + top);
                // Without mWindowTop the rect is rebuilt from getLocationOnScreen and the view's
                // size.
                if (windowTopField == null) {
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    rect2 = new Rect(iArr[0], iArr[1], view.getWidth() + iArr[0], iArr[1] + view.getHeight());
                }
                arrayList.add(new WindowViewInfo(view, rect2, layoutParamsArr[i]));
            }
        }

        return arrayList;
    }

    /**
     * With a view given, searches it with a zero window offset. Otherwise scans the current
     * activity's windows from the list's end back, making (i, i2) window-local by subtracting each
     * window's left and top, and describes the first hit with that window's bounds; no hit or any
     * exception gives NativeViewInfo.empty().
     */
    public static NativeViewInfo findTarget(View view, int i, int i2, boolean noTextualData) {
        try {
            if (view != null) {
                return buildViewInfo(findViewAt(view, i, i2), new Rect(0, 0, 0, 0), noTextualData);
            }
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            List rootViews = getRootViews(currentActivity);
            for (int size = rootViews.size() - 1; size >= 0; size--) {
                WindowViewInfo windowViewInfo = (WindowViewInfo) rootViews.get(size);
                Rect bounds = windowViewInfo.getBounds();
                // Example: a window at (0, 200) turns a point (50, 500) into (50, 300).
                View viewAt = findViewAt(windowViewInfo.getView(), i - bounds.left, i2 - bounds.top);
                if (viewAt != null) {
                    return buildViewInfo(viewAt, bounds, noTextualData);
                }
            }
            return NativeViewInfo.empty();
        } catch (Exception e) {
            Logger.logThrowable("ViewsUtils", e);
            return NativeViewInfo.empty();
        }
    }

    /**
     * Bounds are the view's global visible rect shifted by rect's left and top. The index is the
     * view's position in its parent when nothing is clickable, else the nearest clickable
     * element's position in its own parent.
     */
    private static NativeViewInfo buildViewInfo(View view, Rect rect, boolean noTextualData) {
        try {
            if (view == null) {
                return NativeViewInfo.empty();
            }

            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            String simpleName = view.getClass().getSimpleName();
            // z stays true only while neither the view nor any ancestor seen so far is clickable;
            // z2 turns true at the nearest clickable element.
            boolean z = !view.isClickable();
            boolean z2 = !z;
            if (!z) {
                sb2.append(simpleName);
            }

            Rect rect2 = new Rect();
            view.getGlobalVisibleRect(rect2);
            Bounds bounds = new Bounds(rect.left + rect2.left, rect.top + rect2.top, rect2.right + rect.left, rect2.bottom + rect.top);
            View view2 = null;
            boolean z3 = false;
            boolean z4 = false;
            boolean isFirstParent = true;
            int i = -1;
            int i2 = -1;
            // sb gathers every ancestor's simple name, root first, without the view; sb2 runs from
            // the root down to the nearest clickable element. Example: Frame > Linear > Button
            // with only Button clickable gives sb Frame.Linear and sb2 Frame.Linear.Button.
            for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                ViewGroup viewGroup = (ViewGroup) parent;
                if (isTrackedRoot(viewGroup)) {
                    z4 = true;
                }

                String name = parent.getClass().getName();
                String simpleName2 = parent.getClass().getSimpleName();
                sb.insert(0, new StringBuilder().append(simpleName2).append(sb.length() == 0 ? "" : ".").toString());
                if (isScrollableClass(name)) {
                    z3 = true;
                }

                if (isFirstParent) {
                    i2 = viewGroup.indexOfChild(view);
                    if (!z) {
                        i = i2;
                    }
                }

                // view2 is overwritten at each clickable ancestor, so it ends as the outermost
                // one; it is used only for the tracked check and id fallback.
                if (viewGroup.isClickable()) {
                    view2 = viewGroup;
                    z2 = true;
                    z = false;
                }

                if (z2) {
                    sb2.insert(0, new StringBuilder().append(simpleName2).append(sb2.length() == 0 ? "" : ".").toString());
                    // When the nearest clickable element is an ancestor, its index in its parent
                    // is taken here, once.
                    if (i == -1) {
                        ViewParent parent2 = viewGroup.getParent();
                        if (parent2 instanceof ViewGroup) {
                            i = ((ViewGroup) parent2).indexOfChild(viewGroup);
                        }
                    }
                }

                isFirstParent = false;
            }

            String str = "";
            // Text is gathered only when noTextualData is false and none of the ancestors, the
            // view or view2 is a tracked view.
            if (!z4 && !isTrackedRoot(view) && !isTrackedRoot(view2) && !noTextualData) {
                // EditText is tested before TextView, which it extends, so an edit field's content
                // is never read and its label falls back to an id name.
                if (view instanceof EditText) {
                    ((EditText) view).getInputType();
                } else if (view instanceof TextView) {
                    CharSequence text = ((TextView) view).getText();
                    str = text != null ? text.toString() : "";
                }

                // Fallback order: the view's id entry name, then view2's, else empty.
                if (TextUtils.isEmpty(str)) {
                    str = view.getId() != -1 ? getResourceName(ActivityTracker.getCurrentActivity(), view.getId()) : (view2 == null || view2.getId() == -1) ? "" : getResourceName(ActivityTracker.getCurrentActivity(), view2.getId());
                }
            }

            return new NativeViewInfo(z ? sb.toString() : sb2.toString(), simpleName, str, z, z3, bounds, z ? i2 : i);
        } catch (Exception e) {
            Logger.logThrowable("ViewsUtils", e);
            return NativeViewInfo.empty();
        }
    }

    /**
     * Adds view alone when it matches; otherwise adds at most one match per direct child, the
     * first found by findViewOfClass in that child's subtree. Example: two children each holding
     * two TextViews add two views.
     */
    public static void collectViewsOfClass(View view, Class cls, List list) {
        if (cls.isInstance(view)) {
            list.add(view);
            return;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View findViewOfClass = findViewOfClass(viewGroup.getChildAt(i), cls);
            if (findViewOfClass != null) {
                list.add(findViewOfClass);
            }
        }
    }

    /**
     * Adds the hash of each non-empty TextView text below view, not view itself; the int sum wraps
     * on overflow and ignores child order.
     */
    public static void hashTextContent(View view, AtomicInteger atomicInteger) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                CharSequence text = ((TextView) childAt).getText();
                if (!TextUtils.isEmpty(text)) {
                    atomicInteger.addAndGet(text.toString().hashCode());
                }
            }
            hashTextContent(childAt, atomicInteger);
        }
    }

    /**
     * For each window before the last that isApplicationWindow, moves the first later
     * isBaseApplicationWindow entry to its index; an application window whose context has no
     * activity ends the pass. Example: [A, P, B] with A an application window and B a base one
     * becomes [B, A, P].
     */
    private static void moveClickableToFront(List list) {
        if (list.size() <= 1) {
            return;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            WindowViewInfo windowViewInfo = (WindowViewInfo) list.get(i);
            if (windowViewInfo.isApplicationWindow()) {
                if (ActivityTracker.findActivity(windowViewInfo.getContext()) == null) {
                    return;
                }
                for (int i2 = i + 1; i2 < list.size(); i2++) {
                    WindowViewInfo windowViewInfo2 = (WindowViewInfo) list.get(i2);
                    if (windowViewInfo2.isBaseApplicationWindow()) {
                        list.remove(windowViewInfo2);
                        list.add(i, windowViewInfo2);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Case-insensitive substring test on the fully qualified class name.
     */
    public static boolean isPopupWindow(View view) {
        return view.getClass().getName().toLowerCase().contains("PopupWindow".toLowerCase());
    }

    private static boolean isScrollableClass(String str) {
        return scrollClassNames.contains(str);
    }

    /**
     * The activity only gates the call; windows come from collectRootViews. Empty cases return an
     * immutable empty list, otherwise the built list after normalizing and reordering.
     */
    public static List getRootViews(Activity activity) {
        if (activity == null || activity.getWindowManager() == null) {
            return Collections.emptyList();
        }

        List collectRootViews = collectRootViews();
        if (collectRootViews.isEmpty()) {
            return Collections.emptyList();
        }

        normalizeOffsets(collectRootViews);
        moveClickableToFront(collectRootViews);
        return collectRootViews;
    }

    /**
     * Offsets every window by minus the smallest top and left found. Example: tops 100 and 300
     * with lefts 0 and 50 become tops 0 and 200, lefts unchanged.
     */
    private static void normalizeOffsets(List list) {
        Iterator it = list.iterator();
        int i = Integer.MAX_VALUE;
        int i2 = Integer.MAX_VALUE;
        while (it.hasNext()) {
            WindowViewInfo windowViewInfo = (WindowViewInfo) it.next();
            if (windowViewInfo.getBounds().top < i) {
                i = windowViewInfo.getBounds().top;
            }
            if (windowViewInfo.getBounds().left < i2) {
                i2 = windowViewInfo.getBounds().left;
            }
        }

        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            ((WindowViewInfo) it2.next()).getBounds().offset(-i2, -i);
        }
    }

    /**
     * Identity check against each weak reference in SessionRecorder.getTrackedViews; a cleared
     * reference returns null and never matches a non-null view.
     */
    private static boolean isTrackedRoot(View view) {
        if (view == null) {
            return false;
        }

        Vector<WeakReference> trackedViews = SessionRecorder.getTrackedViews();
        for (WeakReference reference : trackedViews) {
            if (reference.get() == view) {
                return true;
            }
        }
        return false;
    }
}
