/*
 * Extends BasketActivity2.BasketHost with an onAttach step that receives a Context.
 */
package app.startup;

import android.content.Context;

import app.basket.BasketActivity2;

public interface StartupCallback extends BasketActivity2.BasketHost {

    void onAttach(Context context);
}
