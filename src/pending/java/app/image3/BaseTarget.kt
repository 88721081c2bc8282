package app.image3

import android.graphics.drawable.Drawable
import d2.h_2
import d2.i_2

/**
 * Base class that simplifies Target implementations.
 */
abstract class BaseTarget : i_2<Drawable> {

    /**
     * Asks for the original size of the resource.
     */
    override fun c(cb: h_2){
        cb.e(Int.MIN_VALUE, Int.MIN_VALUE);
    }

    /**
     * Does nothing.
     */
    override fun e( placeholder: Drawable?) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun g( placeholder: Drawable?) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun i( placeholder: Drawable?) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun j( cb: h_2) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun k() {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun onStart() {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun onStop() {
        // Do nothing.
    }
}
