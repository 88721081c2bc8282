/*
 * Declares the public entry points of the recording core as one interface with no behavior of its
 * own. It covers setup with an Application or with a key alone, manual session and screen
 * recording control, and screen and object registration. It also covers event and object tracking
 * in timed, delayed and default forms, view and web view tracking, and quality and flag setters.
 * The rest handle user identity, attributes, tags, client parameters, a screenshot, and getters
 * for the activity, session and user ids.
 */
package app.tracking;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;

import pro.userx.server.model.request.ThirdPartyId;
import pro.userx.userattributes.Attribute;

public interface UserXCore {
    void trackViews(View... views);

    void initializeWithApp(Application application, String key, boolean enabled);

    void initializeManual(String key);

    boolean isRecording();

    void markSessionStop();

    void registerScreenTitle(String title);

    void registerScreen(Class<?> screenClass);

    void registerScreenWithName(Class<?> screenClass, String name);

    void startManualSession();

    void stopManualSession();

    void trackEventTimed(int type, Object target, long time);

    void trackEvent(int type, Object target);

    void trackPair(Object first, Object second, long time);

    void setScreenFlagB(boolean enabled);

    void registerScreenPair(Class<?> firstClass, String firstName, Class<?> secondClass, String secondName);

    /**
     * Quality has one no-argument setter per level instead of a parameter; RecordingSettings
     * starts at VideoQuality.LOW.
     */
    void setQualityLow();

    void setQualityMedium();

    void setQualityHigh();

    void setIntervalA(int value);

    void addClientParam(String value);

    void setFrameRate(long value);

    void setFlagA(boolean enabled);

    void registerObject(Object target, String name);

    void trackObjectSimple(Object target);

    void setScreenFlagP(boolean enabled);

    void trackObjectTimed(Object target, long time);

    void setFlagK(boolean enabled);

    void setFlagC(int value);

    void removeTrackedView(View view);

    void setFlagC2(boolean enabled);

    /**
     * The fullest trackObject form takes target, time and a flag; the other forms take fewer of
     * these, or a delay instead.
     */
    void trackObject(Object target, long time, boolean flag);

    void setThirdPartyId(ThirdPartyId type, String id);

    void trackObjectDefault(Object target);

    void attachSurfaceView(View view);

    String getActivityId();

    void addClientParamsStrings(String first, String second, String third);

    void putClientParams(String first, String second, String third);

    void trackObjectDefaultDelay(Object target);

    void setFlagM(boolean enabled);

    void setScreenFlagG(boolean enabled);

    void removeViews(View... views);

    void setFlagD(boolean enabled);

    void setFlagZ(boolean enabled);

    void clearEvents();

    void stopScreenRecordingNow();

    void setUserId(String userId);

    void setFlagN(boolean enabled);

    void clearTrackedViews();

    void setElementTag(Object target, int tag);

    void ignoreScreens(Class<?>... screenClasses);

    void setFlagT(boolean enabled);

    void startScreenRecordingDelayed();

    void setFlagW(boolean enabled);

    void addUserAttributes(Attribute... attributes);

    void setFlagR(boolean enabled);

    void setFlagRr(boolean enabled);

    void trackPairDefault(Object first, Object second);

    void trackWebView(WebView webView, String... names);

    void trackObjectWithDelay(Object target, long delay);

    void attachSurface(SurfaceView surfaceView);

    String getUserId();

    void setTags(String... tags);

    /**
     * Takes a raw HashMap, so key and value types are not checked at compile time.
     */
    void addClientParamsMap(String name, HashMap params);

    Bitmap captureScreenshot();

    String getSessionId();

    void setTimeoutJ(long value);

    void setTimeoutE(long value);

    void setFlagMb(boolean enabled);

    void setFlagI(boolean enabled);

    void addClientParamAlt(String value);

    void trackView(View view);

    void markSessionToUpload();
}
