/*
 * Tints the snackbar's background from a colour resource id and returns the same snackbar for
 * chaining.
 */
package app.ui2

import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

fun Snackbar.withBackgroundColor(backgroundColor: Int) =
    apply { setBackgroundTint(ContextCompat.getColor(context, backgroundColor)) }
