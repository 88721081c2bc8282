/*
 * Single-method callback receiving a BitmapUtils value and an int.
 */
package app.dispatch2;

import app.coroutines.BitmapUtils;

public interface ResultCallback {

    void onEvent(BitmapUtils bitmapUtils, int i);
}
