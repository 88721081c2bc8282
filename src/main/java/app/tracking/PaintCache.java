/*
 * Lazily creates four shared Paint objects. Each getter builds its Paint on the first call and
 * returns that same instance afterwards, so a change a caller makes to a returned Paint is seen by
 * every later caller.
 */
package app.tracking;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Cache of paint objects for drawing
 */
public abstract class PaintCache {

    private static Paint textPaint;
    private static Paint clearPaint;
    private static Paint blackPaint;
    private static Paint blackFillPaint;

    public static Paint getBlackPaint() {
        if (blackPaint == null) {
            blackPaint = new Paint();
            blackPaint.setStyle(Paint.Style.FILL);
            blackPaint.setColor(Color.BLACK);
        }
        return blackPaint;
    }

    public static Paint getBlackFillPaint() {
        if (blackFillPaint == null) {
            blackFillPaint = new Paint();
            blackFillPaint.setStyle(Paint.Style.FILL);
            blackFillPaint.setColor(Color.BLACK);
        }
        return blackFillPaint;
    }

    public static Paint getTextPaint() {
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            // Paint text size is given in pixels.
            textPaint.setTextSize(50);
        }
        return textPaint;
    }

    public static Paint getClearPaint() {
        if (clearPaint == null) {
            clearPaint = new Paint();
            clearPaint.setStyle(Paint.Style.FILL);
            // The CLEAR transfer mode makes shapes drawn with this paint erase the destination to
            // transparent instead of painting a color.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return clearPaint;
    }
}
