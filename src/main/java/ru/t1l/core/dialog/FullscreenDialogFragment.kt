/*
 * Base for dialog fragments shown full screen. It builds an AppCompatDialog with a shared theme
 * and stretches its window in onStart. It wires the subclass's toolbar navigation icon, and any
 * click on the root view, to dismiss. The dismissOnRestore flag is saved with the instance state,
 * and when it was true the dialog dismisses itself once its view state is restored.
 */
package ru.t1l.core.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.Toolbar
import app.menu.DialogDefaults
import app.menu.ImageDefaults

abstract class FullscreenDialogFragment : AppCompatDialogFragment() {

    private var dismissOnRestore: Boolean = false

    abstract val toolbar: Toolbar

    fun setDismissOnRestore(set: Boolean) {
        this.dismissOnRestore = set
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(context, DialogDefaults.theme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewStateRestored.
        outState.putBoolean("isDismissOnRestore", this.dismissOnRestore)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(ImageDefaults.navigationIcon)
        toolbar.setNavigationOnClickListener { dismiss() }
        view.setOnClickListener { dismiss() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reads the flag from the saved bundle rather than the field; the field itself is not
        // restored, so it is false after recreation unless it is set again.
        if (savedInstanceState?.getBoolean("isDismissOnRestore", false) == true) dismiss()
    }

}
