/*
 * Extends BasketActivity2.BasketHost with an attach step that receives a Context.
 */
package app.ui.setup;

import android.content.Context;

import app.basket.BasketActivity2;

public interface SetupCallbacks extends BasketActivity2.BasketHost {
    void attach(Context context);
}
