/*
 * Tracks which screen the user is on (activity, fragment, drawer, dialog or popup menu) in static
 * state and reports each change to StreamingService. onActivityChanged and registerScreen set the
 * screen directly. observeScreens is called with the activity's root windows on each capture; it
 * runs popup detection, then drawer detection, then fragment detection, and falls back to the
 * background screen once a popup closes. Each new DeviceScreenHolder replaces current, and
 * isSameScreen decides whether it is marked to replace the previous screen. All state is static
 * and shared by every caller, and reset clears only current.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import pro.userx.server.model.request.DeviceScreenType;

public abstract class DeviceScreenObserver {
  /**
   * The screen last reported; overlays such as dialogs and menus carry their underlying screen as
   * their background screen.
   */
  private static DeviceScreenHolder current;
  /**
   * Stores simple class names rather than full names, so two classes with the same simple name are
   * both matched.
   */
  private static final Set ignoredClasses = Collections.synchronizedSet(new HashSet());
  /**
   * Time a popup window was first seen; it stays null until then and is cleared whenever at most
   * one window is showing.
   */
  private static AtomicLong lastModalTime = null;
  private static String lastIgnored = null;
  private static final AtomicBoolean popupDetection = new AtomicBoolean(false);
  private static final AtomicBoolean fragmentDetection = new AtomicBoolean(true);
  /**
   * One-shot name stored by holdScreen and consumed by registerHeldScreen.
   */
  private static String heldScreen = null;
  private static DeviceMetrics displaySize = null;

  /**
   * Registers the held name as a manual screen and clears it, so a second call does nothing until
   * holdScreen is called again.
   */
  public static void registerHeldScreen() {
    if (heldScreen != null) {
      Logger.logInfoTagged("DeviceScreenObserverService", "Registering holded screen: " + heldScreen);
      registerScreen(heldScreen);
      heldScreen = null;
    }
  }

  /**
   * An activity whose simple class name is ignored leaves current unchanged; otherwise the
   * activity's toString becomes the identifier.
   */
  public static void onActivityChanged(Activity activity) {
    if (SessionRecorder.isTrackingAllowed()) {
      if (!isIgnored(activity.getClass().getSimpleName())) {
        current = new DeviceScreenHolder(activity.toString(), activity.getTitle() == null ? null : activity.getTitle().toString(), activity.getClass().getSimpleName(), DeviceScreenType.ACTIVITY, TimeUtils.elapsedRealtime());
        notifyScreenChanged(current);
      }
    }
  }

  /**
   * Adds the root windows to returnValue even when no detection runs, so the caller can still
   * screenshot them.
   */
  public static void observeScreens(Activity activity, List returnValue) {
    if (SessionRecorder.isTrackingAllowed()) {
      List rootViews = ViewUtils.getRootViews(activity);
      returnValue.addAll(rootViews);
      // Read before detectPopup, because detection may replace current.
      boolean popupWasShowing = isModalShowing();
      DeviceScreenHolder background = current == null ? null : current.getBackgroundScreen();
      if (popupDetection.get()) {
        try {
          detectPopup(returnValue);
        } catch (Exception ignored) {
        }
      }

      boolean isNowShowing = isModalShowing();
      // A dialog or menu has just closed, so the screen behind it becomes current again with a
      // fresh tick and is reported.
      if (popupWasShowing && !isNowShowing && background != null) {
        current = new DeviceScreenHolder(background.getIdentifier(), background.getTitle(), background.getClassName(), background.getType(), TimeUtils.elapsedRealtime());
        notifyScreenChanged(current);
      } else if (!isNowShowing) {
        // A visible drawer stops fragment detection for this pass; both detections need
        // fragmentDetection to be enabled.
        boolean foundDrawer = fragmentDetection.get() && detectDrawer(rootViews);
        if (!foundDrawer) {
          if (fragmentDetection.get()) {
            detectFragment();
          }
        }
      }
    }
  }

  public static void refreshDisplaySize(Context context) {
    displaySize = DeviceUtils.getMetrics(context);
    Logger.logInfoTagged("DeviceScreenObserverService", "refresh DisplaySize, success: " + (displaySize != null));
  }

  public static void holdScreen(String identifier) {
    heldScreen = identifier;
  }

  private static void updateScreen(DeviceScreenHolder deviceScreen) {
    String currentScreenId = current == null ? null : current.getIdentifier();
    // Only a change of identifier is reported; a repeat of the current identifier is dropped.
    if (!deviceScreen.getIdentifier().equals(currentScreenId)) {
      deviceScreen.setReplaceWithPrevious(isSameScreen(current, deviceScreen));
      current = deviceScreen;
      notifyScreenChanged(deviceScreen);
    }

  }

  public static void setPopupDetection(boolean enable) {
    popupDetection.set(enable);
  }

  /**
   * Calling with null or no arguments clears the set; otherwise the names are added to those
   * already there.
   */
  public static void ignoreClasses(Class... classes) {
    if (classes == null || classes.length == 0) {
      ignoredClasses.clear();
      return;
    }

    for (Class aClass : classes) {
      ignoredClasses.add(aClass.getSimpleName());
    }
  }

  /**
   * Looks up DrawerLayout by name, since the class may not be present, and searches only the first
   * root window. It returns true for any open drawer, including one that is already current, so
   * fragment detection is skipped while the drawer stays open.
   */
  private static boolean detectDrawer(List returnValue) {
    if (!returnValue.isEmpty()) {
      Class clazz = ReflectionUtils.findClass("androidx.drawerlayout.widget.DrawerLayout");
      if (clazz != null) {
        View drawerView = ViewUtils.findViewOfClass(((WindowViewInfo) returnValue.get(0)).getView(), clazz);
        if (drawerView != null) {
          Object valid = ReflectionUtils.invokeMethod(drawerView, "hasVisibleDrawer");
          if (valid != null && (Boolean) valid) {
            String name = clazz.getSimpleName();
            // For example, a drawer with view id 7 gives the identifier "DrawerLayout_7".
            String identifier = name + "_" + drawerView.getId();
            DeviceScreenHolder newScreen;
            if (current == null) {
              newScreen = new DeviceScreenHolder(identifier, null, name, DeviceScreenType.DRAWER_LAYOUT, TimeUtils.elapsedRealtime());
            } else {
              if (current.getIdentifier().equals(identifier)) {
                return true;
              }

              newScreen = new DeviceScreenHolder(identifier, null, name, DeviceScreenType.DRAWER_LAYOUT, TimeUtils.elapsedRealtime());
              newScreen.setReplaceWithPrevious(isSameScreen(current, newScreen));
            }

            current = newScreen;
            notifyScreenChanged(newScreen);
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * When a is not manual and the two ticks are at most 500 ms apart, the screens count as the same
   * if both or neither is an overlay. In every other case, including a manual a, they count as the
   * same when their class names match through DeviceUtils.isSameText. A null on either side means
   * different. Example: an activity followed 200 ms later by a fragment counts as the same screen.
   */
  private static boolean isSameScreen(DeviceScreenHolder a, DeviceScreenHolder b) {
    if (a != null && b != null) {
      if ((!a.isManual() || b.isManual()) && (a.isManual() != b.isManual() || !a.isManual() && !b.isManual()) && Math.abs(b.getSystemTick() - a.getSystemTick()) <= 500L) {
        return isOverlay(a) == isOverlay(b);
      } else {
        return DeviceUtils.isSameText(a.getClassName(), b.getClassName());
      }
    } else {
      return false;
    }
  }

  /**
   * Works on the last fragment of the fragment manager, read by reflection. A Navigation host
   * reports its current destination. Otherwise the code reports a view pager's current item, else
   * the first visible fragment, else the last fragment itself.
   */
  private static void detectFragment() {
    Object fragmentManager = FragmentTracker.getFragmentManager();
    if (fragmentManager == null) {
      return;
    }

    Object fragmentsObj = ReflectionUtils.invokeMethod(fragmentManager, "getFragments");
    if (!(fragmentsObj instanceof List)) {
      return;
    }

    List fragments = (List) fragmentsObj;
    if (fragments.isEmpty()) {
      return;
    }

    Object fragment = fragments.get(fragments.size() - 1);
    Object navController = ReflectionUtils.readField("mNavController", fragment);
    if (navController != null) {
      Object destination = ReflectionUtils.invokeMethod(navController, "getCurrentDestination");
      if (destination != null) {
        Object value = ReflectionUtils.readField("mClassName", destination);
        if (value != null) {
          String name = (String) value;
          // For example, "com.app.HomeFragment" with id 5 gives the identifier
          // "NavHostFragment_HomeFragment5".
          String simpleName = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : name;
          // An ignored destination falls through to the view pager and visible-fragment checks
          // below.
          if (!isIgnored(simpleName)) {
            Object id = ReflectionUtils.readField("mId", destination);
            Object title = ReflectionUtils.readField("mLabel", destination);
            String identifier = "NavHostFragment_" + simpleName + (id == null ? "" : (Integer) id);
            DeviceScreenHolder newScreen = new DeviceScreenHolder(identifier, title != null ? (String) title : null, simpleName, DeviceScreenType.FRAGMENT, TimeUtils.elapsedRealtime());
            updateScreen(newScreen);
            return;
          }
        }
      }
    }

    // A view pager container selects the fragment of its current item
    boolean hasView = false;
    Object container = ReflectionUtils.readField("mContainer", fragment);
    if (container != null) {
      Object currentView = ReflectionUtils.readField("mCurItem", container);
      if (currentView != null) {
        hasView = true;
        int currentItem = (Integer) currentView;
        Object selected = null;
        Object items = ReflectionUtils.readField("mItems", container);
        if (items != null && items instanceof List) {
          Iterator iterator = ((List) items).iterator();

          while (iterator.hasNext()) {
            Object item = iterator.next();
            Object position = ReflectionUtils.readField("position", item);
            if (position != null && currentItem == (Integer) position) {
              selected = ReflectionUtils.readField("object", item);
              break;
            }
          }
        }

        // When no item matches the current position, fragment becomes null and nothing is
        // reported.
        fragment = selected;
      }
    }

    // hasView false means no pager was found. The first visible fragment wins, and if none is
    // visible the last fragment stays.
    if (!hasView && fragments.size() > 0) {
      Iterator iterator = fragments.iterator();

      while (iterator.hasNext()) {
        Object candidate = iterator.next();
        Object visible = ReflectionUtils.invokeMethod(candidate, "isVisible");
        if (visible != null && (Boolean) visible) {
          fragment = candidate;
          break;
        }
      }
    }

    if (fragment != null) {
      if (!isIgnored(fragment.getClass().getSimpleName())) {
        DeviceScreenHolder newScreen = new DeviceScreenHolder(fragment.toString(), null, fragment.getClass().getSimpleName(), DeviceScreenType.FRAGMENT, TimeUtils.elapsedRealtime());
        updateScreen(newScreen);
      }
    }
  }

  /**
   * With one window or none, no overlay is showing: the popup timer is cleared and current falls
   * back to its background screen without a report. Otherwise the first window offset from the
   * top-left edges decides, and its text hash forms the identifier.
   */
  private static void detectPopup(List returnValue) {
    String windowTitle = null;
    DeviceScreenType screenType = null;
    AtomicInteger hashCount = null;
    if (returnValue.size() <= 1) {
      lastModalTime = null;
      if (null != current && null != current.getBackgroundScreen()) {
        DeviceScreenHolder background = current.getBackgroundScreen();
        current = new DeviceScreenHolder(background.getIdentifier(), background.getTitle(), background.getClassName(), background.getType() == null ? DeviceScreenType.ACTIVITY : background.getType(), TimeUtils.elapsedRealtime());
      }

    } else {
      // The first offset window decides: a dialog with a title, or a popup menu
      for (Object o : returnValue) {
        WindowViewInfo view = (WindowViewInfo) o;
        Rect bounds = view.getBounds();
        // Windows touching the left or top screen edge are skipped.
        if (bounds.left <= 0 || bounds.top <= 0) {
          continue;
        }

        View contentView = view.getView();
        // A non-popup window counts as a dialog only if its decor view holds a TextView, and the
        // first such TextView gives the title. Without one, the next window is tried.
        if (!ViewUtils.isPopupWindow(contentView)) {
          Object windowTitle2 = ReflectionUtils.readField("mWindow", contentView);
          if (windowTitle2 != null) {
            View contentView2 = ((Window) windowTitle2).getDecorView();
            if (contentView2 != null) {
              View headerView = ViewUtils.findViewOfClass(contentView2, TextView.class);
              if (headerView != null) {
                screenType = DeviceScreenType.MODAL;
                windowTitle = ((TextView) headerView).getText().toString();
                hashCount = new AtomicInteger(0);
                ViewUtils.hashTextContent(contentView2, hashCount);
                break;
              }
            }
          }
          continue;
        }

        // A popup must be seen on two calls at least 100 ms apart before it counts as a menu. The
        // loop stops at the first popup either way.
        if (hasDelayElapsed()) {
          screenType = DeviceScreenType.MENU;
          hashCount = new AtomicInteger(0);
          ViewUtils.hashTextContent(contentView, hashCount);
          windowTitle = "PopupMenu";
        }
        break;
      }

      // hashCount and windowTitle are set together, so only a found window with a non-zero text
      // hash is reported.
      if (hashCount == null || hashCount.get() != 0) {
        if (windowTitle != null) {
          // For example, a dialog whose text hashes to 42 gives "AlertDialog_42", and a menu gives
          // "Popup_42".
          String identifier = (DeviceScreenType.MODAL == screenType ? "AlertDialog" : "Popup") + "_" + hashCount.get();
          DeviceScreenHolder newScreen = null;
          if (current == null) {
            newScreen = new DeviceScreenHolder(identifier, windowTitle, identifier, screenType, TimeUtils.elapsedRealtime());
          } else {
            if (current.getIdentifier().equals(identifier)) {
              return;
            }

            // Keeps the underlying screen as background, so a dialog opened over a menu still
            // falls back to the screen beneath the menu.
            DeviceScreenHolder candidate = current;
            if (candidate.getBackgroundScreen() != null) {
              candidate = candidate.getBackgroundScreen();
            }

            newScreen = new DeviceScreenHolder(identifier, windowTitle, identifier, screenType, candidate, TimeUtils.elapsedRealtime());
            newScreen.setReplaceWithPrevious(isSameScreen(current, newScreen));
          }

          current = newScreen;
          notifyScreenChanged(newScreen);
        }

      }
    }
  }

  private static void notifyScreenChanged(DeviceScreenHolder newScreen) {
    Logger.logInfoTagged("DeviceScreenObserverService", "screen changed: " + newScreen.toString());
    StreamingService.pushScreenEvent(newScreen.getClassName(), newScreen.getTitle(), newScreen.getType(), newScreen.isManual());
  }

  public static void setFragmentDetection(boolean detection) {
    fragmentDetection.set(detection);
  }

  /**
   * Logs only when the ignored class differs from the last one logged, not on every check.
   */
  private static boolean isIgnored(String className) {
    boolean ignored = ignoredClasses.contains(className);
    if (ignored && !DeviceUtils.isSameText(lastIgnored, className)) {
      lastIgnored = className;
      Logger.logInfoTagged("DeviceScreenObserverService", "Ignore screen with class: " + className);
    }

    return ignored;
  }

  public static DeviceMetrics getDisplaySize() {
    Logger.logInfoTagged("DeviceScreenObserverService", "request cachedDisplaySize");
    return displaySize;
  }

  /**
   * Manual screens use the name as identifier, title and class, and keep the current type and
   * background. They are reported even when the name repeats.
   */
  public static void registerScreen(String name) {
    if (SessionRecorder.isTrackingAllowed()) {
      DeviceScreenHolder newScreen;
      if (null == current) {
        newScreen = new DeviceScreenHolder(name, name, name, DeviceScreenType.ACTIVITY, TimeUtils.elapsedRealtime());
      } else {
        newScreen = new DeviceScreenHolder(name, name, name, current.getType(), current.getBackgroundScreen(), TimeUtils.elapsedRealtime());
      }
      newScreen.setManual(true);
      newScreen.setReplaceWithPrevious(isSameScreen(current, newScreen));
      current = newScreen;
      notifyScreenChanged(newScreen);
    }
  }

  private static boolean isOverlay(DeviceScreenHolder screen) {
    DeviceScreenType type = screen.getType();
    return DeviceScreenType.DRAWER_LAYOUT == type || DeviceScreenType.MENU == type || DeviceScreenType.MODAL == type;
  }

  public static boolean isDrawerOpen() {
    return current != null && DeviceScreenType.DRAWER_LAYOUT == current.getType();
  }

  /**
   * The first call only starts the timer and returns false; later calls return true once more than
   * 100 ms have passed since then.
   */
  private static boolean hasDelayElapsed() {
    long nowTicks = System.currentTimeMillis();
    if (lastModalTime == null) {
      lastModalTime = new AtomicLong(nowTicks);
      return false;
    } else {
      return nowTicks - lastModalTime.get() > 100L;
    }
  }

  /**
   * With popup detection off this is always false, so observeScreens never restores a background
   * screen.
   */
  private static boolean isModalShowing() {
    return popupDetection.get() && current != null && (DeviceScreenType.MODAL == current.getType() || DeviceScreenType.MENU == current.getType());
  }

  /**
   * Clears only the current screen; the held screen, ignored classes, popup timer and detection
   * flags stay as they are.
   */
  public static void reset() {
    current = null;
  }
}
