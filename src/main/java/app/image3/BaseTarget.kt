package app.image3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target

/**
 * Base class that simplifies Target implementations.
 */
abstract class BaseTarget : Target<Drawable> {

    /**
     * Asks for the original size of the resource.
     */
    override fun getSize(cb: SizeReadyCallback){
        cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE);
    }

    /**
     * Does nothing.
     */
    override fun onLoadCleared( placeholder: Drawable?) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun onLoadFailed( placeholder: Drawable?) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun onLoadStarted( placeholder: Drawable?) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun removeCallback( cb: SizeReadyCallback) {
        // Do nothing.
    }

    /**
     * Does nothing.
     */
    override fun onDestroy() {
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
