/*
 * Records a synthetic tap whenever text changes while the on-screen keyboard is visible, so typing
 * appears as touch events in a session recording. afterTextChanged checks keyboard visibility and
 * then calls sendInputKeyEvent. That method stamps the shared touch point with the current elapsed
 * time and queues it as a TAP, using fixed "Keyboard" view info with zero bounds.
 */
package app.tracking;

import android.text.Editable;
import android.text.TextWatcher;

import pro.userx.Bounds;

public class UserXTextWatcher implements TextWatcher {

	private static final NativeViewInfo sessionInfo = new NativeViewInfo("", "Keyboard", "",
			false, false, new Bounds(0, 0, 0, 0), 0
	);
	private static final ElementGroup clickEvent = new ElementGroup(0, new TouchPoint(0, 0, 0L));

	public UserXTextWatcher() {
	}

	public static void sendInputKeyEvent() { // create touch event
		try {
			// ce is the static clickEvent itself, not a copy, so each call overwrites the
			// timestamp on the one shared instance.
			ElementGroup ce = clickEvent;
			ce.first().setTimestamp(TimeUtils.elapsedRealtime());
			((SessionRecorder) SessionRecorder.getInstance()).enqueueTouch(ce, sessionInfo, GestureType.TAP);
		} catch (Exception e) {
			Logger.logErrorWithThrowable("UserXTextWatcher", "Error in sendInputKeyEvent!", e);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

	@Override
	public void afterTextChanged(Editable editable) {
		try { // create touch event if keyboard clicked
			boolean isKeyboardVisible = ScreenshotUtils.isKeyboardVisible();
			if (isKeyboardVisible) {
				Logger.logInfoTagged("UserXTextWatcher", "looks like keyboard clicked, send CLICK event");
				sendInputKeyEvent();
			}
		} catch (Exception e) {
			Logger.logErrorWithThrowable("UserXTextWatcher", "Error in UserXTextWatcher!", e);
		}
	}
}
