/*
 * Adds View helpers for insets, enabling, keyboard and focus. Two of them pad the view's bottom
 * from window insets. One does it on each insets dispatch. The other does it frame by frame while
 * an IME animation runs on API 30 and up.
 */
package app.ui2

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setInsetsListener(
    extraBottomPadding: Int,
    onInsetsChanged: ((Int) -> Unit)? = null,
    applyBottomPadding: Boolean = true,
    notCaptureInsets: Boolean = false,
    requestApply: Boolean = true,
) {
    // notCaptureInsets is not read: the insets are always passed on unconsumed.
    setOnApplyWindowInsetsListener { view, insets ->
        val bottomPadding = extraBottomPadding + insets.systemWindowInsetBottom
        if (applyBottomPadding) {
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
        }
        onInsetsChanged?.invoke(bottomPadding)

        insets
    }

    // Requests an insets dispatch, so the listener runs without waiting for some later change.
    if (requestApply) {
        ViewCompat.requestApplyInsets(this)
    }
}

fun View.setEnabledRecursive(enabled: Boolean) {
    isEnabled = enabled
    // Recurses into every descendant, so a whole container is switched.
    if (this is ViewGroup) {
        for (idx in 0 until childCount) {
            getChildAt(idx).setEnabledRecursive(enabled)
        }
    }
}

fun View.newViewId(): Int = View.generateViewId()

fun View.hideKeyboard() {
    // Does nothing if the input method service is not an InputMethodManager.
    context?.let { ctx ->
        (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS,
            )
    }
}

fun View.clearOutlineProvider() {
    if (outlineProvider != null) {
        outlineProvider = null
    }
}

fun View.makeFocusable() {
    isClickable = true
    isFocusableInTouchMode = true
    isFocusable = true

    // Any focus change hides the soft keyboard.
    setOnFocusChangeListener { view, _ ->
        view?.hideKeyboard()
    }
}

fun View.bindImeAnimation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        setWindowInsetsAnimationCallback(
            object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(
                    windowInsets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>,
                ): WindowInsets {
                    // On each frame the padding is set to the IME bottom inset plus the system bar
                    // bottom inset, so the content stays above the keyboard as it moves.
                    val imeAndNavInsets =
                        (
                            windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                                + windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                        )

                    setPadding(paddingLeft, paddingTop, paddingRight, imeAndNavInsets)
                    return windowInsets
                }
            },
        )
    }
}
