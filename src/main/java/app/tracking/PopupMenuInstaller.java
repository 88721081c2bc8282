package app.tracking;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Records taps on a popup window's root, which gets no window callback of its own: each touch that
 * ends on it is queued as a tap at its screen position.
 */
public abstract class PopupMenuInstaller {
    public static void install(View view, final Rect bounds) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    ElementGroup group = new ElementGroup(0, new TouchPoint((int) event.getX() + bounds.left, (int) event.getY() + bounds.top, TimeUtils.elapsedRealtime()));
                    SessionRecorder.getInstance().enqueueTouch(group, NativeViewInfo.empty(), GestureType.TAP);
                }
                return false;
            }
        });
    }
}
