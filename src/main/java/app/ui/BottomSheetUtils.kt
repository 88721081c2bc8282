/*
 * Stretches a bottom-sheet dialog fragment's sheet to almost the full screen height. Each function
 * finds the sheet view inside the dialog and waits for a layout pass. It then sets both the
 * behavior's peek height and the view's own height to the screen height minus a margin, and turns
 * off the collapsed state. When the sheet view is not found, for example because the dialog does
 * not exist yet, nothing happens.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.menu.IdConstants
import app.ui.DensityUtils.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal fun BottomSheetDialogFragment.fitBottomSheetToScreen() {
    val bottomSheet = dialog?.findViewById<View>(IdConstants.cbs)
    // This is evaluated before the null check, so a fragment without an activity throws here even
    // when no sheet would be found.
    val displayMetrics = requireActivity().resources.displayMetrics
    val screenHeight = displayMetrics.heightPixels
    if (bottomSheet == null) return

    bottomSheet.viewTreeObserver?.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The fixed margin is the pixel value that dpToPx gives for 50; for example, a
                // 2000 px screen and a 150 px result give 1850.
                val height = screenHeight - dpToPx(50f).toInt()
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.setPeekHeight(height)
                // With the peek height equal to the full height, skipping the collapsed state
                // makes a downward drag go straight to hidden.
                sheetBehavior.setSkipCollapsed(true)

                // Устанавливаем точную высоту
                bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                    this.height = height
                }
                // Removing the listener makes the adjustment run once; otherwise the relayout
                // caused by the new height would call it again.
                bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

}

/**
 * Same as fitBottomSheetToScreen, but the caller passes the margin, which goes through dpToPx
 * instead of the fixed 50.
 */
internal fun BottomSheetDialogFragment.fitBottomSheetToScreenWithMargin(
    margin: Float
) {
    val bottomSheet = dialog?.findViewById<View>(IdConstants.cbs)
    val displayMetrics = requireActivity().resources.displayMetrics
    val screenHeight = displayMetrics.heightPixels
    if (bottomSheet == null) return

    bottomSheet.viewTreeObserver?.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = screenHeight - dpToPx(margin).toInt()
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.setPeekHeight(height)
                sheetBehavior.setSkipCollapsed(true)

                // Устанавливаем точную высоту
                bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                    this.height = height
                }
                bottomSheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

}
