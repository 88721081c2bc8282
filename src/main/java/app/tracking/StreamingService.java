package app.tracking;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import pro.userx.ServerUrls;
import pro.userx.server.model.request.DeviceScreenType;
import pro.userx.server.model.request.ScreenOrientation;
import pro.userx.streaming.events.ActivityStreamEvent;
import pro.userx.streaming.events.BaseStreamEvent;
import pro.userx.streaming.events.CrashStreamEvent;
import pro.userx.streaming.events.DeviceInfoStreamEvent;
import pro.userx.streaming.events.ImageStreamEvent;
import pro.userx.streaming.events.LogStreamEvent;
import pro.userx.streaming.events.ScreenStreamEvent;
import pro.userx.streaming.events.SystemEventStreamEvent;
import pro.userx.streaming.events.TimeInfoStreamEvent;
import pro.userx.streaming.events.TouchStreamEvent;
import pro.userx.streaming.events.UserAttributeAction;
import pro.userx.streaming.events.UserAttributeStreamEvent;
import pro.userx.streaming.events.UserAttributeType;
import pro.userx.streaming.events.UserEventStreamEvent;
import pro.userx.streaming.events.UserIdStreamEvent;
import pro.userx.userattributes.Attribute;

/**
 * Appends events as JSON lines to the current stream. A stream is named by the local time in
 * millis at which it started. eventCount counts events pushed since that start.
 */
public abstract class StreamingService {
	private final static AtomicInteger eventCount;
	private static String currentStreamName;

	static
	{
		eventCount = new AtomicInteger(0);
	}

	/**
	 * Lazily opens a stream. A new name always restarts the event count at 0.
	 */
	private static void ensureStreamName()
	{
		if (currentStreamName == null)
		{
			currentStreamName = String.valueOf(TimeUtils.getLocalTimeMillis());
			eventCount.set(0);
		}
	}

	public static void pushTimeInfo()
	{
		pushEvent(new TimeInfoStreamEvent(TimeUtils.getLocalTimeMillis(),  TimeUtils.getServerTimeOrZero(), TimeUtils.elapsedRealtime()));
	}
	/**
	 * The time and device info events go into the stream being closed, so they must be pushed
	 * before the name is cleared. Returns the closed stream's name, or null when no stream was
	 * open.
	 */
	public static String finalizeStream(Context context, boolean forced)
	{
		if (currentStreamName == null)
		{
			Logger.logInfoTagged("StreamingService", "finalize stream with empty stream");
			return null;
		}
		Logger.logInfoTagged("StreamingService", "finalize stream");

		String resultStreamName = currentStreamName;
		pushTimeInfo();
		DeviceMetrics deviceMetrics = DeviceUtils.getDeviceMetrics(context);
		StreamingService.pushEvent(new DeviceInfoStreamEvent(
				Preferences.getApiKey(),
				context.getPackageName(),
				"4.1.4",
				223,
				DeviceUtils.getDeviceLocale(),
				DeviceUtils.getDeviceIdentifier(context),
				DeviceUtils.getOsType(),
				Build.MANUFACTURER,
				Build.MODEL,
				DeviceUtils.getNetworkType(context),
				String.valueOf(DeviceUtils.getScreenDensity(context)),
				Build.VERSION.RELEASE,
				deviceMetrics.getWidth(),
				deviceMetrics.getHeight(),
				deviceMetrics.getDensity(),
				deviceMetrics.getDpi(),
				deviceMetrics.getOrientation(),
				AnalyticsHelper.getAdvertisingId(context),
				SessionRecorder.getSettingString(),
				Preferences.getExternalId(),
				Preferences.getThirdPartyIds(),
				forced));
		currentStreamName = null;
		eventCount.set(0);
		return resultStreamName;
	}

	public static String getUserStreamDir(String streamName){
		return getStreamsRoot() + "/" + streamName;
	}

	/**
	 * The name is cleared before the files are deleted, so the next getCurrentStreamDir opens a
	 * fresh stream instead of the deleted one.
	 */
	public static void deleteCurrentStream() {
		Logger.logInfoTagged("StreamingService", "deleteCurrentStream requested");
		String stream = currentStreamName;
		if (stream == null) {
			Logger.logInfoTagged("StreamingService", "deleteCurrentStream exit, no session");
			return;
		}
		currentStreamName = null;
		eventCount.set(0);
		FileUtils.deleteRecursively(getUserStreamDir(stream));
		Logger.logInfoTagged("StreamingService", "deleteCurrentStream finished, deleted stream name: " + stream);
	}

	public static void pushTouchEvent(long timeStamp, GestureType gestureType, List polygon, String screenName, String viewName, boolean crossPlatformSource,
                                      boolean webViewEventType, ScreenOrientation screenOrientation)
	{
		pushEvent(new TouchStreamEvent(timeStamp, gestureType, polygon, screenName, viewName, crossPlatformSource, webViewEventType, screenOrientation));
	}

	public static void pushCrashEvent(String crashInfo, String mainFrameText, String frozenFrameText) {
		pushEvent(new CrashStreamEvent(crashInfo,
				mainFrameText,
				frozenFrameText));
	}

	public static void pushScreenEvent(String name, String classNameForViewSelector, DeviceScreenType type, boolean rootScreen) {
		pushEvent(new ScreenStreamEvent(name, classNameForViewSelector, type, rootScreen));
	}

	public static void pushSystemEventPair(String eventName, String key, String value) {
		Map<String, String> map = new HashMap<>();
		map.put(key, value);
		pushEvent(new SystemEventStreamEvent(TimeUtils.elapsedRealtime(), eventName, map));
	}

	public static void pushSystemEventName(String eventName) {
		pushEvent(new SystemEventStreamEvent(TimeUtils.elapsedRealtime(), eventName, null));
	}

	public static void pushSystemEventData(String eventName, Map<String, String> map) {
		pushEvent(new SystemEventStreamEvent(TimeUtils.elapsedRealtime(), eventName, map));
	}

	public static void pushCustomEvent(String eventName, Map<String, String> data) {
		pushUserEvent(eventName, data);
	}

	public static void pushImageEvent(StoredFile storedFile) {
		pushEvent(new ImageStreamEvent(storedFile.getTimestamp(), DeviceUtils.getAppInfo(SessionRecorder.getAppContext())));
	}

	/**
	 * Events are dropped only when streaming is paused and no recording is in progress. The count
	 * is raised before the write, so failed writes and serialisation errors are counted too.
	 */
	private static void pushEvent(BaseStreamEvent event) {
		if (SessionRecorder.getRecordingPausedFlag().get() && !SessionRecorder.getInstance().getSessionState().isRecordingInProcess())
		{
			Logger.logInfoTagged("StreamingService", "ignore stream push! sessionRecordingInProcess = false");
			return;
		}
		try {
			eventCount.incrementAndGet();
			String eventJson = event.toJson();
			boolean writeResult = FileUtils.appendMetaStream(eventJson);
			if (!writeResult) {
				Logger.logWarning("StreamingService", "pushEvent with writeResult=false! eventJson: " +  eventJson);
			}
		} catch (Exception e) {
            Logger.logErrorWithThrowable("StreamingService", "Unable to pushEvent", e);
		}
	}

	public static int getPendingEventCount() {
		return eventCount.get();
	}

	/**
	 * All attributes in one call share one timestamp. An attribute with an invalid name, a null
	 * value or an invalid value is skipped silently. An unknown type or action is skipped with a
	 * log line.
	 */
	public static void pushUserAttributes(Attribute... attributes) {
		final long timestamp = TimeUtils.elapsedRealtime();
		for (Attribute attr : attributes) {
			if (StringSanitizer.isValid(attr.getName()) && attr.getValue() != null && StringSanitizer.isValid(String.valueOf(attr.getValue())))
			{
				String attributeName = StringSanitizer.truncate(attr.getName(), 100);
				String attributeValue = StringSanitizer.truncate(String.valueOf(attr.getValue()), 100);
				UserAttributeType userAttributeType = UserAttributeType.convert(attr.getType());
				if (userAttributeType == null)
				{
					Logger.logInfoTagged("StreamingService", "user attribute with empty type! Name: " + attributeName);
					continue;
				}
				UserAttributeAction userAttributeAction = UserAttributeAction.convert(attr.getAction());
				if (userAttributeAction == null)
				{
					Logger.logInfoTagged("StreamingService", "user attribute with empty action! Name: " + attributeName);
					continue;
				}
				pushEvent(new UserAttributeStreamEvent(timestamp, userAttributeType, attr.getName(), attributeValue, userAttributeAction));
			}
		}
	}

	public static void pushUserId(String userId) {
		pushEvent(new UserIdStreamEvent(userId));
	}

	/**
	 * At most 500 user events go into the stream. The push that brings the counter from 499 to 500
	 * also writes USER_EVENTS_LIMIT once. Later calls, with the counter at 500, push nothing.
	 */
	public static void pushUserEvent(String eventName, Map<String, String> data) {
		int count = BackgroundEvents.getCounter();
		if (count < 500)
		{
			pushEvent(new UserEventStreamEvent(0, eventName, data));
			BackgroundEvents.incrementCounter();
			count++;
			if (count == 500)
			{
				pushSystemEventName("USER_EVENTS_LIMIT");
			}
		}
	}

	public static void pushActivityResume(String screenName) {
		pushEvent(new ActivityStreamEvent(TimeUtils.elapsedRealtime(), screenName, LifecycleState.RESUME));
	}

	public static void pushActivityPause() {
		pushEvent(new ActivityStreamEvent(TimeUtils.elapsedRealtime(), null, LifecycleState.PAUSE));
	}

	public static void incrementEventCount() {
		eventCount.incrementAndGet();
	}

	public static void pushLog(String log) {
		pushEvent(new LogStreamEvent(TimeUtils.elapsedRealtime(), log));
	}

	public static String getStreamsRoot() {
		return ServerUrls.getStoragePath() + "/streams" ;
	}

	/**
	 * Calling this opens a new stream if none is open. getCurrentStreamDir does the same.
	 */
	public static String getCurrentStreamPath() {
		ensureStreamName();
		return ServerUrls.getStoragePath() + "/streams/" + currentStreamName ;
	}

	public static String getMetaFile(String streamName) {
		return getStreamsRoot() + "/" + streamName + "/meta.stream";
	}

	public static String getScreensFile(String streamName) {
		return getStreamsRoot() + "/" + streamName + "/screens.bin";
	}

	public static String getCurrentStreamDir() {
		ensureStreamName();
		return ServerUrls.getStoragePath() + "/streams/" + currentStreamName ;
	}
}
